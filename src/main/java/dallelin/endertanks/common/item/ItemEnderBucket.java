/*
 * An item that moves liquid in FluidContainerRegistry.BUCKET_VOLUME units between the world and a
 * shared tank named by an owner string and a three-digit hex code taken from the stack's value.
 * Using it while sneaking on Values.blockEnderTank copies that tank's code and owner into a new
 * stack. Sneaking on anything else empties liquid through placeLiquid. Otherwise pickupLiquid
 * pulls liquid in, and if that fails the tank's contents are reported. Every transfer reads the
 * tank with TankFunctions.getTank and writes the changed FluidStack back with
 * TankFunctions.updateTank, keyed by getOwner and getCode. Rendering draws five passes, three of
 * them tinted by colours picked from the code's digits.
 */
package dallelin.endertanks.common.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.IFluidBlock;
import net.minecraftforge.fluids.IFluidHandler;

import dallelin.core.Function;
import dallelin.core.Localization;
import dallelin.endertanks.Values;
import dallelin.endertanks.common.block.BlockEnderTank;
import dallelin.endertanks.common.misc.RecipeRegistry;
import dallelin.endertanks.common.misc.TankFunctions;
import dallelin.endertanks.common.misc.UUIDHelper;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

public class ItemEnderBucket extends Item
{
	
	byte withupdate = 3; // Update on block and neighbor edit
	byte withoutupdate = 0; // No update on block and neighbor edit
	
	/**
	 * Filled by func_94581_a, with indexes 0 to 5 matching what getIcon returns for each pass.
	 */
	private IIcon[] iconIndex = new IIcon[6];
	
	public ItemEnderBucket()
	{
		func_77655_b("dallelin.endertanks.bucket");
		field_77777_bU = 1;
		field_77787_bX = true;
		func_77637_a(Values.tabEnderTanks);
	}

	@Override
	public void func_150895_a(Item item, CreativeTabs tab, List list)
	{
		// One stack of size 1 is listed for each value in RecipeRegistry.damageValues.
		for (int value : RecipeRegistry.damageValues)
		{
			list.add(new ItemStack(item, 1, value));
		}
	}
	
