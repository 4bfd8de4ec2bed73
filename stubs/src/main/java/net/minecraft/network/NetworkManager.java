// Stand-in for Minecraft's NetworkManager.
package net.minecraft.network;

public class NetworkManager
{
}
