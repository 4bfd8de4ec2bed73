// Stand-in for Minecraft's MovingObjectPosition, with Forge's subHit.
package net.minecraft.util;

public class MovingObjectPosition
{
	/**
	 * Fixed at BLOCK, as this stub builds no entity hits.
	 */
	public final MovingObjectType field_72313_a = MovingObjectType.BLOCK;
	public final int field_72311_b, field_72312_c, field_72309_d, field_72310_e;
	public final Vec3 field_72307_f;
	public int subHit = -1;

	public MovingObjectPosition(int x, int y, int z, int side, Vec3 hit)
	{
		field_72311_b = x; field_72312_c = y; field_72309_d = z;
		field_72310_e = side;
		field_72307_f = hit;
	}

	public static enum MovingObjectType
	{
		MISS, BLOCK, ENTITY
	}
}