	@Override
	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer entityPlayer)
	{
		boolean isSneaking = entityPlayer.func_70093_af();
		// The ray trace flag is the opposite of sneaking, so the trace setting used for pickup
		// differs from the one used to link or place.
		MovingObjectPosition blockHit = this.func_77621_a(world, entityPlayer, !isSneaking);

		if (isSneaking && blockHit != null)
		{
			if (world.func_147439_a(blockHit.field_72311_b, blockHit.field_72312_c, blockHit.field_72309_d) == Values.blockEnderTank)
			{
				// The cast relies on the block check above, with the tile entity at that position
				// expected to be a TileEntityEnderTank.
				TileEntityEnderTank tankTile = (TileEntityEnderTank) world.func_147438_o(blockHit.field_72311_b, blockHit.field_72312_c, blockHit.field_72309_d);
				
				if(tankTile.hasError())
				{
					if (!world.field_72995_K) Localization.addChat(entityPlayer, Localization.get("error.bucket.nolink2.msg"));
				}
				else if(tankTile.canEdit(entityPlayer))
				{
					// The returned stack replaces the held one. Its value is the tank's hex code
					// parsed back, so "0ff" gives 255, and the tank's owner ID is copied onto it.
					ItemStack newStack = new ItemStack(this, 1, Integer.parseInt(tankTile.getCode(), 16));
					setOwner(newStack, tankTile.getOwnerID());
					return newStack;
				}
				else
				{
					if (!world.field_72995_K) Localization.addChat(entityPlayer, Localization.get("error.bucket.nolink.msg"));
				}
			}
			else
			{
				placeLiquid(itemStack, entityPlayer, world, blockHit);
			}
		}
		else if (blockHit == null || !pickupLiquid(itemStack, entityPlayer, world, blockHit))
		{
			if (!world.field_72995_K)
			{
				// Send Tank Info
				FluidTank bucketTank = TankFunctions.getTank(getOwner(itemStack), getCode(itemStack));
				FluidStack bucketLiquid = bucketTank.getFluid();
				BlockEnderTank.sendTankInfo(entityPlayer, bucketLiquid, getOwner(itemStack), getCode(itemStack), true);
			}
		}

		return itemStack;
	}
	
	private boolean pickupLiquid(ItemStack itemStack, EntityPlayer entityPlayer, World world, MovingObjectPosition blockHit)
	{
		// Pickup has two paths. A tile entity implementing IFluidHandler is drained through its
		// side. Any other hit block is taken as a fluid block. True is returned once the liquid
		// matches, even on the side where world.field_72995_K is set and nothing is moved.
		TileEntity te = world.func_147438_o(blockHit.field_72311_b, blockHit.field_72312_c, blockHit.field_72309_d);
		FluidTank bucketTank = TankFunctions.getTank(getOwner(itemStack), getCode(itemStack));
		FluidStack bucketLiquid = bucketTank.getFluid();
		
		int getAmmount = FluidContainerRegistry.BUCKET_VOLUME;
		
		if (te != null && te instanceof IFluidHandler)
		{
			// Check capacity; adjust needed amount for capacity
			if (bucketLiquid != null && (bucketLiquid.amount + getAmmount) > bucketTank.getCapacity()) 
			{
				// This asks only for the room left. For example, a tank of capacity 10000 holding
				// 9800 requests 200 instead of 1000.
				getAmmount = bucketTank.getCapacity() - bucketLiquid.amount;
			}
			
			// Check if can pull liquid
			FluidStack getLiquid = ((IFluidHandler) te).drain(ForgeDirection.getOrientation(blockHit.field_72310_e), getAmmount, false);
			if (getLiquid == null) return false; // Nothing to pull
			// The real drain later asks for exactly what this simulated drain offered.
			getAmmount = getLiquid.amount;
			
			// Match liquid
			if (entityPlayer.field_71075_bZ.field_75098_d || (bucketLiquid == null || bucketLiquid.amount == 0) || (getLiquid.isFluidEqual(bucketLiquid)))
			{
				if (!world.field_72995_K)
				{
					// Move liquid
					((IFluidHandler) te).drain(ForgeDirection.getOrientation(blockHit.field_72310_e), getAmmount, true);
					
					if (!entityPlayer.field_71075_bZ.field_75098_d)
					{
						// An empty tank takes the drained stack itself, while a filled one only
						// grows by the drained amount.
						if (bucketLiquid == null || bucketLiquid.amount == 0) bucketLiquid = getLiquid;
						else bucketLiquid.amount = bucketLiquid.amount + getAmmount;
						
						TankFunctions.updateTank(getOwner(itemStack), getCode(itemStack), bucketLiquid);
					}
				}
				return true;
			}
		}
		else
		{
			// Check capacity
			if (bucketLiquid != null && (bucketLiquid.amount + getAmmount) > bucketTank.getCapacity()) 
			{
				return false;
			}
			
			if (blockHit.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK)
			{
				// If world.func_72962_a refuses this player at this position, nothing is picked
				// up.
				if (!world.func_72962_a(entityPlayer, blockHit.field_72311_b, blockHit.field_72312_c, blockHit.field_72309_d)) 
				{
					return false;
				}

				Block block = world.func_147439_a(blockHit.field_72311_b, blockHit.field_72312_c, blockHit.field_72309_d);
				
				FluidStack getLiquid = null;
				// An IFluidBlock is asked for a simulated drain. Any other block counts as one
				// bucket volume of the fluid registered for it, or as nothing if none is
				// registered.
				if (block instanceof IFluidBlock) getLiquid = ((IFluidBlock) block).drain(world, blockHit.field_72311_b, blockHit.field_72312_c, blockHit.field_72309_d, false);
				else
				{
					Fluid fluid = FluidRegistry.lookupFluidForBlock(block);
					if (fluid != null) getLiquid = new FluidStack(fluid, FluidContainerRegistry.BUCKET_VOLUME);
				}
				
				if (getLiquid != null && (entityPlayer.field_71075_bZ.field_75098_d 
						|| (bucketLiquid == null || bucketLiquid.amount == 0) || (getLiquid.isFluidEqual(bucketLiquid))))
				{
					if (!world.field_72995_K)
					{
						// Non-IFluidBlock sources are removed from the world whole, matching the
						// full bucket volume credited above.
						if (block instanceof IFluidBlock) ((IFluidBlock) block).drain(world, blockHit.field_72311_b, blockHit.field_72312_c, blockHit.field_72309_d, true);
						else Function.removeBlock(world, blockHit.field_72311_b, blockHit.field_72312_c, blockHit.field_72309_d, true);
						
						if (!entityPlayer.field_71075_bZ.field_75098_d) 
						{
							if (bucketLiquid == null || bucketLiquid.amount == 0) bucketLiquid = getLiquid;
							else bucketLiquid.amount = bucketLiquid.amount + getLiquid.amount;
							
							TankFunctions.updateTank(getOwner(itemStack), getCode(itemStack), bucketLiquid);
						}
					}
					
					return true;
				}
			}
		}
		
		return false;
	}
	
	private void placeLiquid(ItemStack itemStack, EntityPlayer entityPlayer, World world, MovingObjectPosition blockHit)
	{
		TileEntity te = world.func_147438_o(blockHit.field_72311_b, blockHit.field_72312_c, blockHit.field_72309_d);
		FluidTank bucketTank = TankFunctions.getTank(getOwner(itemStack), getCode(itemStack));
		FluidStack bucketLiquid = bucketTank.getFluid();
		
		// An empty or zero-amount tank places nothing and returns at once.
		if (bucketLiquid == null || bucketLiquid.amount == 0) return; // Nothing in the bucket to place
		
		int placeAmmount = FluidContainerRegistry.BUCKET_VOLUME;
		if (te != null && te instanceof IFluidHandler)
		{
			// Check if can fill
			if (!entityPlayer.field_71075_bZ.field_75098_d && ((bucketLiquid.amount - placeAmmount) < 0)) 
			{
				placeAmmount = bucketLiquid.amount;
			}
			
			FluidStack placeLiquid = new FluidStack(bucketLiquid.fluidID, placeAmmount, bucketLiquid.tag);
			int amountUsed = ((IFluidHandler) te).fill(ForgeDirection.getOrientation(blockHit.field_72310_e), placeLiquid, false);
			if (amountUsed > 0)
			{
				if (!world.field_72995_K)
				{
					// Move liquid
					((IFluidHandler) te).fill(ForgeDirection.getOrientation(blockHit.field_72310_e), placeLiquid, true);
					
					if (!entityPlayer.field_71075_bZ.field_75098_d)
					{
						// The amount taken off the tank is the amount the simulated fill accepted,
						// not the amount offered.
						bucketLiquid.amount = bucketLiquid.amount - amountUsed;
						TankFunctions.updateTank(getOwner(itemStack), getCode(itemStack), bucketTank.getFluid());
					}
				}
			}
		}
		else
		{
			if (blockHit.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK) return;
			
			// Placing into the world needs a full bucket volume unless field_75098_d is set, so
			// 600 stored places nothing.
			if (!entityPlayer.field_71075_bZ.field_75098_d && ((bucketLiquid.amount - placeAmmount) < 0)) return;
			
			// These are offsets from the hit block toward the face that was hit, indexed by side 0
			// to 5. Hitting side 1 at (10,64,5) targets (10,65,5).
			byte[][] mapSide = new byte[][]
		    {
		        {  0, -1,  0 },
		        {  0,  1,  0 },
		        {  0,  0, -1 },
		        {  0,  0,  1 },
		        { -1,  0,  0 },
		        {  1,  0,  0 } 
		    };
			
			int spotX = blockHit.field_72311_b + mapSide[blockHit.field_72310_e][0];
			int spotY = blockHit.field_72312_c + mapSide[blockHit.field_72310_e][1];
			int spotZ = blockHit.field_72309_d + mapSide[blockHit.field_72310_e][2];
			
			if (!entityPlayer.func_82247_a(spotX, spotY, spotZ, blockHit.field_72310_e, itemStack)) return;
			
			// Placement continues only if func_147437_c holds for the target spot, or if its
			// block's material returns false from func_76220_a.
			if (!(world.func_147437_c(spotX, spotY, spotZ) || !world.func_147439_a(spotX, spotY, spotZ).func_149688_o().func_76220_a())) return;
			
			FluidStack placeLiquid = new FluidStack(bucketLiquid.fluidID, placeAmmount, bucketLiquid.tag);
			// When world.field_73011_w.field_76575_d is set and the fluid's block is
			// Blocks.field_150355_j, no block is placed. Instead a fizz sound plays at a point
			// near the player, eight "largesmoke" particles spawn in the target spot, and the
			// server still takes the liquid from the tank.
			if (world.field_73011_w.field_76575_d && placeLiquid.getFluid().getBlock() == Blocks.field_150355_j)
			{
				double dX = entityPlayer.field_70169_q + (entityPlayer.field_70165_t - entityPlayer.field_70169_q) + 0.5D;
		        double dY = entityPlayer.field_70167_r + (entityPlayer.field_70163_u - entityPlayer.field_70167_r) * 1.62D - entityPlayer.field_70129_M + 0.5D;
		        double dZ = entityPlayer.field_70166_s + (entityPlayer.field_70161_v - entityPlayer.field_70166_s) + 0.5D;
		        world.func_72908_a(dX, dY, dZ, "random.fizz", 0.5F, 2.6F + (world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 0.8F);
		 
		        for (int i = 0; i < 8; ++i)
		        {
		        	world.func_72869_a("largesmoke", spotX + Math.random(), spotY + Math.random(), spotZ + Math.random(), 0.0D, 0.0D, 0.0D);
		        }
		        
		        if (!world.field_72995_K && !entityPlayer.field_71075_bZ.field_75098_d)
				{
					bucketLiquid.amount = bucketLiquid.amount - placeAmmount;
					TankFunctions.updateTank(getOwner(itemStack), getCode(itemStack), bucketTank.getFluid());
				}
			}
			else if (!world.field_72995_K)
			{
				// A registered container is filled with the liquid, and that container item's own
				// use method is run to do the placing. The tank is debited only if that call hands
				// back a stack equal to the empty container.
				ItemStack emptyBucket = new ItemStack(Items.field_151133_ar);
				ItemStack phantombucket = FluidContainerRegistry.fillFluidContainer(placeLiquid, emptyBucket);
				
				// Null means no container is registered for this fluid, so nothing is placed.
				if (phantombucket != null)
				{
					ItemStack returnBucket = phantombucket.func_77973_b().func_77659_a(phantombucket, world, entityPlayer);
					if (ItemStack.func_77989_b(returnBucket, emptyBucket))
					{
						if (!entityPlayer.field_71075_bZ.field_75098_d)
						{
							bucketLiquid.amount = bucketLiquid.amount - placeAmmount;
							TankFunctions.updateTank(getOwner(itemStack), getCode(itemStack), bucketTank.getFluid());
						}
					}
				}
			}
		}
	}

	private void setOwner(ItemStack itemStack, String owner)
	{
		// The stack's tag compound is created on first use, and the owner is kept under the key
		// "Owner".
		if (itemStack.field_77990_d == null) itemStack.field_77990_d = new NBTTagCompound();
		itemStack.field_77990_d.func_74778_a("Owner", owner);
	}
	
	private String getOwner(ItemStack itemStack)
	{
		// A missing tag or key is written as "all" and returned. This changes the stack, even when
		// called from tooltip or icon code.
		if (itemStack.field_77990_d == null || !itemStack.field_77990_d.func_74764_b("Owner"))
		{
			setOwner(itemStack, "all");
			return "all";
		}
		
		String owner = itemStack.field_77990_d.func_74779_i("Owner");
		
		// This is not a valid owner, reset
		if (!owner.equals("all") && UUIDHelper.stringToUUID(owner) == null)
		{
			setOwner(itemStack, "all");
			return "all";
		}
		
		return owner;
	}
	
	private String getCode(ItemStack itemStack)
	{
		// This gives the same three-digit padding as the placed tank uses. Values above 4095 give
		// more digits, of which getColorForBand reads only the first three.
		String code = Integer.toHexString(itemStack.func_77960_j());
        while (code.length() < 3) { code = "0" + code; }
        
        return code;
	}
	
	private int getColorForBand(ItemStack itemStack, int band)
	{
		String code = getCode(itemStack);
		
		int[] colors = new int[3];
		
		// Each hex digit indexes Values.colorValues. For code "1a3", the entries used are 1, 10
		// and 3. Negative colours are negated and then capped at 16777215, the largest 24-bit RGB
		// value.
		for (byte scan = 0; scan < 3; scan++)
		{
			int value = Integer.parseInt("" + code.charAt(scan), 16);
			int color = Values.colorValues[value];
			if (color < 0) color = 0 - color;
			if (color > 16777215) color = 16777215;
			colors[scan] = color; 
		}
		
		return colors[band];
	}
	
	@Override
	public void func_77624_a(ItemStack itemStack, EntityPlayer entityPlayer, List list, boolean par4)
	{
		list.add(Localization.get("info.tank.code.msg")+" "+getCode(itemStack).toUpperCase());
		
        // The owner line is added only for stacks not shared as "all".
        if (!getOwner(itemStack).equals("all")) list.add("[-" + getOwner(itemStack) + "-]");
	}
	
	//### Textures ###/
		
	@SideOnly(Side.CLIENT)
	@Override
    public void func_94581_a(IIconRegister iconRegister)
    {
		iconIndex[0] = iconRegister.func_94245_a("endertanks:bucket_base");
		iconIndex[1] = iconRegister.func_94245_a("endertanks:bucket_normal");
		iconIndex[2] = iconRegister.func_94245_a("endertanks:bucket_private");
		iconIndex[3] = iconRegister.func_94245_a("endertanks:bucket_band1");
		iconIndex[4] = iconRegister.func_94245_a("endertanks:bucket_band2");
		iconIndex[5] = iconRegister.func_94245_a("endertanks:bucket_band3");
    }
	
	@SideOnly(Side.CLIENT)
	@Override
	public IIcon getIcon(ItemStack itemStack, int pass)
	{
		// Pass 0 draws the base, and pass 1 chooses the normal or private icon by owner. Passes 2
		// to 4 draw the three bands, which func_82790_a tints.
		switch (pass)
		{
			case 1:
			{
				if (getOwner(itemStack).equals("all")) return iconIndex[1];
				else return iconIndex[2];
			}
			case 2: { return iconIndex[3]; }
			case 3: { return iconIndex[4]; }
			case 4: { return iconIndex[5]; }
			case 0:
			default:{ return iconIndex[0]; }
		}
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean func_77623_v()
	{
		return true;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public int getRenderPasses(int metadata)
	{
		// Five passes, 0 to 4, as handled by getIcon and func_82790_a.
		return 5;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public int func_82790_a(ItemStack itemStack, int pass)
	{
		// Band passes take the colour of the matching code digit. The base and owner passes use
		// 16777215, so they are left untinted.
		switch (pass)
		{
			case 2: { return getColorForBand(itemStack, 0); }
			case 3: { return getColorForBand(itemStack, 1); }
			case 4: { return getColorForBand(itemStack, 2); }
			case 0:
			case 1:
			default:{ return 16777215; }
		}
	}
}
