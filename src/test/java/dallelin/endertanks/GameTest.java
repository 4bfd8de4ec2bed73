package dallelin.endertanks;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.jupiter.api.BeforeEach;

import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

/** Starts the mod through the loader as the host does, with a world and a logged-in player, Alice. */
abstract class GameTest
{
	protected World world;
	protected EntityPlayerMP alice;
	protected Block tank;
	
	@BeforeEach
	void setUp() throws Exception { start(Side.SERVER); }
	
	protected void start(Side side) throws Exception
	{
		Loader.load(EnderTanks.class.getName(), side);
		world = new World(side == Side.CLIENT, new MapStorage());
		alice = join("Alice");
		tank = Values.blockEnderTank;
	}
	
	protected static EntityPlayerMP join(String name)
	{
		EntityPlayerMP player = new EntityPlayerMP(name);
		FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
		lookAt(player, 64.3);
		return player;
	}
	
	/** Stands the player at z -1.5 facing +z, at the tank on (0, 64, 0), with the eyes at that height. */
	protected static void lookAt(EntityPlayer player, double eyeY) { player.func_70012_b(0.5, eyeY - 1.62, -1.5, 0, 0); }
	
	protected TileEntityEnderTank place(int x, int y, int z, int damage)
	{
		ItemStack stack = new ItemStack(tank, 1, damage);
		((ItemBlock)stack.func_77973_b()).placeBlockAt(stack, alice, world, x, y, z, 1, 0.5F, 1, 0.5F, 0);
		return (TileEntityEnderTank)world.func_147438_o(x, y, z);
	}
	
	/** The player right-clicks the tank on (0, 64, 0) holding the stack. */
	protected boolean use(EntityPlayer player, ItemStack held)
	{
		player.field_71071_by.func_70299_a(0, held);
		return tank.func_149727_a(world, 0, 64, 0, player, 2, 0.5F, 0.5F, 0);
	}
	
	/** Gives the tile an owner that is no UUID, as an older save does. */
	protected static void giveOldOwner(TileEntityEnderTank tile)
	{
		NBTTagCompound tag = new NBTTagCompound();
		tile.func_145841_b(tag);
		tag.func_74778_a("Owner", "Steve");
		tile.func_145839_a(tag);
	}
	
	protected static FluidStack water(int amount) { return new FluidStack(FluidRegistry.WATER, amount); }
}
