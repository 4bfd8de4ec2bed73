// Stand-in for Minecraft's EntityLivingBase.
package net.minecraft.entity;

import net.minecraft.util.Vec3;

public abstract class EntityLivingBase extends Entity
{
	/** The unit look vector: yaw 0 faces +z, yaw 90 faces -x, pitch 90 faces down. */
	public Vec3 func_70676_i(float partialTick)
	{
		double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A);
		return Vec3.func_72443_a(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}
}
