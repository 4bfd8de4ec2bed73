package dallelin.core;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class Function
{
	/** Same item and damage, whatever the stack sizes. */
	public static boolean areItemStacksEqual(ItemStack first, ItemStack second)
	{
		return first != null && first.func_77969_a(second);
	}
	
	public static void syncTile(TileEntity tile)
	{
		tile.func_70296_d();
		tile.field_145850_b.func_147471_g(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
	}
	
	/** Sets air, with block update flags 3 when update is true and 0 when it is false. */
	public static void removeBlock(World world, int x, int y, int z, boolean update)
	{
		world.func_147465_d(x, y, z, Blocks.field_150350_a, 0, update ? 3 : 0);
	}
}
