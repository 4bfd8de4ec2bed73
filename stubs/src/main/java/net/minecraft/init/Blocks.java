// Stand-in for Minecraft's Blocks.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;

public class Blocks
{
	/**
	 * Plain Block objects here, lacking the behaviour of Minecraft's own block subclasses.
	 */
	public static final Block field_150350_a = new Block(Material.field_151579_a);
	public static final Block field_150348_b = withItem(new Block(Material.field_151576_e));
	public static final Block field_150343_Z = withItem(new Block(Material.field_151576_e));
	public static final Block field_150359_w = withItem(new Block(Material.field_151592_s));
	public static final Block field_150331_J = withItem(new Block(Material.field_151576_e));
	public static final Block field_150355_j = new BlockLiquid(Material.field_151586_h);
	public static final Block field_150353_l = new BlockLiquid(Material.field_151587_i);

	private static Block withItem(Block block)
	{
		new ItemBlock(block);
		return block;
	}
}
