// Stand-in for Minecraft's BlockLiquid: a fluid block, which a ray trace passes unless asked for fluids.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLiquid extends Block
{
	public BlockLiquid(Material material) { super(material); }
}
