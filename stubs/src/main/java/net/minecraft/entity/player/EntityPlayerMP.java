// Stand-in for Minecraft's EntityPlayerMP.
package net.minecraft.entity.player;

import net.minecraft.server.management.ItemInWorldManager;

public class EntityPlayerMP extends EntityPlayer
{
	public final ItemInWorldManager field_71134_c = new ItemInWorldManager();

	public EntityPlayerMP(String name) { super(name); }
}
