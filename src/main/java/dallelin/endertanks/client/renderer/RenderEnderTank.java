/*
 * Draws the ender tank in three ways from one object. As a tile entity special renderer, it paints
 * an animated, end-portal-style starfield on the six inner faces of the tank. As a simple block
 * rendering handler, it draws the three colored bands and the outer shell, both in the world and
 * as an inventory item. Both block paths turn a tank code into band colors through getBandColors,
 * which maps each hex digit to an entry of Values.colorValues. The starfield path keeps one
 * reusable float buffer and one pulse counter on the renderer, so both carry state from call to
 * call and across tanks.
 */
package dallelin.endertanks.client.renderer;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import java.nio.FloatBuffer;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.opengl.GL11;

import dallelin.endertanks.Values;
import dallelin.endertanks.common.block.BlockEnderTank;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

public class RenderEnderTank extends TileEntitySpecialRenderer implements ISimpleBlockRenderingHandler
{
	private Minecraft mc = FMLClientHandler.instance().getClient();
	/**
	 * Scratch buffer refilled by getFloatBuffer for every texgen plane; only four of its sixteen
	 * floats are ever filled.
	 */
	private FloatBuffer floatBuffer = GLAllocation.func_74529_h(16);
	private ResourceLocation textureTunnel = new ResourceLocation("minecraft", "textures/environment/end_sky.png");
	private ResourceLocation textureParticle = new ResourceLocation("minecraft", "textures/entity/end_portal.png");
	/**
	 * Phase of the error pulse, from 0 to just over 2. It lives on the renderer, so every erroring
	 * tank drawn advances the same value.
	 */
	private float counter;

