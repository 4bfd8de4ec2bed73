// Stand-in for Forge's IFluidBlock.
package net.minecraftforge.fluids;

import net.minecraft.world.World;

public interface IFluidBlock
{
	FluidStack drain(World world, int x, int y, int z, boolean doDrain);
}
