/*
 * Tests what loading the mod leaves in the registries: the block, item block, bucket and tile
 * under their names, the translated names, the client renderer and icons, the creative tab's
 * contents and the two recipes. Most tests use GameTest's server start, and the client test starts
 * again on the client side.
 */
package dallelin.endertanks;

import static org.junit.jupiter.api.Assertions.*;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

import org.junit.jupiter.api.Test;

import dallelin.endertanks.client.renderer.RenderEnderTank;
import dallelin.endertanks.common.item.ItemBlockEnderTank;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

class StartTest extends GameTest
{
	@Test
	void theModRegistersItsBlockItemsAndTileOnTheServer()
	{
		// These are the names passed in preInit. The item registered under "tank" is created from
		// ItemBlockEnderTank.
		assertSame(tank, GameRegistry.blocks.get("tank"));
		assertTrue(GameRegistry.items.get("tank") instanceof ItemBlockEnderTank);
		assertSame(Values.itemEnderBucket, GameRegistry.items.get("bucket"));
		assertSame(TileEntityEnderTank.class, GameRegistry.tileEntities.get("endertanks.tank"));
		for (String key : Arrays.asList(tank.func_149739_a() + ".name", Values.itemEnderBucket.func_77658_a() + ".name", Values.tabEnderTanks.func_78013_b()))
		{
			// A key that translates to itself has no entry in the language data, so each key must
			// translate to something different.
			assertNotEquals(key, StatCollector.func_74838_a(key));
		}
	}
	
	@Test
	void onTheClientItsRenderersAndIconsRegister() throws Exception
	{
		// A second start, this time on the client side, so that ClientProxy registers the
		// renderer.
		start(Side.CLIENT);
		// The block's render type must lead to the same object bound as the tile renderer, since
		// ClientProxy registers one instance for both.
		RenderEnderTank renderer = (RenderEnderTank)RenderingRegistry.blockHandlers.get(tank.func_149645_b());
		assertSame(renderer, TileEntityRendererDispatcher.field_147556_a.field_147559_m.get(TileEntityEnderTank.class));
		assertEquals("endertanks:tank_private_s", tank.func_149733_h(13).func_94215_i());
		assertEquals("endertanks:tank_bands", tank.func_149733_h(2).func_94215_i());
		assertEquals("endertanks:bucket_band3", Values.itemEnderBucket.getIcon(new ItemStack(Values.itemEnderBucket), 4).func_94215_i());
	}
	
	@Test
	void theCreativeTabListsTheTankAndBucketCodes()
	{
		Item tankItem = Item.func_150898_a(tank);
		List<ItemStack> tanks = new ArrayList<ItemStack>(), buckets = new ArrayList<ItemStack>();
		tankItem.func_150895_a(tankItem, Values.tabEnderTanks, tanks);
		Values.itemEnderBucket.func_150895_a(Values.itemEnderBucket, Values.tabEnderTanks, buckets);
		// RecipeRegistry puts only damage 0 in its list, so each listing holds a single stack.
		assertEquals(1, tanks.size());
		assertEquals(0, tanks.get(0).func_77960_j());
		assertSame(tankItem, tanks.get(0).func_77973_b());
		assertEquals(1, buckets.size());
		assertSame(Values.itemEnderBucket, buckets.get(0).func_77973_b());
		assertSame(tankItem, Values.tabEnderTanks.func_78016_d());
	}
	
	@Test
	void theRecipesGiveATankAndABucketOfCode000()
	{
		// Recipe 0 is the shaped tank recipe and recipe 1 the shapeless bucket recipe, in the
		// order registerRecipes adds them.
		assertEquals(2, GameRegistry.recipes.size());
		ItemStack tankMade = (ItemStack)GameRegistry.recipes.get(0)[0], bucketMade = (ItemStack)GameRegistry.recipes.get(1)[0];
		assertSame(Item.func_150898_a(tank), tankMade.func_77973_b());
		assertEquals(0, tankMade.func_77960_j());
		// containsAll is used here because the shaped recipe's inputs also hold its pattern
		// strings and key characters.
		assertTrue(Arrays.asList((Object[])GameRegistry.recipes.get(0)[1]).containsAll(Arrays.asList(Blocks.field_150343_Z, Blocks.field_150359_w, Items.field_151079_bi)));
		assertSame(Values.itemEnderBucket, bucketMade.func_77973_b());
		assertEquals(0, bucketMade.func_77960_j());
		assertEquals(Arrays.asList(Items.field_151133_ar, Items.field_151079_bi), Arrays.asList((Object[])GameRegistry.recipes.get(1)[1]));
	}
}
