/*
 * Runs a fluid tank block whose contents sit in a store keyed by the tile's owner ID and a
 * three-character hex code, read and written through TankFunctions. Placement, addition and
 * neighbour changes all call the update method directly. While world.func_72864_z holds for the
 * position, that method pulls fluid from the handler above, pushes it into the one below, and asks
 * for another call after 20. Right-clicks run the held item through container filling and
 * emptying, claiming, capacity and pump upgrades, and dyeing of three code bands; a custom ray
 * trace stores the clicked band in subHit. Drops carry the code as item metadata.
 */
package dallelin.endertanks.common.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.IFluidHandler;
import net.minecraftforge.oredict.OreDictionary;

import dallelin.core.Function;
import dallelin.core.Localization;
import dallelin.endertanks.Values;
import dallelin.endertanks.common.misc.TankFunctions;
import dallelin.endertanks.common.misc.UUIDHelper;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

public class BlockEnderTank extends BlockContainer
{
	/**
	 * Five textures loaded by func_149651_a: indices 0–3 for the two tank looks, 4 for the bands;
	 * func_149691_a reaches them through sides 10–14.
	 */
	private IIcon[] iconIndex = new IIcon[5];
	/**
	 * Tile class that func_149915_a instantiates; if the class is unset or construction throws,
	 * the base TileEntityEnderTank is created instead.
	 */
	public static Class<? extends TileEntityEnderTank> tankTile;
	/**
	 * One list per block instance, shared by every tank position: func_149681_a refills it and
	 * getDrops hands back this same object.
	 */
	private ArrayList<ItemStack> dropList = new ArrayList<ItemStack>();
	
	public BlockEnderTank()
	{
		super(Material.field_151592_s);
		func_149663_c("dallelin.endertanks.tank");
		// Inset by 1/8 on X and Z for the full height; func_149668_a and the ray trace use the
		// same box.
		func_149676_a(0.125f, 0.0f, 0.125f, 0.875f, 1.0f, 0.875f);
		func_149711_c(0.5F);
		func_149647_a(Values.tabEnderTanks);
	}
	
