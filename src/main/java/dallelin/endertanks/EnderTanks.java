/*
 * Registers the mod's content and hooks in two stages that the loader runs in order. preInit
 * builds the tank block and the bucket item, stores them in Values, and registers the block (with
 * ItemBlockEnderTank as its item), the bucket and the tile class under fixed names. init then
 * fills the upgrade item lists, adds the recipes, subscribes UUIDHelper and TankFunctions to their
 * event buses and asks the proxy for renderers. init needs preInit to have run first, because the
 * recipes and the creative tab read the block and bucket stored in Values.
 */
package dallelin.endertanks;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.Arrays;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;

import dallelin.endertanks.common.CommonProxy;
import dallelin.endertanks.common.block.BlockEnderTank;
import dallelin.endertanks.common.item.ItemBlockEnderTank;
import dallelin.endertanks.common.item.ItemEnderBucket;
import dallelin.endertanks.common.misc.RecipeRegistry;
import dallelin.endertanks.common.misc.TankFunctions;
import dallelin.endertanks.common.misc.UUIDHelper;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

@Mod(modid = "endertanks", version = "1.0")
public class EnderTanks
{
	/**
	 * The loader fills proxy with a ClientProxy or a CommonProxy according to the side, so the
	 * registerRenderers call at the end of init only does work on the client.
	 */
	@SidedProxy(clientSide = "dallelin.endertanks.client.ClientProxy", serverSide = "dallelin.endertanks.common.CommonProxy")
	public static CommonProxy proxy;
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		Values.blockEnderTank = new BlockEnderTank();
		Values.itemEnderBucket = new ItemEnderBucket();
		GameRegistry.registerBlock(Values.blockEnderTank, ItemBlockEnderTank.class, "tank");
		GameRegistry.registerItem(Values.itemEnderBucket, "bucket");
		GameRegistry.registerTileEntity(TileEntityEnderTank.class, "endertanks.tank");
	}
	
	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		Values.itemPersonal = Arrays.asList(new ItemStack(Items.field_151045_i));
		Values.itemCapacitySmall = Arrays.asList(new ItemStack(Items.field_151079_bi));
		Values.itemCapacityLarge = Arrays.asList(new ItemStack(Items.field_151061_bv));
		Values.itemPump = Arrays.asList(new ItemStack(Blocks.field_150331_J));
		RecipeRegistry.registerRecipes();
		FMLCommonHandler.instance().bus().register(new UUIDHelper());
		MinecraftForge.EVENT_BUS.register(new TankFunctions());
		proxy.registerRenderers();
	}
}