	/**
	 * Draws sixteen stacked quads on each of six inner faces, using object-linear texture
	 * generation and a scrolling, rotated texture matrix so the texture seems to sit at depth
	 * behind the quad. Returns at once for any other tile entity type. Lighting is off for the
	 * whole pass and is switched back on at the end.
	 */
	public void renderEndPortalTileEntity(TileEntity te, double x, double y, double z, float partialTick)
	{
		if (!(te instanceof TileEntityEnderTank)) return;
		Tessellator tess = Tessellator.field_78398_a;
		// Read once here and used in both the modelview and the texture-matrix translations below.
		float playerX = (float) field_147501_a.field_147560_j;
		float playerY = (float) field_147501_a.field_147561_k;
		float playerZ = (float) field_147501_a.field_147558_l;
		GL11.glDisable(GL11.GL_LIGHTING);
		// A fixed seed gives the same sixteen layer colors every frame, so the field does not
		// flicker.
		Random rand = new Random(31100L);
		float[] red = new float[16];
		float[] green = new float[16];
		float[] blue = new float[16];
		blue[0] = 1.0F;
		green[0] = 1.0F;
		red[0] = 1.0F;
		// Per-layer tints: red 0.1 to 0.6, green 0.4 to 0.9, blue 0.5 to 1.0.
		for (byte build = 0; build < 16; ++build)
		{
			red[build] = rand.nextFloat() * 0.5F + 0.1F;
			green[build] = rand.nextFloat() * 0.5F + 0.4F;
			blue[build] = rand.nextFloat() * 0.5F + 0.5F;
		}

		for (byte side = 0; side < 6; ++side)
		{
			for (byte layer = 0; layer < 16; ++layer)
			{
				GL11.glPushMatrix();
				// Deeper layers are dimmer: layer 1 has depth 15 and brightness 1/16, and layer 15
				// has depth 1 and brightness 0.5.
				float depth = 16 - layer;
				float scale = 0.0625F;
				float brightness = 1.0F / (depth + 1.0F);
				// Layer 0 is the dim backdrop, drawn with the tunnel texture and alpha blending at
				// depth 65; every later layer is drawn on top of it.
				if (layer == 0)
				{
					mc.func_110434_K().func_110577_a(textureTunnel);
					brightness = 0.1F;
					depth = 65.0F;
					scale = 0.125F;
					GL11.glEnable(GL11.GL_BLEND);
					GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				}
				if (layer > 0)
				{
					mc.func_110434_K().func_110577_a(textureParticle);
					// Additive blending is set once at layer 1 and stays in force for layers 2 to
					// 15 of the same side, which keep the default scale 0.0625.
					if (layer == 1)
					{
						GL11.glEnable(GL11.GL_BLEND);
						GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ONE);
						scale = 0.5F;
					}
				}
				float tempAmount = 0.0F;
				float offset = 0.0F;
				float denom = 0.0F;
				float adj = 0.0F;
				float inset = 0.83F;

				// The inset places each face's texture plane inside the tank: 0.96 for side 0,
				// 0.025 for side 1, 0.15 for sides 3 and 5, and the default 0.83 for sides 2 and
				// 4.
				if (side == 0) inset = 0.96F;
				else if (side == 1) inset = 0.025F;
				else if (side % 2 == 1) inset = 0.15F;

				// Each case translates along its face's axis to the inset plane plus offset/denom.
				// Here offset is the inset plane compared with the ActiveRenderInfo value for that
				// axis, and denom is offset plus the layer depth. This matrix is popped right
				// after the texgen planes are set, so it only changes how GL stores the eye plane,
				// not where the quad vertices go.
				switch (side)
				{
					case 0:
						tempAmount = (float)-(y + inset);
						offset = tempAmount + ActiveRenderInfo.field_74590_b;
						denom = tempAmount + depth + ActiveRenderInfo.field_74590_b;
						adj = offset / denom;
						adj = (float)(y + inset) + adj;
						GL11.glTranslatef(playerX, adj, playerZ);
						break;
					case 1:
						tempAmount = (float)(y + inset);
						offset = tempAmount - ActiveRenderInfo.field_74590_b;
						denom = tempAmount + depth - ActiveRenderInfo.field_74590_b;
						adj = offset / denom;
						adj = (float)(y + inset) + adj;
						GL11.glTranslatef(playerX, adj, playerZ);
						break;
					case 2:
						tempAmount = (float)-(z + inset);
						offset = tempAmount + ActiveRenderInfo.field_74591_c;
						denom = tempAmount + depth + ActiveRenderInfo.field_74591_c;
						adj = offset / denom;
						adj = (float)(z + inset) + adj;
						GL11.glTranslatef(playerX, playerY, adj);
						break;
					case 3:
						tempAmount = (float)(z + inset);
						offset = tempAmount - ActiveRenderInfo.field_74591_c;
						denom = tempAmount + depth - ActiveRenderInfo.field_74591_c;
						adj = offset / denom;
						adj = (float)(z + inset) + adj;
						GL11.glTranslatef(playerX, playerY, adj);
						break;
					case 4:
						tempAmount = (float)-(x + inset);
						offset = tempAmount + ActiveRenderInfo.field_74592_a;
						denom = tempAmount + depth + ActiveRenderInfo.field_74592_a;
						adj = offset / denom;
						adj = (float)(x + inset) + adj;
						GL11.glTranslatef(adj, playerY, playerZ);
						break;
					case 5:
						tempAmount = (float)(x + inset);
						offset = tempAmount - ActiveRenderInfo.field_74592_a;
						denom = tempAmount + depth - ActiveRenderInfo.field_74592_a;
						adj = offset / denom;
						adj = (float)(x + inset) + adj;
						GL11.glTranslatef(adj, playerY, playerZ);
				}

				// S, T and R come from object coordinates and Q from eye coordinates; the planes
				// below pick which axis feeds each.
				GL11.glTexGeni(GL11.GL_S, GL11.GL_TEXTURE_GEN_MODE, GL11.GL_OBJECT_LINEAR);
				GL11.glTexGeni(GL11.GL_T, GL11.GL_TEXTURE_GEN_MODE, GL11.GL_OBJECT_LINEAR);
				GL11.glTexGeni(GL11.GL_R, GL11.GL_TEXTURE_GEN_MODE, GL11.GL_OBJECT_LINEAR);
				GL11.glTexGeni(GL11.GL_Q, GL11.GL_TEXTURE_GEN_MODE, GL11.GL_EYE_LINEAR);

				// Faces 0 and 1 map S and T to X and Z, faces 2 and 3 to X and Y, and faces 4 and
				// 5 to Y and Z, matching the two axes each face's quad spans.
				if (side != 0 && side != 1)
				{
					if (side != 2 && side != 3)
					{
						if (side == 4 || side == 5)
						{
							GL11.glTexGen(GL11.GL_S, GL11.GL_OBJECT_PLANE, this.getFloatBuffer(0.0F, 1.0F, 0.0F, 0.0F));
							GL11.glTexGen(GL11.GL_T, GL11.GL_OBJECT_PLANE, this.getFloatBuffer(0.0F, 0.0F, 1.0F, 0.0F));
							GL11.glTexGen(GL11.GL_R, GL11.GL_OBJECT_PLANE, this.getFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
							GL11.glTexGen(GL11.GL_Q, GL11.GL_EYE_PLANE, this.getFloatBuffer(1.0F, 0.0F, 0.0F, 0.0F));
						}
					}
					else
					{
						GL11.glTexGen(GL11.GL_S, GL11.GL_OBJECT_PLANE, this.getFloatBuffer(1.0F, 0.0F, 0.0F, 0.0F));
						GL11.glTexGen(GL11.GL_T, GL11.GL_OBJECT_PLANE, this.getFloatBuffer(0.0F, 1.0F, 0.0F, 0.0F));
						GL11.glTexGen(GL11.GL_R, GL11.GL_OBJECT_PLANE, this.getFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
						GL11.glTexGen(GL11.GL_Q, GL11.GL_EYE_PLANE, this.getFloatBuffer(0.0F, 0.0F, 1.0F, 0.0F));
					}
				}
				else
				{
					GL11.glTexGen(GL11.GL_S, GL11.GL_OBJECT_PLANE, this.getFloatBuffer(1.0F, 0.0F, 0.0F, 0.0F));
					GL11.glTexGen(GL11.GL_T, GL11.GL_OBJECT_PLANE, this.getFloatBuffer(0.0F, 0.0F, 1.0F, 0.0F));
					GL11.glTexGen(GL11.GL_R, GL11.GL_OBJECT_PLANE, this.getFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
					GL11.glTexGen(GL11.GL_Q, GL11.GL_EYE_PLANE, this.getFloatBuffer(0.0F, 1.0F, 0.0F, 0.0F));
				}

				GL11.glEnable(GL11.GL_TEXTURE_GEN_S);
				GL11.glEnable(GL11.GL_TEXTURE_GEN_T);
				GL11.glEnable(GL11.GL_TEXTURE_GEN_R);
				GL11.glEnable(GL11.GL_TEXTURE_GEN_Q);
				// Pops the modelview matrix pushed for this layer, then builds the per-layer
				// texture transform on a separate texture-matrix push that is popped after
				// drawing.
				GL11.glPopMatrix();
				GL11.glMatrixMode(GL11.GL_TEXTURE);
				GL11.glPushMatrix();
				GL11.glLoadIdentity();
				// Scrolls T by the value of Minecraft.func_71386_F modulo 700000, scaled to 0..1,
				// so the pattern wraps once every 700000 units of that clock.
				GL11.glTranslatef(0.0F, Minecraft.func_71386_F() % 700000L / 700000.0F, 0.0F);
				GL11.glScalef(scale, scale, scale);
				GL11.glTranslatef(0.5F, 0.5F, 0.0F);
				// Each layer gets its own fixed spin about the texture center: layer 1 turns (4321
				// + 9) * 2 = 8660 degrees, and layer 2 turns (17284 + 18) * 2 = 34604.
				GL11.glRotatef((layer * layer * 4321 + layer * 9) * 2.0F, 0.0F, 0.0F, 1.0F);
				GL11.glTranslatef(-0.5F, -0.5F, 0.0F);

				// Uses the same axis pairing as the texgen planes. The offset computed in the
				// first switch divides the ActiveRenderInfo values here, so that switch must run
				// first.
				if (side != 0 && side != 1)
				{
					if (side != 2 && side != 3)
					{
						if (side == 4 || side == 5)
						{
							GL11.glTranslatef(-playerY, -playerZ, -playerX);
							GL11.glTranslatef(ActiveRenderInfo.field_74590_b * depth / offset,
									ActiveRenderInfo.field_74591_c * depth / offset, -playerX);
						}
					}
					else
					{
						GL11.glTranslatef(-playerX, -playerY, -playerZ);
						GL11.glTranslatef(ActiveRenderInfo.field_74592_a * depth / offset,
								ActiveRenderInfo.field_74590_b * depth / offset, -playerZ);
					}
				}
				else
				{
					GL11.glTranslatef(-playerX, -playerZ, -playerY);
					GL11.glTranslatef(ActiveRenderInfo.field_74592_a * depth / offset,
							ActiveRenderInfo.field_74591_c * depth / offset, -playerY);
				}

				// Quad bounds sit just inside the tank body: 0.13 to 0.87 across and 0.005 to
				// 0.995 up.
				float minXZ = 0.13F;
				float minY = 0.005F;
				float maxXZ = 0.87F;
				float maxY = 0.995F;

				tess.func_78382_b();

				if (((TileEntityEnderTank) te).hasError())
				{
					// Pulse the red channel up and down while the tank reports an error
					float errorSkew = 0F;
					// The counter rises by 1/50000 per quad, which is 96 steps per erroring tank
					// per call, and resets to 0 once past 2.
					counter = (counter) > 2f ? 0f : counter + (1f / (50000f));
					// Triangle wave that rises from 0 to 1 and falls back; for example, counter
					// 1.5 gives 1 - 0.5 = 0.5 added to red.
					errorSkew = counter > 1f ? 1f - (-1f + counter) : counter;
					tess.func_78369_a(red[layer] * brightness + errorSkew, green[layer] * brightness, blue[layer] * brightness, 1.0F);
				}
				else
				{
					tess.func_78369_a(red[layer] * brightness, green[layer] * brightness, blue[layer] * brightness, 1.0F);
				}

				switch (side)
				{
					case 0:
						tess.func_78377_a(x + minXZ, y + maxY, z + minXZ);
						tess.func_78377_a(x + minXZ, y + maxY, z + maxXZ);
						tess.func_78377_a(x + maxXZ, y + maxY, z + maxXZ);
						tess.func_78377_a(x + maxXZ, y + maxY, z + minXZ);
						break;
					case 1:
						tess.func_78377_a(x + minXZ, y + minY, z + maxXZ);
						tess.func_78377_a(x + minXZ, y + minY, z + minXZ);
						tess.func_78377_a(x + maxXZ, y + minY, z + minXZ);
						tess.func_78377_a(x + maxXZ, y + minY, z + maxXZ);
						break;
					case 2:
						tess.func_78377_a(x + minXZ, y + maxY, z + maxXZ);
						tess.func_78377_a(x + minXZ, y + minY, z + maxXZ);
						tess.func_78377_a(x + maxXZ, y + minY, z + maxXZ);
						tess.func_78377_a(x + maxXZ, y + maxY, z + maxXZ);
						break;
					case 3:
						tess.func_78377_a(x + minXZ, y + minY, z + minXZ);
						tess.func_78377_a(x + minXZ, y + maxY, z + minXZ);
						tess.func_78377_a(x + maxXZ, y + maxY, z + minXZ);
						tess.func_78377_a(x + maxXZ, y + minY, z + minXZ);
						break;
					case 4:
						tess.func_78377_a(x + maxXZ, y + maxY, z + minXZ);
						tess.func_78377_a(x + maxXZ, y + maxY, z + maxXZ);
						tess.func_78377_a(x + maxXZ, y + minY, z + maxXZ);
						tess.func_78377_a(x + maxXZ, y + minY, z + minXZ);
						break;
					case 5:
						tess.func_78377_a(x + minXZ, y + minY, z + minXZ);
						tess.func_78377_a(x + minXZ, y + minY, z + maxXZ);
						tess.func_78377_a(x + minXZ, y + maxY, z + maxXZ);
						tess.func_78377_a(x + minXZ, y + maxY, z + minXZ);
				}

				tess.func_78381_a();
				GL11.glPopMatrix();
				GL11.glMatrixMode(GL11.GL_MODELVIEW);
			}

			// After all sixteen layers of a side, blending and texgen are switched off, so the
			// next side starts again from layer 0's setup.
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glDisable(GL11.GL_TEXTURE_GEN_S);
			GL11.glDisable(GL11.GL_TEXTURE_GEN_T);
			GL11.glDisable(GL11.GL_TEXTURE_GEN_R);
			GL11.glDisable(GL11.GL_TEXTURE_GEN_Q);
		}

		GL11.glEnable(GL11.GL_LIGHTING);
	}

	/**
	 * Refills the shared buffer with one plane and flips it for reading. The returned buffer is
	 * overwritten by the next call, so each result must reach GL before calling again, as every
	 * caller here does.
	 */
	private FloatBuffer getFloatBuffer(float dat0, float dat1, float dat2, float dat3)
	{
		floatBuffer.clear();
		floatBuffer.put(dat0).put(dat1).put(dat2).put(dat3);
		floatBuffer.flip();
		return floatBuffer;
	}

	@Override
	public void func_147500_a(TileEntity te, double x, double y, double z, float partialTick)
	{
		// The special-renderer entry point passes straight through to the starfield pass.
		renderEndPortalTileEntity(te, x, y, z, partialTick);
	}

	/**
	 * Turns a tank code into five colors: three band colors from its first three hex digits, then
	 * 0 and 0xFFFFFF for the inventory body and shell passes. Shorter codes are left-padded with
	 * zeros, so "a3" reads as digits 0, 10, 3. Characters past the third are ignored, and any
	 * non-hex character makes parseInt throw.
	 */
	private int[] getBandColors(String colorCode)
	{
		while (colorCode.length() < 3) colorCode = "0" + colorCode;

		int[] colors = new int[5];
		colors[3] = 0;
		colors[4] = 0xFFFFFF;

		for (byte i = 0; i < 3; ++i)
		{
			int index = Integer.parseInt("" + colorCode.charAt(i), 16);
			int color = Values.colorValues[index];

			// Negative table entries are negated and anything above 0xFFFFFF is capped, so each
			// band color stays within 24-bit RGB.
			if (color < 0) color = 0 - color;
			if (color > 0xFFFFFF) color = 0xFFFFFF;

			colors[i] = color;
		}

		return colors;
	}

	/**
	 * Unpacks 0xRRGGBB into 0..1 channels; for example, 0xFF8000 gives r 1.0, g 128/255, b 0. It
	 * then draws the current block bounds tinted with them through one of two RenderBlocks paths,
	 * chosen by Minecraft.func_71379_u and the block's func_149750_m value, and returns that
	 * path's result.
	 */
	private boolean renderColoredBlock(Block block, int x, int y, int z, int color, RenderBlocks renderer)
	{
		float r = (color >> 16 & 255) / 255.0F;
		float g = (color >> 8 & 255) / 255.0F;
		float b = (color & 255) / 255.0F;

		if (EntityRenderer.field_78517_a)
		{
			// When EntityRenderer.field_78517_a is set, the channels are remixed with these
			// 30/59/11 and 30/70 weights before drawing.
			float redShift = (r * 30.0F + g * 59.0F + b * 11.0F) / 100.0F;
			float greenShift = (r * 30.0F + g * 70.0F) / 100.0F;
			float blueShift = (r * 30.0F + b * 70.0F) / 100.0F;
			r = redShift;
			g = greenShift;
			b = blueShift;
		}

		return Minecraft.func_71379_u() && block.func_149750_m() == 0 ? renderer.func_147751_a(block, x, y, z, r, g, b)
				: renderer.func_147736_d(block, x, y, z, r, g, b);
	}

	/**
	 * Walks five boxes in order: the top, middle and bottom band, the inner body, and the outer
	 * shell. Each box index also selects its entry from the getBandColors result.
	 */
	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer)
	{
		if (!(block instanceof BlockEnderTank)) return;
		// Clamping to 0..4095 keeps the hex string at most three digits; for example, metadata 291
		// becomes "123".
		if (metadata < 0) metadata = 0;
		else if (metadata > 4095) metadata = 4095;
		Tessellator tess = Tessellator.field_78398_a;

		float ringMin = 0.09375F;
		float ringMax = 0.90625F;
		float ringOffset = 0.03125F;
		float ringShift = 0.09375F;
		float minXZ = 0.13F;
		float minY = 0.005F;
		float maxXZ = 0.87F;
		float maxY = 0.995F;

		IIcon icon;
		int[] color = getBandColors(Integer.toHexString(metadata));

		for (byte i = 0; i < 5; ++i)
		{
			switch (i)
			{
				case 0:
					renderer.func_147782_a(ringMin, 0.5F + ringShift - ringOffset, ringMin, ringMax, 0.5F + ringShift + ringOffset, ringMax);
					break;
				case 1:
					renderer.func_147782_a(ringMin, 0.5F - ringOffset, ringMin, ringMax, 0.5F + ringOffset, ringMax);
					break;
				case 2:
					renderer.func_147782_a(ringMin, 0.5F - ringShift - ringOffset, ringMin, ringMax, 0.5F - ringShift + ringOffset, ringMax);
					break;
				case 3:
					renderer.func_147782_a(minXZ, minY, minXZ, maxXZ, maxY, maxXZ);
					break;
				case 4:
					renderer.func_147782_a(0.1255F, 0.0F, 0.1255F, 0.8745F, 1.0F, 0.8745F);
					break;
			}

			// Centers the unit block on the origin for the item view; the matching translate at
			// the end of the loop undoes it before the next box.
			GL11.glTranslatef(-0.5F, -0.5F, -0.5F);

			// The shell (pass 4) uses icon 10 on top and bottom and icon 11 on the sides; bands
			// and body use icon 14 everywhere.
			if (i == 4) icon = block.func_149733_h(10);
			else icon = block.func_149733_h(14);

			if (icon != null)
			{
				// Each face is drawn in its own tessellator batch with its own normal and the pass
				// color.
				tess.func_78382_b();
				tess.func_78378_d(color[i]);
				tess.func_78375_b(0.0F, -1.0F, 0.0F);
				renderer.func_147768_a(block, 0.0D, 0.0D, 0.0D, icon);
				tess.func_78381_a();
				tess.func_78382_b();
				tess.func_78378_d(color[i]);
				tess.func_78375_b(0.0F, 1.0F, 0.0F);
				renderer.func_147806_b(block, 0.0D, 0.0D, 0.0D, icon);
				tess.func_78381_a();
			}

			if (i == 4) icon = block.func_149733_h(11);
			else icon = block.func_149733_h(14);

			if (icon != null)
			{
				tess.func_78382_b();
				tess.func_78378_d(color[i]);
				tess.func_78375_b(0.0F, 0.0F, -1.0F);
				renderer.func_147764_f(block, 0.0D, 0.0D, 0.0D, icon);
				tess.func_78381_a();
				tess.func_78382_b();
				tess.func_78378_d(color[i]);
				tess.func_78375_b(0.0F, 0.0F, 1.0F);
				renderer.func_147798_e(block, 0.0D, 0.0D, 0.0D, icon);
				tess.func_78381_a();
				tess.func_78382_b();
				tess.func_78378_d(color[i]);
				tess.func_78375_b(-1.0F, 0.0F, 0.0F);
				renderer.func_147761_c(block, 0.0D, 0.0D, 0.0D, icon);
				tess.func_78381_a();
				tess.func_78382_b();
				tess.func_78378_d(color[i]);
				tess.func_78375_b(1.0F, 0.0F, 0.0F);
				renderer.func_147734_d(block, 0.0D, 0.0D, 0.0D, icon);
				tess.func_78381_a();
			}

			GL11.glTranslatef(0.5F, 0.5F, 0.5F);
		}

		// Resets the shared bounds to the full block, so later renders do not inherit the last box
		// drawn.
		renderer.func_147782_a(0D, 0D, 0D, 1D, 1D, 1D);
	}

	/**
	 * Returns false and draws nothing unless the block is an ender tank with a TileEntityEnderTank
	 * at the position. Otherwise it draws three tinted bands from the tile's code, then the shell
	 * in white, and returns true.
	 */
	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
	{
		if (!(block instanceof BlockEnderTank) || !(world.func_147438_o(x, y, z) instanceof TileEntityEnderTank)) return false;
		float ringMin = 0.09375F;
		float ringMax = 0.90625F;
		float ringOffset = 0.03125F;
		float ringShift = 0.09375F;

		int[] color = getBandColors(((TileEntityEnderTank) world.func_147438_o(x, y, z)).getCode());

		renderer.func_147782_a(ringMin, 0.5D + ringShift - ringOffset, ringMin, ringMax, 0.5D + ringShift + ringOffset, ringMax);
		renderColoredBlock(block, x, y, z, color[0], renderer);

		renderer.func_147782_a(ringMin, 0.5F - ringOffset, ringMin, ringMax, 0.5F + ringOffset, ringMax);
		renderColoredBlock(block, x, y, z, color[1], renderer);

		renderer.func_147782_a(ringMin, 0.5D - ringShift - ringOffset, ringMin, ringMax, 0.5D - ringShift + ringOffset, ringMax);
		renderColoredBlock(block, x, y, z, color[2], renderer);

		TileEntity te = world.func_147438_o(x, y, z);

		if (te instanceof TileEntityEnderTank)
		{
			Tessellator.field_78398_a.func_78378_d(0xFFFFFF);
			byte type = 0;
			// Non-public tanks use icons 12 and 13 instead of 10 and 11, through the type * 2
			// offset.
			if (!((TileEntityEnderTank) te).isPublic()) type = 1;

			renderer.func_147782_a(0.1255F, 0.0F, 0.1255F, 0.8745F, 1.0F, 0.8745F);

			IIcon icon = block.func_149733_h(10 + (type * 2));
			if (icon != null)
			{
				renderer.func_147768_a(block, x, y, z, icon);
				renderer.func_147806_b(block, x, y, z, icon);
			}

			icon = block.func_149733_h(11 + (type * 2));
			if (icon != null)
			{
				renderer.func_147764_f(block, x, y, z, icon);
				renderer.func_147798_e(block, x, y, z, icon);
				renderer.func_147761_c(block, x, y, z, icon);
				renderer.func_147734_d(block, x, y, z, icon);
			}
		}

		return true;
	}

	@Override
	public boolean shouldRender3DInInventory(int modelId)
	{
		// Returning true sends the item view through renderInventoryBlock.
		return true;
	}

	@Override
	public int getRenderId()
	{
		return Values.renderID;
	}
}
