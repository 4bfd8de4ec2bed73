// Stand-in for Minecraft's InventoryPlayer: 36 slots and the selected one.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer
{
	public final ItemStack[] field_70462_a = new ItemStack[36];
	public int field_70461_c;

	public ItemStack func_70448_g() { return field_70462_a[field_70461_c]; }
	public void func_70299_a(int slot, ItemStack stack) { field_70462_a[slot] = stack; }

	/** Tops up matching stacks first, then takes empty slots; true when all of the stack went in. */
	public boolean func_70441_a(ItemStack stack)
	{
		for (ItemStack held : field_70462_a)
		{
			if (held == null || !held.func_77969_a(stack) || !ItemStack.func_77970_a(held, stack)) { continue; }
			int moved = Math.min(stack.field_77994_a, held.func_77976_d() - held.field_77994_a);
			held.field_77994_a += moved;
			stack.field_77994_a -= moved;
		}
		for (int slot = 0; slot < field_70462_a.length && stack.field_77994_a > 0; slot++)
		{
			if (field_70462_a[slot] == null) { field_70462_a[slot] = stack.func_77979_a(stack.field_77994_a); }
		}
		return stack.field_77994_a == 0;
	}
}
