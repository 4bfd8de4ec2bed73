// Stand-in for Forge's FluidTank: one fluid, filled and drained within the capacity.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

public class FluidTank
{
	private FluidStack fluid;
	private int capacity;

	public FluidTank(int capacity) { this.capacity = capacity; }
	public FluidStack getFluid() { return fluid; }
	public void setFluid(FluidStack fluid) { this.fluid = fluid; }
	public int getCapacity() { return capacity; }
	public void setCapacity(int capacity) { this.capacity = capacity; }
	public FluidTankInfo getInfo() { return new FluidTankInfo(fluid, capacity); }

	public int fill(FluidStack resource, boolean doFill)
	{
		if (resource == null || (fluid != null && !fluid.isFluidEqual(resource))) { return 0; }
		int filled = Math.min(capacity - (fluid == null ? 0 : fluid.amount), resource.amount);
		if (doFill && fluid == null) { fluid = new FluidStack(resource.fluidID, filled, resource.tag); }
		else if (doFill) { fluid.amount += filled; }
		return filled;
	}

	public FluidStack drain(int maxDrain, boolean doDrain)
	{
		if (fluid == null) { return null; }
		FluidStack drained = new FluidStack(fluid.fluidID, Math.min(fluid.amount, maxDrain), fluid.tag);
		if (doDrain) { fluid.amount -= drained.amount; }
		if (doDrain && fluid.amount <= 0) { fluid = null; }
		return drained;
	}

	/**
	 * Forge writes the fluid's name under FluidName and an Empty key when there is no fluid; this
	 * stub writes the numeric id and nothing when empty.
	 */
	public NBTTagCompound writeToNBT(NBTTagCompound tag)
	{
		if (fluid == null) { return tag; }
		tag.func_74768_a("FluidID", fluid.fluidID);
		tag.func_74768_a("Amount", fluid.amount);
		if (fluid.tag != null) { tag.func_74782_a("Tag", fluid.tag); }
		return tag;
	}

	public FluidTank readFromNBT(NBTTagCompound tag)
	{
		fluid = tag.func_74764_b("Amount") ? new FluidStack(tag.func_74762_e("FluidID"), tag.func_74762_e("Amount"), tag.func_74764_b("Tag") ? tag.func_74775_l("Tag") : null) : null;
		return this;
	}
}
