// Stand-in for Minecraft's EntityPlayer: a name with its offline UUID, inventory, capabilities, chat.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IChatComponent;

public abstract class EntityPlayer extends EntityLivingBase
{
	public final InventoryPlayer field_71071_by = new InventoryPlayer();
	public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	/** Host: the text of each chat line the player received. */
	public final List<String> chat = new ArrayList<>();
	private final String name;

	public EntityPlayer(String name) { this.name = name; }
	public String func_70005_c_() { return name; }
	public UUID func_110124_au() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }
	public float func_70047_e() { return 1.62F; }
	public boolean func_82247_a(int x, int y, int z, int side, ItemStack stack) { return true; }
	public void func_145747_a(IChatComponent message) { chat.add(message.func_150260_c()); }
}
