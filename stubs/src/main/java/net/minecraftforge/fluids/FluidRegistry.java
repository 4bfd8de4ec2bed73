// Stand-in for Forge's FluidRegistry: water and lava.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

public class FluidRegistry
{
	private static final List<Fluid> fluids = new ArrayList<>();
	public static final Fluid WATER = register(new Fluid("Water", Blocks.field_150355_j));
	public static final Fluid LAVA = register(new Fluid("Lava", Blocks.field_150353_l));

	private static Fluid register(Fluid fluid)
	{
		fluid.id = fluids.size();
		fluids.add(fluid);
		return fluid;
	}

	/**
	 * Unknown ids throw here; Forge returns null.
	 */
	public static Fluid getFluid(int id) { return fluids.get(id); }

	public static Fluid lookupFluidForBlock(Block block)
	{
		for (Fluid fluid : fluids) { if (fluid.getBlock() == block) { return fluid; } }
		return null;
	}
}
