// Stand-in for Forge's Fluid.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;

public class Fluid
{
	private final String localizedName;
	private final Block block;
	int id;

	public Fluid(String localizedName, Block block) { this.localizedName = localizedName; this.block = block; }
	public Block getBlock() { return block; }
	/**
	 * Fixed name; Forge translates its unlocalized name.
	 */
	public String getLocalizedName(FluidStack stack) { return localizedName; }
}
