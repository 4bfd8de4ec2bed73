// Stand-in for Minecraft's TileEntitySpecialRenderer.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;

public abstract class TileEntitySpecialRenderer
{
	protected TileEntityRendererDispatcher field_147501_a;

	public void func_147497_a(TileEntityRendererDispatcher dispatcher) { field_147501_a = dispatcher; }
	public abstract void func_147500_a(TileEntity tile, double x, double y, double z, float partialTick);
}
