/*
 * Tests the client renderer registered under Values.renderID against recording RenderBlocks and
 * Tessellator stubs. It covers the block in the world, the block in the inventory, and the tile
 * renderer's interior colour. Each test starts the mod on the client side and first empties the
 * recorded colours and vertices of the static Tessellator instance, so draws from earlier tests
 * are not counted.
 */
package dallelin.endertanks;

import static org.junit.jupiter.api.Assertions.*;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

class RenderTest extends GameTest
{
	private final RenderBlocks renderBlocks = new RenderBlocks();
	private final List<Object> colours = Tessellator.field_78398_a.colours;
	
	@Override
	@BeforeEach
	void setUp() throws Exception
	{
		start(Side.CLIENT);
		colours.clear();
		Tessellator.field_78398_a.vertices.clear();
	}
	
	private static ISimpleBlockRenderingHandler handler() { return RenderingRegistry.blockHandlers.get(Values.renderID); }
	
	/**
	 * Builds the expected log entry for a band from the red, green and blue bytes, each divided by
	 * 255; for example, 0xFF8000 gives 1.0, 0.5019608 and 0.0.
	 */
	private static String band(int digit)
	{
		int colour = Values.colorValues[digit];
		return "block " + (colour >> 16 & 255) / 255.0F + " " + (colour >> 8 & 255) / 255.0F + " " + (colour & 255) / 255.0F;
	}
	
	@Test
	void aTankInTheWorldDrawsItsBandsAndItsShell()
	{
		// Code e40 with a private owner draws bands 14, 4 and 0 first, then all six faces with the
		// private textures.
		place(0, 64, 0, 0xe40).setOwner(alice, null);
		assertTrue(handler().renderWorldBlock(world, 0, 64, 0, tank, Values.renderID, renderBlocks));
		String top = "endertanks:tank_private_tb", side = "endertanks:tank_private_s";
		assertEquals(Arrays.asList(band(14), band(4), band(0), "face 0 " + top, "face 1 " + top, "face 2 " + side, "face 3 " + side, "face 4 " + side, "face 5 " + side), renderBlocks.drawn);
	}
	
	@Test
	void aTankInTheInventoryDrawsItsBandsCoreAndShell()
	{
		handler().renderInventoryBlock(tank, 0xe40, Values.renderID, renderBlocks);
		// Six faces a pass: three bands, the black core, the white shell.
		assertEquals(Arrays.asList(Values.colorValues[14], Values.colorValues[4], Values.colorValues[0], 0, 0xFFFFFF), Arrays.asList(colours.get(0), colours.get(6), colours.get(12), colours.get(18), colours.get(24)));
		assertEquals("face 0 endertanks:tank_bands", renderBlocks.drawn.get(0));
		// Entries 0 to 23 belong to the band and core passes, so entry 24 starts the shell, which
		// uses the normal textures on a public code.
		assertEquals("face 0 endertanks:tank_normal_tb", renderBlocks.drawn.get(24));
		assertEquals("face 5 endertanks:tank_normal_s", renderBlocks.drawn.get(29));
	}
	
	@Test
	void theInteriorPulsesRedWhenTheTankHasAnError()
	{
		TileEntityEnderTank plain = place(0, 64, 0, 0), broken = place(1, 64, 0, 0);
		giveOldOwner(broken);
		TileEntityRendererDispatcher.field_147556_a.field_147559_m.get(TileEntityEnderTank.class).func_147500_a(plain, 0, 0, 0, 0);
		// The plain tank leaves 96 colours and 384 vertices, four per colour, so the broken tank's
		// first colour is entry 96.
		assertEquals(6 * 16, colours.size());
		assertEquals(6 * 16 * 4, Tessellator.field_78398_a.vertices.size());
		TileEntityRendererDispatcher.field_147556_a.field_147559_m.get(TileEntityEnderTank.class).func_147500_a(broken, 0, 0, 0, 0);
		float[] plainColour = (float[])colours.get(0), errorColour = (float[])colours.get(6 * 16);
		// Only red differs between the two interiors: the error raises it and leaves green and
		// blue the same as for the plain tank.
		assertTrue(errorColour[0] > plainColour[0]);
		assertEquals(plainColour[1], errorColour[1]);
		assertEquals(plainColour[2], errorColour[2]);
	}
}
