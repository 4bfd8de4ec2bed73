// Stand-in for Forge's OreDictionary, with the dye entries Forge registers.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

/**
 * Fills only the sixteen dye names at class load; Forge also registers wood, stone and other
 * vanilla entries.
 */
public class OreDictionary
{
	public static final int WILDCARD_VALUE = 32767;
	private static final Map<String, ArrayList<ItemStack>> ores = new HashMap<>();

	static
	{
		String[] dyes = { "Black", "Red", "Green", "Brown", "Blue", "Purple", "Cyan", "LightGray", "Gray", "Pink", "Lime", "Yellow", "LightBlue", "Magenta", "Orange", "White" };
		for (int damage = 0; damage < 16; damage++) { getOres("dye" + dyes[damage]).add(new ItemStack(Items.field_151100_aR, 1, damage)); }
	}

	public static ArrayList<ItemStack> getOres(String name) { return ores.computeIfAbsent(name, key -> new ArrayList<>()); }

	public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict)
	{
		if (target == null || input == null || target.func_77973_b() != input.func_77973_b()) { return false; }
		return target.func_77960_j() == input.func_77960_j() || (!strict && target.func_77960_j() == WILDCARD_VALUE);
	}
}
