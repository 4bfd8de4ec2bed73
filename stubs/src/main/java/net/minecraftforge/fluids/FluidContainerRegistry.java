// Stand-in for Forge's FluidContainerRegistry: filled containers by item, each with its fluid and its empty container; water and lava buckets are registered.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FluidContainerRegistry
{
	public static final int BUCKET_VOLUME = 1000;
	private static final Map<Item, FluidStack> filled = new HashMap<>();
	private static final Map<Item, Item> empty = new HashMap<>();

	static
	{
		registerFluidContainer(new FluidStack(FluidRegistry.WATER, BUCKET_VOLUME), new ItemStack(Items.field_151131_as), new ItemStack(Items.field_151133_ar));
		registerFluidContainer(new FluidStack(FluidRegistry.LAVA, BUCKET_VOLUME), new ItemStack(Items.field_151129_at), new ItemStack(Items.field_151133_ar));
	}

	/**
	 * Keyed by item only and always true, overwriting; Forge also keys by damage and returns false
	 * for an already registered filled container.
	 */
	public static boolean registerFluidContainer(FluidStack stack, ItemStack filledContainer, ItemStack emptyContainer)
	{
		filled.put(filledContainer.func_77973_b(), stack);
		empty.put(filledContainer.func_77973_b(), emptyContainer.func_77973_b());
		return true;
	}

	public static boolean isFilledContainer(ItemStack stack) { return getFluidForFilledItem(stack) != null; }
	public static boolean isEmptyContainer(ItemStack stack) { return stack != null && empty.containsValue(stack.func_77973_b()); }

	public static FluidStack getFluidForFilledItem(ItemStack stack)
	{
		FluidStack fluid = stack == null ? null : filled.get(stack.func_77973_b());
		return fluid == null ? null : new FluidStack(fluid.fluidID, fluid.amount, fluid.tag);
	}

	public static ItemStack fillFluidContainer(FluidStack fluid, ItemStack container)
	{
		if (fluid == null || container == null) { return null; }
		for (Map.Entry<Item, Item> entry : empty.entrySet())
		{
			FluidStack held = filled.get(entry.getKey());
			if (entry.getValue() == container.func_77973_b() && held.isFluidEqual(fluid) && fluid.amount >= held.amount) { return new ItemStack(entry.getKey()); }
		}
		return null;
	}
}
