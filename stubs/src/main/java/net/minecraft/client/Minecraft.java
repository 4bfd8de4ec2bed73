// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft
{
	private final TextureManager textureManager = new TextureManager();

	public TextureManager func_110434_K() { return textureManager; }
	public static long func_71386_F() { return System.nanoTime() / 1000000L; }
	/**
	 * Always false, unlike the game, which reads the setting.
	 */
	public static boolean func_71379_u() { return false; }
}
