/*
 * Holds a placed tank's code, its owner (either "all" or a player UUID), an optional personal item
 * and its pump upgrades. Every IFluidHandler call looks up the shared tank for (ownerID, code) in
 * TankFunctions, so all tiles with the same pair read and change one tank. Fills and drains that
 * move fluid are written back through updateTank. The same NBT writer is used for the world save
 * and for the description packet, so client tiles receive the code, owner and upgrades that way.
 */
package dallelin.endertanks.common.tileentity;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

import dallelin.endertanks.Values;
import dallelin.endertanks.common.misc.TankFunctions;
import dallelin.endertanks.common.misc.UUIDHelper;

/**
 * Holds a tank's code (three hex digits), its owner ("all" for a public tank, else the owner's UUID)
 * and its upgrades. The fluid is the shared tank of that owner and code in TankFunctions.
 */
public class TileEntityEnderTank extends TileEntity implements IFluidHandler
{
	/**
	 * These defaults make a public tank with code 000 until setCode or NBT loading changes them.
	 */
	private String code = "000";
	private String ownerID = "all";
	private ItemStack personalItem;
	private ArrayList<ItemStack> pumpUpgrades = new ArrayList<ItemStack>();
	
	public String getCode() { return code; }
	
	public void setCode(String code) { this.code = code; }
	
	public String getOwnerID() { return ownerID; }
	
	public boolean isPublic() { return ownerID.equals("all"); }
	
	/**
	 * Anyone may edit a public tank; a private tank needs the player's UUID string to equal
	 * ownerID exactly.
	 */
	public boolean canEdit(EntityPlayer entityPlayer) { return isPublic() || ownerID.equals(entityPlayer.func_110124_au().toString()); }
	
	// An owner that is no UUID, such as a player name from an older save, is an error.
	public boolean hasError() { return !isPublic() && UUIDHelper.stringToUUID(ownerID) == null; }
	
	/**
	 * The stack is kept so that getAllUpgrades can return it; a null stack records the owner
	 * without storing an item.
	 */
	public void setOwner(EntityPlayer entityPlayer, ItemStack stack)
	{
		ownerID = entityPlayer.func_110124_au().toString();
		personalItem = stack;
	}
	
	public int getPumpUpgradeCount() { return pumpUpgrades.size(); }
	
	public void addPumpUpgrade(ItemStack stack) { pumpUpgrades.add(stack); }
	
	/**
	 * One base step plus one per upgrade: with two pistons this gives 1000 × 3 = 3000 mB.
	 */
	public int getPumpCapacity() { return Values.tankPumpAmount * (pumpUpgrades.size() + 1); }
	
	/**
	 * Returns a new list, pump upgrades first and the personal item last, so adding to it or
	 * removing from it leaves the tile's own lists unchanged.
	 */
	public ArrayList<ItemStack> getAllUpgrades()
	{
		ArrayList<ItemStack> upgrades = new ArrayList<ItemStack>(pumpUpgrades);
		if (personalItem != null) { upgrades.add(personalItem); }
		return upgrades;
	}
	
	public FluidTankInfo getTankInfo() { return TankFunctions.getTank(ownerID, code).getInfo(); }
	
	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill)
	{
		FluidTank tank = TankFunctions.getTank(ownerID, code);
		int filled = tank.fill(resource, doFill);
		// Only a real fill that moved fluid is stored back, which also marks the saved data dirty;
		// a simulated fill (doFill false) stores nothing.
		if (doFill && filled > 0) { TankFunctions.updateTank(ownerID, code, tank.getFluid()); }
		return filled;
	}
	
	@Override
	public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain)
	{
		// Refuses a null request, and a request for a fluid the tank does not hold; an accepted
		// request drains by its amount only.
		if (resource == null || !resource.isFluidEqual(getTankInfo().fluid)) { return null; }
		return drain(from, resource.amount, doDrain);
	}
	
	@Override
	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain)
	{
		FluidTank tank = TankFunctions.getTank(ownerID, code);
		FluidStack drained = tank.drain(maxDrain, doDrain);
		if (doDrain && drained != null) { TankFunctions.updateTank(ownerID, code, tank.getFluid()); }
		return drained;
	}
	
	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid) { return true; }
	
	@Override
	public boolean canDrain(ForgeDirection from, Fluid fluid) { return true; }
	
	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection from) { return new FluidTankInfo[] { getTankInfo() }; }
	
	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		tag.func_74778_a("Code", code);
		tag.func_74778_a("Owner", ownerID);
		// Each item is written as its own compound. The pumps list is written even when it is
		// empty, so the reader always finds a list.
		if (personalItem != null) { tag.func_74782_a("Personal", personalItem.func_77955_b(new NBTTagCompound())); }
		NBTTagList pumps = new NBTTagList();
		for (ItemStack stack : pumpUpgrades) { pumps.func_74742_a(stack.func_77955_b(new NBTTagCompound())); }
		tag.func_74782_a("Pumps", pumps);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		code = tag.func_74779_i("Code");
		ownerID = tag.func_74779_i("Owner");
		personalItem = tag.func_74764_b("Personal") ? ItemStack.func_77949_a(tag.func_74775_l("Personal")) : null;
		// Cleared before reading, so a reload or a repeated description packet does not add to the
		// old upgrades.
		pumpUpgrades.clear();
		NBTTagList pumps = tag.func_150295_c("Pumps", 10);
		for (int i = 0; i < pumps.func_74745_c(); i++) { pumpUpgrades.add(ItemStack.func_77949_a(pumps.func_150305_b(i))); }
	}
	
	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound tag = new NBTTagCompound();
		func_145841_b(tag);
		// The whole save tag goes into the packet, and onDataPacket loads it with the same reader.
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, tag);
	}
	
	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) { func_145839_a(packet.func_148857_g()); }
}
