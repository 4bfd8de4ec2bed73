package dallelin.core;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.StatCollector;

public class Localization
{
	public static String get(String key)
	{
		return StatCollector.func_74838_a(key);
	}
	
	/** Sends the text as chat, one line for each part between "<br>". */
	public static void addChat(EntityPlayer entityPlayer, String text)
	{
		for (String line : text.split("<br>")) { entityPlayer.func_145747_a(new ChatComponentText(line)); }
	}
}
