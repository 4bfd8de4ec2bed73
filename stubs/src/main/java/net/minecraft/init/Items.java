// Stand-in for Minecraft's Items.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBucket;

public class Items
{
	public static final Item field_151133_ar = new Item().func_77625_d(16);
	public static final Item field_151131_as = new ItemBucket(Blocks.field_150355_j).func_77642_a(field_151133_ar).func_77625_d(1);
	public static final Item field_151129_at = new ItemBucket(Blocks.field_150353_l).func_77642_a(field_151133_ar).func_77625_d(1);
	public static final Item field_151045_i = new Item();
	public static final Item field_151079_bi = new Item().func_77625_d(16);
	public static final Item field_151061_bv = new Item();
	public static final Item field_151100_aR = new Item();
}
