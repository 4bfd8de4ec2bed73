// Stand-in for Minecraft's MapStorage: the saved data lives in one compound instead of files.
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldSavedData;

public class MapStorage
{
	public final NBTTagCompound saved = new NBTTagCompound();
	private final Map<String, WorldSavedData> loaded = new HashMap<>();

	public WorldSavedData func_75742_a(Class<? extends WorldSavedData> type, String name)
	{
		if (!loaded.containsKey(name) && saved.func_74764_b(name))
		{
			try { loaded.put(name, type.getConstructor(String.class).newInstance(name)); }
			catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
			loaded.get(name).func_76184_a(saved.func_74775_l(name));
		}
		return loaded.get(name);
	}

	public void func_75745_a(String name, WorldSavedData data) { loaded.put(name, data); }

	/** Host: saves the dirty data and forgets all that is loaded, as a server stopping does. */
	public void save()
	{
		for (WorldSavedData data : loaded.values())
		{
			if (!data.func_76188_b()) { continue; }
			NBTTagCompound tag = new NBTTagCompound();
			data.func_76187_b(tag);
			saved.func_74782_a(data.mapName, tag);
		}
		loaded.clear();
	}
}
