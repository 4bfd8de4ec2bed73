// The host's part of a short play, not part of Minecraft: starts the mod named on the command line
// through the stand-in loader, places a tank from its registered block item, pours a water bucket
// into it, right-clicks it with an empty hand and prints the chat lines the player got.
package standin;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;

public class Example
{
	public static void main(String[] args) throws Exception
	{
		Loader.load(args[0], Side.SERVER);
		World world = new World(false, new MapStorage());
		EntityPlayerMP player = new EntityPlayerMP("Steve");
		player.func_70012_b(0.5, 64, -1.5, 0, 0);
		for (Item item : GameRegistry.items.values())
		{
			if (item instanceof ItemBlock) { ((ItemBlock)item).placeBlockAt(new ItemStack(item), player, world, 0, 64, 0, 1, 0.5F, 1, 0.5F, 0); }
		}
		Block tank = world.func_147439_a(0, 64, 0);
		player.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151131_as));
		tank.func_149727_a(world, 0, 64, 0, player, 2, 0.5F, 0.5F, 0);
		player.field_71071_by.func_70299_a(0, null);
		tank.func_149727_a(world, 0, 64, 0, player, 2, 0.5F, 0.5F, 0);
		for (String line : player.chat) { System.out.println(line); }
	}
}
