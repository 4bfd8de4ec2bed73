// Stand-in for Minecraft's NBTTagCompound, map backed; a missing key reads as "", 0 or an empty tag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase
{
	private final Map<String, Object> values = new HashMap<>();

	public boolean func_74764_b(String key) { return values.containsKey(key); }
	public void func_74778_a(String key, String value) { values.put(key, value); }
	public String func_74779_i(String key) { return (String)values.getOrDefault(key, ""); }
	public void func_74768_a(String key, int value) { values.put(key, value); }
	public int func_74762_e(String key) { return (Integer)values.getOrDefault(key, 0); }
	public void func_74782_a(String key, NBTBase tag) { values.put(key, tag); }
	public NBTTagCompound func_74775_l(String key) { return (NBTTagCompound)values.getOrDefault(key, new NBTTagCompound()); }
	/**
	 * Ignores the type, which Minecraft checks.
	 */
	public NBTTagList func_150295_c(String key, int type) { return (NBTTagList)values.getOrDefault(key, new NBTTagList()); }

	public NBTTagCompound func_74737_b()
	{
		NBTTagCompound copy = new NBTTagCompound();
		// Nested tags stay shared, unlike Minecraft's deep copy.
		copy.values.putAll(values);
		return copy;
	}

	@Override
	public boolean equals(Object other) { return other instanceof NBTTagCompound && values.equals(((NBTTagCompound)other).values); }

	@Override
	public int hashCode() { return values.hashCode(); }
}
