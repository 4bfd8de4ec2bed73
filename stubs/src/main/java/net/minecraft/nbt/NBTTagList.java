// Stand-in for Minecraft's NBTTagList, list backed.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
	private final List<NBTBase> tags = new ArrayList<>();

	public void func_74742_a(NBTBase tag) { tags.add(tag); }
	/**
	 * Throws out of range; Minecraft returns an empty compound.
	 */
	public NBTTagCompound func_150305_b(int index) { return (NBTTagCompound)tags.get(index); }
	public int func_74745_c() { return tags.size(); }
}
