// Stand-in for Minecraft's World: blocks and tile entities in maps, air where nothing is set.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.event.world.WorldEvent;

public class World implements IBlockAccess
{
	public final boolean field_72995_K;
	public final MapStorage field_72988_C;
	public final WorldProvider field_73011_w = new WorldProvider();
	public final Random field_73012_v = new Random();
	/** Host: the positions that redstone powers, each as Arrays.asList(x, y, z). */
	public final Set<List<Integer>> powered = new HashSet<>();
	public final List<String> sounds = new ArrayList<>(), particles = new ArrayList<>();
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private final Map<List<Integer>, TileEntity> tiles = new HashMap<>();
	private final Set<List<Integer>> scheduled = new LinkedHashSet<>();

	public World(boolean remote, MapStorage storage)
	{
		field_72995_K = remote;
		field_72988_C = storage;
		if (!remote) { MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(this)); }
	}

	public Block func_147439_a(int x, int y, int z) { return blocks.getOrDefault(Arrays.asList(x, y, z), Blocks.field_150350_a); }
	public TileEntity func_147438_o(int x, int y, int z) { return tiles.get(Arrays.asList(x, y, z)); }
	public boolean func_147437_c(int x, int y, int z) { return func_147439_a(x, y, z) == Blocks.field_150350_a; }
	public boolean func_147468_f(int x, int y, int z) { return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3); }
	public boolean func_72864_z(int x, int y, int z) { return powered.contains(Arrays.asList(x, y, z)); }
	public boolean func_72962_a(EntityPlayer player, int x, int y, int z) { return true; }
	/**
	 * The delay is ignored; queued positions run only when runScheduledUpdates is called.
	 */
	public void func_147464_a(int x, int y, int z, Block block, int delay) { scheduled.add(Arrays.asList(x, y, z)); }
	/**
	 * Does nothing here; Minecraft has the block resent and redrawn.
	 */
	public void func_147471_g(int x, int y, int z) {}
	public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch) { sounds.add(sound); }
	public void func_72869_a(String particle, double x, double y, double z, double motionX, double motionY, double motionZ) { particles.add(particle); }

	/**
	 * Always true here; Minecraft returns false for y outside 0 to 255 or an unchanged block and
	 * metadata, and with flag 2 sends the change to clients, which this ignores.
	 */
	public boolean func_147465_d(int x, int y, int z, Block block, int metadata, int flags)
	{
		List<Integer> at = Arrays.asList(x, y, z);
		blocks.put(at, block);
		tiles.remove(at);
		if (block instanceof ITileEntityProvider)
		{
			TileEntity tile = ((ITileEntityProvider)block).func_149915_a(this, metadata);
			tile.field_145850_b = this;
			tile.field_145851_c = x; tile.field_145848_d = y; tile.field_145849_e = z;
			tiles.put(at, tile);
		}
		block.func_149726_b(this, x, y, z);
		if ((flags & 1) == 0) { return true; }
		for (int side = 0; side < 6; side++)
		{
			ForgeDirection d = ForgeDirection.getOrientation(side);
			func_147439_a(x + d.offsetX, y + d.offsetY, z + d.offsetZ).func_149695_a(this, x + d.offsetX, y + d.offsetY, z + d.offsetZ, block);
		}
		return true;
	}

	/** Host: runs the queued block updates once, each through its block's func_149674_a. */
	public void runScheduledUpdates()
	{
		List<List<Integer>> due = new ArrayList<>(scheduled);
		scheduled.clear();
		for (List<Integer> at : due) { func_147439_a(at.get(0), at.get(1), at.get(2)).func_149674_a(this, at.get(0), at.get(1), at.get(2), field_73012_v); }
	}
}
