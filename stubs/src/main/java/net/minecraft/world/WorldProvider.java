// Stand-in for Minecraft's WorldProvider.
package net.minecraft.world;

public class WorldProvider
{
	public boolean field_76575_d;
}
