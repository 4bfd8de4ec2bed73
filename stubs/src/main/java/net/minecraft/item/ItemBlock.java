// Stand-in for Minecraft's ItemBlock: the item of a block.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemBlock extends Item
{
	protected final Block field_150939_a;

	public ItemBlock(Block block)
	{
		field_150939_a = block;
		blockItems.put(block, this);
	}

	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata)
	{
		if (!world.func_147465_d(x, y, z, field_150939_a, metadata, 3)) { return false; }
		// Minecraft also checks that the block stayed and then calls its post-placement hook.
		field_150939_a.func_149689_a(world, x, y, z, player, stack);
		return true;
	}
}
