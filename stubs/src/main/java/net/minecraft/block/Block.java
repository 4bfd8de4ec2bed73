// Stand-in for Minecraft's Block: setters store their values, a ray trace hits the current bounds.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block
{
	protected final Material field_149764_J;
	protected double field_149759_B, field_149760_C, field_149754_D, field_149755_E = 1, field_149756_F = 1, field_149757_G = 1;
	protected float field_149782_v;
	private String unlocalizedName;
	private CreativeTabs field_149772_a;

	public Block(Material material) { field_149764_J = material; }
	public Block func_149663_c(String name) { unlocalizedName = name; return this; }
	public String func_149739_a() { return "tile." + unlocalizedName; }
	public Block func_149711_c(float hardness) { field_149782_v = hardness; return this; }
	public Block func_149647_a(CreativeTabs tab) { field_149772_a = tab; return this; }
	public Material func_149688_o() { return field_149764_J; }
	public int func_149645_b() { return 0; }
	public int func_149720_d(IBlockAccess world, int x, int y, int z) { return 16777215; }
	/**
	 * Registers no icon here, unlike Minecraft's Block, which registers one under its texture
	 * name.
	 */
	public void func_149651_a(IIconRegister register) {}
	/**
	 * Always null here, where Minecraft returns the block's registered icon.
	 */
	public IIcon func_149691_a(int side, int metadata) { return null; }
	public final IIcon func_149733_h(int side) { return func_149691_a(side, 0); }
	public boolean func_149662_c() { return true; }
	public boolean func_149686_d() { return true; }
	public int func_149750_m() { return 0; }
	public int quantityDropped(int meta, int fortune, Random random) { return 1; }
	public boolean func_149646_a(IBlockAccess world, int x, int y, int z, int side) { return true; }
	public void func_149681_a(World world, int x, int y, int z, int metadata, EntityPlayer player) {}
	/**
	 * Always empty here; Minecraft's Block drops its item quantityDropped times.
	 */
	public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune) { return new ArrayList<>(); }
	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z) { return null; }
	public void func_149726_b(World world, int x, int y, int z) {}
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack) {}
	public void func_149695_a(World world, int x, int y, int z, Block neighbor) {}
	public void func_149674_a(World world, int x, int y, int z, Random random) {}
	/**
	 * Null here, so no collision box, unlike Minecraft's Block, which returns its bounds at the
	 * position.
	 */
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z) { return null; }
	/**
	 * Ignores the player's tool and dig speed, unlike Minecraft; hardness 1.5 gives 1 / 1.5 / 30 ≈
	 * 0.022.
	 */
	public float func_149737_a(EntityPlayer player, World world, int x, int y, int z) { return field_149782_v < 0 ? 0 : 1 / field_149782_v / 30; }
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) { return false; }

	public void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
	{
		field_149759_B = minX; field_149760_C = minY; field_149754_D = minZ;
		field_149755_E = maxX; field_149756_F = maxY; field_149757_G = maxZ;
	}

	public MovingObjectPosition func_149731_a(World world, int x, int y, int z, Vec3 start, Vec3 end)
	{
		double[] from = { start.field_72450_a, start.field_72448_b, start.field_72449_c };
		double[] along = { end.field_72450_a - from[0], end.field_72448_b - from[1], end.field_72449_c - from[2] };
		double[] min = { x + field_149759_B, y + field_149760_C, z + field_149754_D };
		double[] max = { x + field_149755_E, y + field_149756_F, z + field_149757_G };
		double near = 0, far = 1;
		int side = -1;
		for (int axis = 0; axis < 3; axis++)
		{
			if (along[axis] == 0)
			{
				if (from[axis] < min[axis] || from[axis] > max[axis]) { return null; }
				continue;
			}
			double enter = ((along[axis] > 0 ? min : max)[axis] - from[axis]) / along[axis];
			double leave = ((along[axis] > 0 ? max : min)[axis] - from[axis]) / along[axis];
			// Sides: 0 -y, 1 +y, 2 -z, 3 +z, 4 -x, 5 +x; a ray going up enters through the bottom.
			if (enter > near) { near = enter; side = new int[] { 4, 0, 2 }[axis] + (along[axis] > 0 ? 0 : 1); }
			far = Math.min(far, leave);
		}
		if (side < 0 || near > far) { return null; }
		return new MovingObjectPosition(x, y, z, side, Vec3.func_72443_a(from[0] + along[0] * near, from[1] + along[1] * near, from[2] + along[2] * near));
	}
}
