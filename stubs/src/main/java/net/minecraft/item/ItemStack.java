// Stand-in for Minecraft's ItemStack.
package net.minecraft.item;

import java.util.Objects;
import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack
{
	public int field_77994_a;
	public NBTTagCompound field_77990_d;
	private final Item item;
	private int damage;

	public ItemStack(Block block) { this(block, 1, 0); }
	public ItemStack(Block block, int size, int damage) { this(Item.func_150898_a(block), size, damage); }
	public ItemStack(Item item) { this(item, 1, 0); }
	public ItemStack(Item item, int size, int damage) { this.item = item; field_77994_a = size; this.damage = damage; }
	public Item func_77973_b() { return item; }
	public int func_77960_j() { return damage; }
	public void func_77964_b(int damage) { this.damage = damage; }
	public int func_77976_d() { return item.func_77639_j(); }
	public boolean func_77969_a(ItemStack other) { return other != null && item == other.item && damage == other.damage; }
	/**
	 * A null stack throws here; Minecraft treats null stacks without throwing.
	 */
	public static boolean func_77970_a(ItemStack a, ItemStack b) { return Objects.equals(a.field_77990_d, b.field_77990_d); }
	public static boolean func_77989_b(ItemStack a, ItemStack b) { return a == null ? b == null : a.func_77969_a(b) && a.field_77994_a == b.field_77994_a && func_77970_a(a, b); }

	public ItemStack func_77946_l()
	{
		ItemStack copy = new ItemStack(item, field_77994_a, damage);
		if (field_77990_d != null) { copy.field_77990_d = field_77990_d.func_74737_b(); }
		return copy;
	}

	public ItemStack func_77979_a(int amount)
	{
		ItemStack split = func_77946_l();
		split.field_77994_a = amount;
		field_77994_a -= amount;
		return split;
	}

	public NBTTagCompound func_77955_b(NBTTagCompound tag)
	{
		// Minecraft writes id and Damage as shorts and Count as a byte; this stub writes ints.
		tag.func_74768_a("id", Item.func_150891_b(item));
		tag.func_74768_a("Count", field_77994_a);
		tag.func_74768_a("Damage", damage);
		if (field_77990_d != null) { tag.func_74782_a("tag", field_77990_d); }
		return tag;
	}

	public static ItemStack func_77949_a(NBTTagCompound tag)
	{
		ItemStack stack = new ItemStack(Item.func_150899_d(tag.func_74762_e("id")), tag.func_74762_e("Count"), tag.func_74762_e("Damage"));
		if (tag.func_74764_b("tag")) { stack.field_77990_d = tag.func_74775_l("tag"); }
		return stack;
	}
}
