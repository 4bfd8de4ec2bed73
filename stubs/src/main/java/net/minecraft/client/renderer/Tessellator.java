// Stand-in for Minecraft's Tessellator: keeps the colours and vertices it is given.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class Tessellator
{
	public static final Tessellator field_78398_a = new Tessellator();
	/** An Integer for each opaque colour, a float[] { r, g, b, a } for each other. */
	public final List<Object> colours = new ArrayList<>();
	public final List<double[]> vertices = new ArrayList<>();

	public void func_78382_b() {}
	public void func_78369_a(float r, float g, float b, float a) { colours.add(new float[] { r, g, b, a }); }
	public void func_78378_d(int colour) { colours.add(colour); }
	public void func_78375_b(float x, float y, float z) {}
	public void func_78377_a(double x, double y, double z) { vertices.add(new double[] { x, y, z }); }
	public int func_78381_a() { return 0; }
}
