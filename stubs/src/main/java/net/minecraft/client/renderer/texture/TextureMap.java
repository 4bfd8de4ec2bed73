// Stand-in for Minecraft's TextureMap: an icon is only had where its PNG is on the classpath.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public class TextureMap implements IIconRegister
{
	private final String folder;

	public TextureMap(String folder) { this.folder = folder; }

	public IIcon func_94245_a(String name)
	{
		String[] location = name.split(":");
		String path = "/assets/" + location[0] + "/textures/" + folder + "/" + location[1] + ".png";
		if (TextureMap.class.getResource(path) == null) { throw new IllegalStateException("Missing texture " + path); }
		return new TextureAtlasSprite(name);
	}
}
