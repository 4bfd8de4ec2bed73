// Stand-in for Minecraft's Entity: position, previous position, look angles, sneaking.
package net.minecraft.entity;

public class Entity
{
	public double field_70165_t, field_70163_u, field_70161_v, field_70169_q, field_70167_r, field_70166_s;
	public float field_70177_z, field_70125_A, field_70129_M;
	private boolean sneaking;

	public boolean func_70093_af() { return sneaking; }
	public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }

	/**
	 * Adds no y offset and sets no bounding box, unlike Minecraft.
	 */
	public void func_70012_b(double x, double y, double z, float yaw, float pitch)
	{
		field_70169_q = field_70165_t = x;
		field_70167_r = field_70163_u = y;
		field_70166_s = field_70161_v = z;
		field_70177_z = yaw;
		field_70125_A = pitch;
	}
}
