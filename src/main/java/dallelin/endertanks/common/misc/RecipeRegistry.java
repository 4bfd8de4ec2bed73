package dallelin.endertanks.common.misc;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import dallelin.endertanks.Values;

public class RecipeRegistry
{
	/** The damage values (codes) of the tanks and buckets registered here; the creative tab lists them. */
	public static ArrayList<Integer> damageValues = new ArrayList<Integer>();
	
	public static void registerRecipes()
	{
		damageValues.clear();
		GameRegistry.addRecipe(new ItemStack(Values.blockEnderTank, 1, 0), "OGO", "GPG", "OGO", 'O', Blocks.field_150343_Z, 'G', Blocks.field_150359_w, 'P', Items.field_151079_bi);
		GameRegistry.addShapelessRecipe(new ItemStack(Values.itemEnderBucket, 1, 0), Items.field_151133_ar, Items.field_151079_bi);
		damageValues.add(0);
	}
}
