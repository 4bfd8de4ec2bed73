// Stand-in for Forge's FluidStack.
package net.minecraftforge.fluids;

import java.util.Objects;
import net.minecraft.nbt.NBTTagCompound;

public class FluidStack
{
	public int fluidID, amount;
	public NBTTagCompound tag;

	public FluidStack(Fluid fluid, int amount) { this(fluid.id, amount, null); }
	/**
	 * Keeps the tag by reference; Forge's constructor copies it.
	 */
	public FluidStack(int fluidID, int amount, NBTTagCompound tag) { this.fluidID = fluidID; this.amount = amount; this.tag = tag; }
	public Fluid getFluid() { return FluidRegistry.getFluid(fluidID); }
	public boolean isFluidEqual(FluidStack other) { return other != null && fluidID == other.fluidID && Objects.equals(tag, other.tag); }
}
