// Stand-in for Minecraft's Vec3.
package net.minecraft.util;

public class Vec3
{
	/**
	 * Final here; Minecraft's coordinates are mutable.
	 */
	public final double field_72450_a, field_72448_b, field_72449_c;

	private Vec3(double x, double y, double z) { field_72450_a = x; field_72448_b = y; field_72449_c = z; }
	public static Vec3 func_72443_a(double x, double y, double z) { return new Vec3(x, y, z); }
	public Vec3 func_72441_c(double x, double y, double z) { return new Vec3(field_72450_a + x, field_72448_b + y, field_72449_c + z); }

	public double func_72436_e(Vec3 other)
	{
		double x = other.field_72450_a - field_72450_a, y = other.field_72448_b - field_72448_b, z = other.field_72449_c - field_72449_c;
		return x * x + y * y + z * z;
	}
}
