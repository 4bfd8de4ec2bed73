// Stand-in for Minecraft's ItemInWorldManager: the player's reach.
package net.minecraft.server.management;

public class ItemInWorldManager
{
	private double blockReachDistance = 5.0D;

	public double getBlockReachDistance() { return blockReachDistance; }
}
