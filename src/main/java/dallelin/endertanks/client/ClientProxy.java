/*
 * Reserves a render ID and stores it in Values.renderID, where the block reports it as its render
 * type. It then registers a single RenderEnderTank both as the block's render handler and as the
 * tile's special renderer.
 */
package dallelin.endertanks.client;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;

import dallelin.endertanks.Values;
import dallelin.endertanks.client.renderer.RenderEnderTank;
import dallelin.endertanks.common.CommonProxy;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

public class ClientProxy extends CommonProxy
{
	@Override
	public void registerRenderers()
	{
		Values.renderID = RenderingRegistry.getNextAvailableRenderId();
		RenderEnderTank renderer = new RenderEnderTank();
		RenderingRegistry.registerBlockHandler(renderer);
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityEnderTank.class, renderer);
	}
}
