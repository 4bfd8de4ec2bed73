package dallelin.endertanks.common.misc;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import java.util.HashMap;
import java.util.UUID;

/**
 * Player names by UUID: uuidLookup holds the players who are logged in, uuidLookupOffline those who
 * logged out.
 */
public class UUIDHelper
{
	public static HashMap<UUID, String> uuidLookup = new HashMap<UUID, String>();
	public static HashMap<UUID, String> uuidLookupOffline = new HashMap<UUID, String>();
	
	/** The UUID the string holds, or null when it is no UUID. */
	public static UUID stringToUUID(String uuid)
	{
		try { return UUID.fromString(uuid); }
		catch (IllegalArgumentException e) { return null; }
	}
	
	@SubscribeEvent
	public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event)
	{
		uuidLookupOffline.remove(event.player.func_110124_au());
		uuidLookup.put(event.player.func_110124_au(), event.player.func_70005_c_());
	}
	
	@SubscribeEvent
	public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event)
	{
		uuidLookup.remove(event.player.func_110124_au());
		uuidLookupOffline.put(event.player.func_110124_au(), event.player.func_70005_c_());
	}
}
