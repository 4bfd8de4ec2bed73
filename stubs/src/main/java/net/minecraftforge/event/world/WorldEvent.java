// Stand-in for Forge's WorldEvent and its Load event.
package net.minecraftforge.event.world;

import net.minecraft.world.World;

public class WorldEvent
{
	public final World world;

	public WorldEvent(World world) { this.world = world; }

	public static class Load extends WorldEvent
	{
		public Load(World world) { super(world); }
	}
}
