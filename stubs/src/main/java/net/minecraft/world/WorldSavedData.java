// Stand-in for Minecraft's WorldSavedData.
package net.minecraft.world;

import net.minecraft.nbt.NBTTagCompound;

public abstract class WorldSavedData
{
	public final String mapName;
	private boolean dirty;

	public WorldSavedData(String name) { mapName = name; }
	public abstract void func_76184_a(NBTTagCompound tag);
	public abstract void func_76187_b(NBTTagCompound tag);
	public void func_76185_a() { dirty = true; }
	public boolean func_76188_b() { return dirty; }
}
