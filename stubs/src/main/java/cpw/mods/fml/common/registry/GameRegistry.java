// Stand-in for FML's GameRegistry: keeps what is registered by name, and the recipes.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry
{
	public static final Map<String, Block> blocks = new LinkedHashMap<>();
	public static final Map<String, Item> items = new LinkedHashMap<>();
	public static final Map<String, Class<? extends TileEntity>> tileEntities = new LinkedHashMap<>();
	/** Each recipe is { output, ingredients } as given. */
	public static final List<Object[]> recipes = new ArrayList<>();

	public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name)
	{
		try { items.put(name, itemClass.getConstructor(Block.class).newInstance(block)); }
		catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
		blocks.put(name, block);
		return block;
	}

	public static void registerItem(Item item, String name) { items.put(name, item); }
	public static void registerTileEntity(Class<? extends TileEntity> tileClass, String id) { tileEntities.put(id, tileClass); }
	/**
	 * Recipes are only stored as given here; FML turns them into recipes held by the crafting
	 * manager.
	 */
	public static void addRecipe(ItemStack output, Object... params) { recipes.add(new Object[] { output, params }); }
	public static void addShapelessRecipe(ItemStack output, Object... params) { recipes.add(new Object[] { output, params }); }
}
