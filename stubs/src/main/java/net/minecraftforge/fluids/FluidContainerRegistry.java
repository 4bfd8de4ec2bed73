// Stand-in for Forge's FluidContainerRegistry: water and lava buckets to and from the empty bucket.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FluidContainerRegistry
{
	public static final int BUCKET_VOLUME = 1000;
	private static final Map<Item, Fluid> filled = new HashMap<>();

	static
	{
		filled.put(Items.field_151131_as, FluidRegistry.WATER);
		filled.put(Items.field_151129_at, FluidRegistry.LAVA);
	}

	public static boolean isFilledContainer(ItemStack stack) { return getFluidForFilledItem(stack) != null; }
	public static boolean isEmptyContainer(ItemStack stack) { return stack != null && stack.func_77973_b() == Items.field_151133_ar; }

	public static FluidStack getFluidForFilledItem(ItemStack stack)
	{
		Fluid fluid = stack == null ? null : filled.get(stack.func_77973_b());
		return fluid == null ? null : new FluidStack(fluid, BUCKET_VOLUME);
	}

	public static ItemStack fillFluidContainer(FluidStack fluid, ItemStack container)
	{
		if (fluid == null || fluid.amount < BUCKET_VOLUME || !isEmptyContainer(container)) { return null; }
		for (Map.Entry<Item, Fluid> entry : filled.entrySet())
		{
			if (entry.getValue().id == fluid.fluidID) { return new ItemStack(entry.getKey()); }
		}
		return null;
	}
}
