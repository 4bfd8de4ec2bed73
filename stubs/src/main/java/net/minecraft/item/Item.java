// Stand-in for Minecraft's Item; its ray trace walks the player's look through the world's blocks.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class Item
{
	private static final List<Item> ids = new ArrayList<>();
	static final Map<Block, Item> blockItems = new HashMap<>();
	protected boolean field_77787_bX;
	protected int field_77777_bU = 64;
	private Item field_77700_c;
	private String unlocalizedName;
	private CreativeTabs field_77701_a;

	public Item() { ids.add(this); }
	/**
	 * Ids follow creation order here rather than Minecraft's item registry.
	 */
	public static int func_150891_b(Item item) { return ids.indexOf(item); }
	/**
	 * An unknown id throws here; Minecraft returns null.
	 */
	public static Item func_150899_d(int id) { return ids.get(id); }
	public static Item func_150898_a(Block block) { return blockItems.get(block); }
	public Item func_77655_b(String name) { unlocalizedName = name; return this; }
	public String func_77658_a() { return "item." + unlocalizedName; }
	public Item func_77637_a(CreativeTabs tab) { field_77701_a = tab; return this; }
	public Item func_77642_a(Item container) { field_77700_c = container; return this; }
	public Item func_77625_d(int max) { field_77777_bU = max; return this; }
	public int func_77639_j() { return field_77777_bU; }
	public boolean hasContainerItem(ItemStack stack) { return field_77700_c != null; }
	public ItemStack getContainerItem(ItemStack stack) { return field_77700_c == null ? null : new ItemStack(field_77700_c); }
	public void func_150895_a(Item item, CreativeTabs tab, List list) { list.add(new ItemStack(item)); }
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) { return stack; }
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {}
	/**
	 * Registers nothing; Minecraft registers the item's icon here.
	 */
	public void func_94581_a(IIconRegister register) {}
	/**
	 * Always null here; Minecraft returns the icon for the stack's damage and pass.
	 */
	public IIcon getIcon(ItemStack stack, int pass) { return null; }
	public boolean func_77623_v() { return false; }
	public int getRenderPasses(int metadata) { return func_77623_v() ? 2 : 1; }
	public int func_82790_a(ItemStack stack, int pass) { return 16777215; }

	protected MovingObjectPosition func_77621_a(World world, EntityPlayer player, boolean liquids)
	{
		// Minecraft finds the hit with the world's exact block ray trace; this stub instead
		// samples points 0.01 apart and passes over only air and, unless liquids is set, liquid
		// blocks.
		Vec3 start = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.func_70047_e() - player.field_70129_M, player.field_70161_v);
		Vec3 look = player.func_70676_i(1.0F);
		double reach = player instanceof EntityPlayerMP ? ((EntityPlayerMP)player).field_71134_c.getBlockReachDistance() : 5.0D;
		Vec3 end = start.func_72441_c(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach);
		// Small steps along the ray visit the cells it passes, nearest first.
		for (double step = 0; step <= reach; step += 0.01D)
		{
			int x = (int)Math.floor(start.field_72450_a + look.field_72450_a * step);
			int y = (int)Math.floor(start.field_72448_b + look.field_72448_b * step);
			int z = (int)Math.floor(start.field_72449_c + look.field_72449_c * step);
			Block block = world.func_147439_a(x, y, z);
			if (world.func_147437_c(x, y, z) || (!liquids && block instanceof BlockLiquid)) { continue; }
			MovingObjectPosition hit = block.func_149731_a(world, x, y, z, start, end);
			if (hit != null) { return hit; }
		}
		return null;
	}
}
