// Stand-in for Minecraft's RenderBlocks: keeps a line for each block and face it is asked to draw.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.util.IIcon;

public class RenderBlocks
{
	/** "block R G B" for a coloured block, "face SIDE ICON" for a face; sides 0 -y, 1 +y, 2 -z, 3 +z, 4 -x, 5 +x. */
	public final List<String> drawn = new ArrayList<>();
	public double[] bounds = { 0, 0, 0, 1, 1, 1 };

	public void func_147782_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) { bounds = new double[] { minX, minY, minZ, maxX, maxY, maxZ }; }
	public boolean func_147751_a(Block block, int x, int y, int z, float r, float g, float b) { return drawn.add("block " + r + " " + g + " " + b); }
	public boolean func_147736_d(Block block, int x, int y, int z, float r, float g, float b) { return drawn.add("block " + r + " " + g + " " + b); }
	public void func_147768_a(Block block, double x, double y, double z, IIcon icon) { drawn.add("face 0 " + icon.func_94215_i()); }
	public void func_147806_b(Block block, double x, double y, double z, IIcon icon) { drawn.add("face 1 " + icon.func_94215_i()); }
	public void func_147764_f(Block block, double x, double y, double z, IIcon icon) { drawn.add("face 2 " + icon.func_94215_i()); }
	public void func_147798_e(Block block, double x, double y, double z, IIcon icon) { drawn.add("face 3 " + icon.func_94215_i()); }
	public void func_147761_c(Block block, double x, double y, double z, IIcon icon) { drawn.add("face 4 " + icon.func_94215_i()); }
	public void func_147734_d(Block block, double x, double y, double z, IIcon icon) { drawn.add("face 5 " + icon.func_94215_i()); }
}
