// Stand-in for FML's loader: starts a @Mod class on one side as a new game, the way FML does.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.Item;
import net.minecraft.util.StatCollector;
import net.minecraftforge.common.MinecraftForge;

public class Loader
{
	public static Object load(String modClass, Side side) throws Exception
	{
		MinecraftForge.EVENT_BUS = new EventBus();
		FMLCommonHandler.instance().bus = new EventBus();
		GameRegistry.recipes.clear();
		Class<?> type = Class.forName(modClass);
		StatCollector.load(type.getAnnotation(Mod.class).modid());
		Object mod = type.newInstance();
		for (Field field : type.getFields())
		{
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (proxy != null) { field.set(mod, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance()); }
		}
		// Only pre-init and init run here, each with an empty event; FML also sends post-init and
		// gives its events data such as the config file.
		for (Object event : new Object[] { new FMLPreInitializationEvent(), new FMLInitializationEvent() })
		{
			for (Method method : type.getMethods())
			{
				if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) { method.invoke(mod, event); }
			}
		}
		if (side == Side.CLIENT)
		{
			TextureMap blocks = new TextureMap("blocks"), items = new TextureMap("items");
			for (Block block : GameRegistry.blocks.values()) { block.func_149651_a(blocks); }
			for (Item item : GameRegistry.items.values()) { item.func_94581_a(items); }
		}
		return mod;
	}
}
