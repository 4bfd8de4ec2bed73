/*
 * Keeps every shared tank in one TankData map, keyed by owner and code joined with a colon, which
 * the world's map storage loads and saves. onWorldLoad swaps in the stored TankData, or registers
 * a new one, when a world loads. getTank makes missing tanks on demand at the default size.
 * updateTank and setCapacityInBuckets change a tank and then mark the data dirty so that the
 * storage writes it out.
 */
package dallelin.endertanks.common.misc;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.WorldSavedData;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import dallelin.endertanks.Values;

/**
 * The shared tanks: one FluidTank for each owner and code, made on first use. They are kept in a
 * WorldSavedData of the server world's map storage, so they outlive a server restart.
 */
public class TankFunctions
{
	/**
	 * Starts as an empty TankData that is not registered with any storage, so getTank works before
	 * any world loads; onWorldLoad replaces it, and tanks made before then are dropped.
	 */
	private static TankData data = new TankData(TankData.NAME);
	
	@SubscribeEvent
	public void onWorldLoad(WorldEvent.Load event)
	{
		// Returns at once for a world whose field_72995_K is set, leaving the current data in
		// place.
		if (event.world.field_72995_K) { return; }
		data = (TankData)event.world.field_72988_C.func_75742_a(TankData.class, TankData.NAME);
		
		// Nothing is saved under NAME yet, so an empty TankData is registered with the storage;
		// later saves then include it.
		if (data == null)
		{
			data = new TankData(TankData.NAME);
			event.world.field_72988_C.func_75745_a(TankData.NAME, data);
		}
	}
	
	public static FluidTank getTank(String owner, String code)
	{
		// For example, owner "all" with code "0a3" gives the key "all:0a3". A private tank with
		// the same code has a UUID as its owner, so it gets a different key and a separate tank.
		String key = owner + ":" + code;
		FluidTank tank = data.tanks.get(key);
		
		if (tank == null)
		{
			// Forge's bucket volume is 1000 mB, so a new tank holds 16 × 1000 = 16000 mB.
			tank = new FluidTank(Values.tankSizeDefault * FluidContainerRegistry.BUCKET_VOLUME);
			data.tanks.put(key, tank);
		}
		
		return tank;
	}
	
	public static void updateTank(String owner, String code, FluidStack fluidStack)
	{
		getTank(owner, code).setFluid(fluidStack);
		data.func_76185_a();
	}
	
	public static int getCapacity(String owner, String code) { return getTank(owner, code).getCapacity(); }
	
	/**
	 * Integer division drops part-buckets: 16500 mB reads as 16.
	 */
	public static short getCapacityInBuckets(String owner, String code) { return (short)(getCapacity(owner, code) / FluidContainerRegistry.BUCKET_VOLUME); }
	
	public static void setCapacityInBuckets(String owner, String code, short buckets)
	{
		getTank(owner, code).setCapacity(buckets * FluidContainerRegistry.BUCKET_VOLUME);
		data.func_76185_a();
	}
	
	public static class TankData extends WorldSavedData
	{
		public static final String NAME = "EnderTanks";
		private final HashMap<String, FluidTank> tanks = new HashMap<String, FluidTank>();
		
		public TankData(String name) { super(name); }
		
		@Override
		public void func_76184_a(NBTTagCompound tag)
		{
			NBTTagList list = tag.func_150295_c("Tanks", 10);
			
			for (int i = 0; i < list.func_74745_c(); i++)
			{
				NBTTagCompound tankTag = list.func_150305_b(i);
				// Capacity is read first so that the tank is built at its saved size before
				// readFromNBT loads its fluid.
				tanks.put(tankTag.func_74779_i("Key"), new FluidTank(tankTag.func_74762_e("Capacity")).readFromNBT(tankTag));
			}
		}
		
		@Override
		public void func_76187_b(NBTTagCompound tag)
		{
			NBTTagList list = new NBTTagList();
			
			for (Map.Entry<String, FluidTank> entry : tanks.entrySet())
			{
				NBTTagCompound tankTag = entry.getValue().writeToNBT(new NBTTagCompound());
				tankTag.func_74778_a("Key", entry.getKey());
				tankTag.func_74768_a("Capacity", entry.getValue().getCapacity());
				list.func_74742_a(tankTag);
			}
			
			tag.func_74782_a("Tanks", list);
		}
	}
}
