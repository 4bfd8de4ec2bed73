package dallelin.endertanks;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Values
{
	public static CreativeTabs tabEnderTanks = new CreativeTabs("endertanks")
	{
		@Override
		public Item func_78016_d() { return Item.func_150898_a(blockEnderTank); }
	};
	
	public static Block blockEnderTank;
	public static Item itemEnderBucket;
	public static int renderID;
	
	// Capacities are in buckets; a new shared tank holds tankSizeDefault.
	public static int tankSizeDefault = 16;
	public static int tankSizeMax = 256;
	public static int smallCapacity = 16;
	public static int largeCapacity = 64;
	// The mB that one pump step moves, and the most pump upgrades a tank takes.
	public static int tankPumpAmount = 1000;
	public static int tankPumpMax = 4;
	
	public static List<ItemStack> itemPersonal;
	public static List<ItemStack> itemCapacitySmall;
	public static List<ItemStack> itemCapacityLarge;
	public static List<ItemStack> itemPump;
	
	// The dyes' colours, indexed by a code's hex digit in BlockEnderTank's dye order: white first, black last.
	public static int[] colorValues = {0xF0F0F0, 0xEB8844, 0xC354CD, 0x6689D3, 0xDECF2A, 0x41CD34, 0xD88198, 0x434343, 0xABABAB, 0x287697, 0x7B2FBE, 0x253192, 0x51301A, 0x3B511A, 0xB3312C, 0x1E1B1B};
}
