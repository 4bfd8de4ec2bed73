/*
 * Places Values.blockEnderTank from a stack and gives the new tile entity a three-digit hex code
 * built from the stack's value (the value read by func_77960_j). The same zero-padded code is
 * shown in the stack's tooltip. Each value in RecipeRegistry.damageValues becomes one listed
 * stack.
 */
package dallelin.endertanks.common.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import dallelin.core.Localization;
import dallelin.endertanks.Values;
import dallelin.endertanks.common.misc.RecipeRegistry;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

public class ItemBlockEnderTank extends ItemBlock
{
	public ItemBlockEnderTank(Block block)
	{
		super(block);
		field_77787_bX = true;
	}
	
	@Override
	public void func_150895_a(Item item, CreativeTabs tab, List list)
	{
		for (int value : RecipeRegistry.damageValues)
		{
			list.add(new ItemStack(item, 1, value));
		}
	}
	
	@Override
	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata)
	{
		// If the block cannot be set, nothing else runs. A negative value also returns false here,
		// before any code is assigned.
		if (!world.func_147465_d(x, y, z, Values.blockEnderTank, metadata, 3)) { return false; }
		if (stack.func_77960_j() < 0) { return false; }
		
		// Clamping to 4095 keeps the hex code at no more than three digits, since 4096 would give
		// "1000".
		if (stack.func_77960_j() > 4095) { stack.func_77964_b(4095); }
		
		if (world.func_147439_a(x, y, z) == Values.blockEnderTank)
		{
			Values.blockEnderTank.func_149689_a(world, x, y, z, player, stack);
			
			TileEntity te = world.func_147438_o(x, y, z);
			if (!(te instanceof TileEntityEnderTank)) { return false; }
			
			// The code is padded to three digits, so 10 becomes "a" and then "00a".
			String code = Integer.toHexString(stack.func_77960_j());
			while (code.length() < 3) { code = "0" + code; }
			((TileEntityEnderTank)te).setCode(code);
		}

		return true;
	}
	
	@Override
	public void func_77624_a(ItemStack itemStack, EntityPlayer entityPlayer, List list, boolean par4)
	{
		// The tooltip uses the same padding, then uppercases, so 255 shows as "0FF".
		String code = Integer.toHexString(itemStack.func_77960_j());
		while (code.length() < 3) { code = "0" + code; }
		
		list.add(Localization.get("info.tank.code.msg")+" "+code.toUpperCase());
	}
}