	@Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		try { return tankTile.newInstance(); }
		catch (Exception e) { return new TileEntityEnderTank(); }
	}
	
	@Override
	public int func_149645_b() { return Values.renderID; }
	
	@Override
	@SideOnly(Side.CLIENT)
	public int func_149720_d(IBlockAccess iBlockAccess, int x, int y, int z) { return 0; }
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		iconIndex[0] = iconRegister.func_94245_a("endertanks:tank_normal_tb");
		iconIndex[1] = iconRegister.func_94245_a("endertanks:tank_normal_s");
		iconIndex[2] = iconRegister.func_94245_a("endertanks:tank_private_tb");
		iconIndex[3] = iconRegister.func_94245_a("endertanks:tank_private_s");
		iconIndex[4] = iconRegister.func_94245_a("endertanks:tank_bands");
	}

	@Override
	public IIcon func_149691_a(int side, int metadata)
	{
		// Sides above 9 act as an offset icon index: side 12 gives iconIndex[2]. Every side from 0
		// to 9 shows the band texture. Only 10–14 stay inside the array.
		if (side > 9) { side -= 10; return iconIndex[side]; }
		
		return iconIndex[4];
	}
	
	@Override
	public boolean func_149662_c() { return false; }
	
	@Override
	public boolean func_149686_d() { return false; }
	
	@Override
	public int quantityDropped(int meta, int fortune, Random random) { return 1; }
	
	@Override
	public boolean func_149646_a(IBlockAccess blockAccess, int x, int y, int z, int side) { return true; }
	
	/**
	 * Fills dropList before the tile is removed: one tank item whose metadata is the hex code read
	 * as a number (code "a3f" gives 2623), then every upgrade item the tile holds.
	 */
	@Override
	public void func_149681_a(World world, int x, int y, int z, int metadata, EntityPlayer entityPlayer)
	{
		// Clearing first keeps an earlier tank's drops out of this one.
		dropList.clear();
		TileEntity tile = world.func_147438_o(x, y, z);
		
		if (tile instanceof TileEntityEnderTank) 
		{
			TileEntityEnderTank tankTile = (TileEntityEnderTank)tile;
			dropList.add(new ItemStack(this, 1, Integer.parseInt(tankTile.getCode(), 16)));
			dropList.addAll(tankTile.getAllUpgrades());
		}
		else { dropList.add(new ItemStack(this)); }
	}
	
	@Override
	public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune)
	{
		// A tank still standing, as in an explosion, had no harvest to fill the list for it.
		if (world.func_147438_o(x, y, z) instanceof TileEntityEnderTank) { func_149681_a(world, x, y, z, metadata, null); }
		// Returns the shared list itself; with the tile gone, the result is whatever func_149681_a
		// last put there.
		return dropList;
	}
	
	@Override
	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
	{
		TileEntityEnderTank tankTile = (TileEntityEnderTank)world.func_147438_o(x, y, z);
		// A missing tile gives no pick item; otherwise the item carries the same hex-derived
		// metadata as the harvest drop.
		if (tankTile == null) { return null; }
		return new ItemStack(this, 1, Integer.parseInt(tankTile.getCode(), 16));
	}
	
	@Override
	public void func_149726_b(World world, int x, int y, int z)
	{
		// Runs one pump cycle at once; the Random argument is not read, so null is passed.
		func_149674_a(world, x, y, z, null);
	}
	
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entityLiving, ItemStack itemStack)
	{
		func_149674_a(world, x, y, z, null);
	}
	
	@Override
	public void func_149695_a(World world, int x, int y, int z, Block neighbor)
	{
		func_149674_a(world, x, y, z, null);
	}
	
	@Override
	public void func_149674_a(World world, int x, int y, int z, Random random)
	{
		// Only the server moves fluid; on the client nothing happens and no repeat is requested.
		if (!world.field_72995_K)
		{
			// When this check fails nothing moves and no repeat is requested, so pumping stops
			// until placement, addition or a neighbour change calls in again.
			if (world.func_72864_z(x, y, z))
			{
				TileEntity thisTile = world.func_147438_o(x, y, z);
				
				if (thisTile != null && thisTile instanceof TileEntityEnderTank)
				{
					TileEntityEnderTank tankTile = (TileEntityEnderTank)thisTile;
					FluidTank thisTank = TankFunctions.getTank(tankTile.getOwnerID(), tankTile.getCode());
					FluidStack thisLiquid = thisTank.getFluid();
					
					TileEntity otherTile = world.func_147438_o(x, y + 1, z);
					int pumpCapacity = tankTile.getPumpCapacity();
					int moveAmount = pumpCapacity;
					
					if (otherTile != null && otherTile instanceof IFluidHandler)
					{
						// Caps the pull at free space: capacity 16000 holding 15500 with a 1000
						// pump pulls at most 500. A tank with null fluid takes the full pump
						// amount.
						if (thisLiquid != null  && thisTank.getCapacity() - thisLiquid.amount < moveAmount) { moveAmount = thisTank.getCapacity() - thisLiquid.amount; }
						
						// A simulated drain first, so nothing leaves the block above unless its
						// fluid is accepted.
						FluidStack getLiquid = ((IFluidHandler)otherTile).drain(ForgeDirection.DOWN, moveAmount, false);
						
						// Accepted when the tank has no fluid, holds the same fluid, or holds a
						// zero-amount stack of another fluid.
						if (getLiquid != null && (thisLiquid == null || getLiquid.isFluidEqual(thisLiquid) || thisLiquid.amount < 1))
						{
							getLiquid = ((IFluidHandler)otherTile).drain(ForgeDirection.DOWN, moveAmount, true);
							
							// A zero-amount stack is replaced by the drained one so the fluid type
							// can change; otherwise amounts add in place on the stack from
							// getFluid.
							if (thisLiquid != null && thisLiquid.amount != 0) { thisLiquid.amount += getLiquid.amount; }
							else { thisLiquid = getLiquid; }
							
							TankFunctions.updateTank(tankTile.getOwnerID(), tankTile.getCode(), thisLiquid);
						}
					}
					
					moveAmount = pumpCapacity;
					// Re-reads the tank, because updateTank above may have stored a different
					// stack.
					thisTank = TankFunctions.getTank(tankTile.getOwnerID(), tankTile.getCode());
					thisLiquid = thisTank.getFluid();
					otherTile = world.func_147438_o(x, y - 1, z);

					if (thisLiquid != null && thisTile != null && otherTile != null && otherTile instanceof IFluidHandler)
					{
						// Offers the lesser of pump capacity and contents: holding 300 with a 1000
						// pump offers 300.
						if (thisLiquid.amount < pumpCapacity) { moveAmount = thisLiquid.amount; }
						
						FluidStack placeLiquid = new FluidStack(thisLiquid.fluidID, moveAmount, thisLiquid.tag);
						// The simulated result is what gets subtracted: if the block below takes
						// 200 of 300, the tank keeps 100.
						int usedAmount = ((IFluidHandler)otherTile).fill(ForgeDirection.UP, placeLiquid, false);
						
						if (usedAmount > 0)
						{
							((IFluidHandler)otherTile).fill(ForgeDirection.UP, placeLiquid, true);
							thisLiquid.amount -= usedAmount;
							TankFunctions.updateTank(tankTile.getOwnerID(), tankTile.getCode(), thisLiquid);
						}
					}
				}
				
				// Passes this block and a delay of 20 to world.func_147464_a; reached whenever the
				// check above passes, even with no tile or no neighbour handlers.
				world.func_147464_a(x, y, z, this, 20);
			}
		}
	}
	
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		// Same inset as the constructor's bounds, offset to world coordinates.
		return AxisAlignedBB.func_72330_a(x + 0.125, y, z + 0.125, x + 0.875, y + 1.0, z + 0.875);
	}
	
	@Override
	public MovingObjectPosition func_149731_a(World world, int x, int y, int z, Vec3 start, Vec3 end)
	{
		// Traces against the full cube, then, for side-face hits, against the body and three
		// rings. It returns the nearest hit, with subHit 0 for the body and 1–3 for the rings from
		// top to bottom, and leaves the bounds on the chosen ring or on the body box.
		TileEntityEnderTank tankTile = (TileEntityEnderTank)world.func_147438_o(x, y, z);
		if (tankTile == null) { return null; }
		// Rings span 3/32 to 29/32 on X and Z, which is 1/32 wider each side than the 4/32–28/32
		// body. They are 2/32 high on centres 3/32 apart: ring 1 covers Y 0.5625–0.625, ring 2
		// 0.46875–0.53125, ring 3 0.375–0.4375.
		float ringMin = 3f/32f, ringMax = 29f/32f, ringOffset = 1f/32f, ringShift = 3f/32f;
		// The full cube decides whether the ray enters the block at all and on which face.
		func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		MovingObjectPosition fullblock = super.func_149731_a(world, x, y, z, start, end);
		if (fullblock == null) { return fullblock; }
		MovingObjectPosition areaHit = null;
		// A box whose hit point measures 100 or more from start by func_72436_e is never chosen.
		double hitDist = 100.0d;
		
		// Face indices 0 and 1 skip the band tests, so clicks on those faces never select a ring.
		if (fullblock.field_72310_e > 1)
		{
			for (byte codeBand = 0; codeBand < 4; codeBand++)
			{
				switch (codeBand)
				{
					case 0:
						func_149676_a(0.125f, 0.0f, 0.125f, 0.875f, 1.0f, 0.875f); // Make this the default so we have a valid block if the clicked spot is not in any band
						break;
					case 1:
						func_149676_a(ringMin, 0.5f + ringShift - ringOffset, ringMin, ringMax, 0.5f + ringShift + ringOffset, ringMax);
						break;
					case 2:
						func_149676_a(ringMin, 0.5f - ringOffset, ringMin, ringMax, 0.5f + ringOffset, ringMax);
						break;
					case 3:
						func_149676_a(ringMin, 0.5f - ringShift - ringOffset, ringMin, ringMax, 0.5f - ringShift + ringOffset, ringMax);
						break;
				}
				
				MovingObjectPosition ringHit = super.func_149731_a(world, x, y, z, start, end);
				if (ringHit != null)
				{
					ringHit.subHit = codeBand;
					double ringDist = ringHit.field_72307_f.func_72436_e(start);
					// The nearest box wins; because the rings stick out 1/32, a ring is reached
					// before the body where the two overlap.
					if (ringDist < hitDist) { hitDist = ringDist; areaHit = ringHit; }
				}
			}
			
			// A body hit falls through to the full-cube result; a ring hit is returned with the
			// bounds set to that ring.
			if (areaHit != null && areaHit.subHit > 0) 
			{
				switch (areaHit.subHit)
				{
					case 1:
						func_149676_a(ringMin, 0.5f + ringShift - ringOffset, ringMin, ringMax, 0.5f + ringShift + ringOffset, ringMax);
						break;
					case 2:
						func_149676_a(ringMin, 0.5f - ringOffset, ringMin, ringMax, 0.5f + ringOffset, ringMax);
						break;
					case 3:
						func_149676_a(ringMin, 0.5f - ringShift - ringOffset, ringMin, ringMax, 0.5f - ringShift + ringOffset, ringMax);
						break;
				}
				
				return areaHit;
			}
		}
		
		// Restores the normal inset box before returning the full-cube hit.
		func_149676_a(0.125f, 0.0f, 0.125f, 0.875f, 1.0f, 0.875f);
		return fullblock;
    }
	
	@Override
	public float func_149737_a(EntityPlayer entityPlayer, World world, int x, int y, int z)
	{
		TileEntityEnderTank tankTile = (TileEntityEnderTank)world.func_147438_o(x, y, z);
		// Players failing canEdit get -1.0 in place of the inherited value.
		return tankTile.canEdit(entityPlayer) ? super.func_149737_a(entityPlayer, world, x, y, z) : -1.0f;
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float posX, float posY, float posZ)
	{
		// Sneaking returns false at once. Otherwise the held item is tried in a fixed order:
		// filled container, empty container, then, on the server, claiming, capacity, pump and
		// dye. The first step that acts returns; if none acts, the server prints tank info.
		if (entityPlayer.func_70093_af()) { return false; }
		TileEntityEnderTank tankTile = (TileEntityEnderTank)world.func_147438_o(x, y, z);
		if (tankTile == null) { return false; }
		ItemStack currentItem = entityPlayer.field_71071_by.func_70448_g();
		
		if (currentItem != null)
		{
			if (FluidContainerRegistry.isFilledContainer(currentItem))
			{
				FluidStack containerLiquid = FluidContainerRegistry.getFluidForFilledItem(currentItem);
				// The fill is committed only on the server; the client gets the simulated amount,
				// so both sides change the held stack the same way.
				int usedAmmount = tankTile.fill(ForgeDirection.UP, containerLiquid, !world.field_72995_K);
				
				// Nothing is consumed when no fluid fit or when the player's field_75098_d
				// capability flag is set.
				if (usedAmmount != 0 && !entityPlayer.field_71075_bZ.field_75098_d)
				{
					// From a stack of several, the emptied container goes into the inventory.
					if (currentItem.field_77994_a > 1 && currentItem.func_77973_b().hasContainerItem(currentItem)) { entityPlayer.field_71071_by.func_70441_a(currentItem.func_77973_b().getContainerItem(currentItem)); }
					// For a single item consumeItem returns the emptied container, which then
					// takes the held slot.
					entityPlayer.field_71071_by.func_70299_a(entityPlayer.field_71071_by.field_70461_c, consumeItem(currentItem));
				}
				return true;
			}
			else if (FluidContainerRegistry.isEmptyContainer(currentItem))
			{
				FluidStack tankLiquid = tankTile.getTankInfo().fluid;
				if (tankLiquid != null)
				{
					// The tank's current fluid fills one container; the tank is drained afterwards
					// by the amount the filled container reports.
					ItemStack filledItem = FluidContainerRegistry.fillFluidContainer(tankLiquid, currentItem);
					if (filledItem != null && !entityPlayer.field_71075_bZ.field_75098_d)
					{
						if (currentItem.field_77994_a > 1) 
						{
							// Filling from a stack needs inventory room; with none, the call
							// returns false before anything is consumed or drained.
							if (!entityPlayer.field_71071_by.func_70441_a(filledItem)) { return false; }
							entityPlayer.field_71071_by.func_70299_a(entityPlayer.field_71071_by.field_70461_c, consumeItem(currentItem));
						}
						else 
						{
							entityPlayer.field_71071_by.func_70299_a(entityPlayer.field_71071_by.field_70461_c, consumeItem(currentItem));
							// A single container is replaced in the slot by the filled one,
							// overwriting consumeItem's result at once.
							entityPlayer.field_71071_by.func_70299_a(entityPlayer.field_71071_by.field_70461_c, filledItem);
						}
						
						// The drain is committed only on the server. With the capability flag set,
						// nothing is drained and control falls through to the checks below.
						tankTile.drain(ForgeDirection.DOWN, FluidContainerRegistry.getFluidForFilledItem(filledItem).amount, !world.field_72995_K);
						return true;
					}
				}
			}

			// The client stops here; claiming, upgrades, dyes and info are decided on the server.
			if (world.field_72995_K) { return true; }
			
			// Only a public tank can be claimed: a matching personal item makes the player owner,
			// and a copy of that item is stored.
			if (tankTile.isPublic())
			{
				for (ItemStack stack : Values.itemPersonal)
				{
					if (Function.areItemStacksEqual(currentItem, stack)) 
					{
						tankTile.setOwner(entityPlayer, stack.func_77946_l());
						
						if (!entityPlayer.field_71075_bZ.field_75098_d) { currentItem.field_77994_a--; }
						
						Function.syncTile(tankTile);
						return true;
					}
				}
			}
			
			// Players failing canEdit get no upgrade, dye change or info, though the click counts
			// as handled.
			if (!tankTile.canEdit(entityPlayer)) { return true; }
			short capacity = TankFunctions.getCapacityInBuckets(tankTile.getOwnerID(), tankTile.getCode());
			
			// A capacity item applies only if the total stays strictly below Values.tankSizeMax.
			// For example, with a max of 48, a tank at 44 rejects a 4-bucket item. Small items are
			// checked before large ones.
			if (capacity < Values.tankSizeMax)
			{
				short newValue = 0;
				
				if (newValue == 0 && capacity + Values.smallCapacity < Values.tankSizeMax)
				{
					for(ItemStack stack : Values.itemCapacitySmall)
					{
						if (Function.areItemStacksEqual(currentItem, stack)) { newValue = (short)Values.smallCapacity; break; }
					}
				}
				
				if (newValue == 0 && capacity + Values.largeCapacity < Values.tankSizeMax)
				{
					for(ItemStack stack : Values.itemCapacityLarge)
					{
						if (Function.areItemStacksEqual(currentItem, stack)) { newValue = (short)Values.largeCapacity; break; }
					}
				}
				
				if (newValue > 0)
				{
					TankFunctions.setCapacityInBuckets(tankTile.getOwnerID(), tankTile.getCode(), (short)(capacity + newValue));
					if (!entityPlayer.field_71075_bZ.field_75098_d) { currentItem.field_77994_a--; }
					String tankInfo = Localization.get("info.tank.capacity.msg");
					// Reports the capacity that TankFunctions.getCapacity returns after the new
					// bucket count is stored.
					tankInfo += " " + TankFunctions.getCapacity(tankTile.getOwnerID(), tankTile.getCode());
					Localization.addChat(entityPlayer, tankInfo);
					return true;
				}
			}
			
			// Pump items add upgrades until Values.tankPumpMax; the message shows the combined
			// pump capacity in mB.
			if (tankTile.getPumpUpgradeCount() < Values.tankPumpMax)
			{
				for (ItemStack stack : Values.itemPump)
				{
					if (Function.areItemStacksEqual(currentItem, stack)) 
					{
						tankTile.addPumpUpgrade(stack.func_77946_l());
						if (!entityPlayer.field_71075_bZ.field_75098_d) { currentItem.field_77994_a--; }
						String tankInfo = Localization.get("info.tank.pump.upgrade.msg");
						tankInfo += " " + tankTile.getPumpCapacity() + "mB";
						Localization.addChat(entityPlayer, tankInfo);
						Function.syncTile(tankTile);
						return true;
					}
				}
			}
			
			// Only server players get here, after the client return above; the ray is traced again
			// to learn which band was clicked.
			MovingObjectPosition areaHit = retraceBlock(world, (EntityPlayerMP)entityPlayer, x, y, z);
			if (areaHit == null) { return false; }
			
			// Bands 1–3 map to code characters 0–2, starting with the top ring.
			if (tankTile.canEdit(entityPlayer) && (areaHit.subHit >= 1 && areaHit.subHit <= 3))
			{
				String[] dyes = {"dyeWhite", "dyeOrange", "dyeMagenta", "dyeLightBlue", "dyeYellow", "dyeLime", "dyePink", "dyeGray", "dyeLightGray", "dyeCyan", "dyePurple", "dyeBlue", "dyeBrown", "dyeGreen", "dyeRed", "dyeBlack"};
				// The dye's position in this list becomes one hex digit. For example, scan 14
				// ("dyeRed") gives 'e', so a red dye on the middle ring turns code "a3f" into
				// "aef".
				for (byte scan = 0; scan < 16; scan++)
				{
					ArrayList<ItemStack> results = OreDictionary.getOres(dyes[scan]);
					for (ItemStack check : results)
					{
						if (OreDictionary.itemMatches(currentItem, check, true))
						{
							int ring = areaHit.subHit - 1;
							char color = Integer.toHexString(scan).charAt(0);
							char[] code = tankTile.getCode().toCharArray();
							
							// A dye that matches the band's current colour is not used; scanning
							// continues, and the click ends with the info message.
							if (code[ring] != color)
							{
								code[ring] = color;
								// Only the first three characters survive when the code is
								// rebuilt.
								tankTile.setCode(new StringBuilder().append(code[0]).append(code[1]).append(code[2]).toString());
								
								if (!entityPlayer.field_71075_bZ.field_75098_d) { currentItem.field_77994_a--; }
								
								Function.syncTile(tankTile);
								return true;
							}
						}
					}
				}
			}
		}
		
		// Reached with an empty hand or when no item step acted.
		if (!world.field_72995_K) 
		{
			sendTankInfo(entityPlayer, tankTile);
		}
		
		return true;
	}
	
	private ItemStack consumeItem(ItemStack stack)
	{
		// Takes one item from the stack: a single item becomes its container item, or null if it
		// has none. A larger stack is cut by one through func_77979_a and returned as the same
		// object.
		if (stack.field_77994_a == 1)
		{
			if (stack.func_77973_b().hasContainerItem(stack)) { return stack.func_77973_b().getContainerItem(stack); }
			
			return null;
		}
		
		stack.func_77979_a(1);
		return stack;
	}
	
	private MovingObjectPosition retraceBlock(World world, EntityPlayerMP thePlayer, int x, int y, int z) 
	{
        // Rebuilds the player's eye ray: eye height is added to the Y position and field_70129_M
        // subtracted.
        Vec3 headVec = Vec3.func_72443_a(thePlayer.field_70165_t, thePlayer.field_70163_u + thePlayer.func_70047_e() - thePlayer.field_70129_M, thePlayer.field_70161_v);
        Vec3 lookVec = thePlayer.func_70676_i(1.0F);
        // The ray runs as far as the reach that field_71134_c reports; the block's own ray trace,
        // func_149731_a for a tank, then sets subHit.
        double reach = thePlayer.field_71134_c.getBlockReachDistance();
        Vec3 endVec = headVec.func_72441_c(lookVec.field_72450_a * reach, lookVec.field_72448_b * reach, lookVec.field_72449_c * reach);
        
        return world.func_147439_a(x, y, z).func_149731_a(world, x, y, z, headVec, endVec);
    }
	
	private void sendTankInfo(EntityPlayer entityPlayer, TileEntityEnderTank tankTile)
	{
		FluidStack fluidStack = TankFunctions.getTank(tankTile.getOwnerID(), tankTile.getCode()).getFluid();
		// Info for a placed tank: header, reset code and line marker, fill level, pump capacity
		// and owner.
		String tankInfo = infoTankHeader(false) + "\u00a7r<br>" + infoTankData(fluidStack, tankTile.getOwnerID(), tankTile.getCode()) + " " + infoPump(tankTile.getPumpCapacity()) + " " + infoTankOwner(tankTile.getOwnerID());
		sendTankInfo(entityPlayer, tankInfo);
	}
	
	public static void sendTankInfo(EntityPlayer entityPlayer, FluidStack fluidStack, String owner, String code, boolean bucket)
	{
		// Same text without the pump part; bucket selects the bucket header instead of the tank
		// header.
		String tankInfo = infoTankHeader(bucket) + "\u00a7r<br>" + infoTankData(fluidStack, owner, code) + " " + infoTankOwner(owner);
		sendTankInfo(entityPlayer, tankInfo);
	}
	
	public static String infoTankData(FluidStack fluidStack, String owner, String code)
	{
		String info ="";
		
		// Amounts below 1 count as empty. Contents use float division but capacity uses integer
		// division, so 2500 of 16500 shows "2.5K / 16K".
		if (fluidStack != null && fluidStack.amount >= 1) 
		{
			info += fluidStack.amount / 1000f + "K / ";
			info += TankFunctions.getCapacity(owner, code) / 1000 + "K ";
			info += Localization.get("info.tank.amount.msg") + " ";
			info += fluidStack.getFluid().getLocalizedName(fluidStack);
		}
		else { info += Localization.get("info.tank.empty.msg"); }
		
		return info;
	}
	
	private static String infoTankHeader(boolean bucket)
	{
		return bucket ? Localization.get("info.bucket.header.msg") : Localization.get("info.tank.header.msg");
	}

	public static String infoTankOwner(String owner)
	{
		// Owners are tried in this order: the public owner "all", the online name map, the offline
		// name map (marked with !!), and any text that is not a UUID, cut to 20 characters and
		// marked with !!. A UUID found in neither map gets the not-found text.
		if (owner.equals("all")) { return "[-" + Localization.get("info.tank.public.msg") + "-]"; }
		else if (UUIDHelper.uuidLookup.containsKey(UUIDHelper.stringToUUID(owner))) { return "[-" + UUIDHelper.uuidLookup.get(UUIDHelper.stringToUUID(owner))  + "-]"; }
		else if (UUIDHelper.uuidLookupOffline.containsKey(UUIDHelper.stringToUUID(owner))) { return "[-!!" + UUIDHelper.uuidLookupOffline.get(UUIDHelper.stringToUUID(owner)) + "!!-]"; }
		else if (UUIDHelper.stringToUUID(owner) == null && !owner.isEmpty()) { return "[-!!" + owner.substring(0, owner.length() > 20 ? 20 : owner.length()) + "!!-]"; }

		return "[-!Name Not Found!-]";
	}
	
	private static String infoPump(int capacity)
	{
		// With capacity 1000 this gives "<", the pump message, then ": 1000mB>".
		return new StringBuilder().append("<").append(Localization.get("info.tank.pump.msg")).append(": ").append(capacity).append("mB").append(">").toString();
	}
	
	private static void sendTankInfo(EntityPlayer entityPlayer, String tankInfo)
	{
		// Every tank message goes out through Localization.addChat.
		Localization.addChat(entityPlayer, tankInfo);
	}
}
