// Stand-in for Minecraft's ActiveRenderInfo: the view's position.
package net.minecraft.client.renderer;

public class ActiveRenderInfo
{
	public static float field_74592_a, field_74590_b, field_74591_c;
}
