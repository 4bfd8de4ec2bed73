/*
 * Tests the tank block and its tile, mostly through right-clicks on (0, 64, 0) and direct fluid
 * calls. It checks codes taken from item damage, filling and emptying containers, the info chat,
 * privacy through a diamond, capacity and pump upgrades, dye colouring, powered pumping, drops,
 * owner names and reloading saved data. Public tanks with the same code share their fluid, so
 * amounts are read from a tile or from TankFunctions rather than from one block. Chat is checked
 * by index, because each info message starts with a header line.
 */
package dallelin.endertanks;

import static org.junit.jupiter.api.Assertions.*;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.jupiter.api.Test;

import dallelin.endertanks.common.block.BlockEnderTank;
import dallelin.endertanks.common.misc.TankFunctions;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

class TankTest extends GameTest
{
	private static int amount(TileEntityEnderTank tile)
	{
		FluidStack fluid = tile.getTankInfo().fluid;
		return fluid == null ? 0 : fluid.amount;
	}
	
	@Test
	void aPlacedTankTakesTheItemsDamageAsItsCode()
	{
		// Damage 10 becomes "00a". 5000 is past 0xfff (4095), and the code comes out as "fff".
		assertEquals("00a", place(0, 64, 0, 10).getCode());
		assertEquals("fff", place(1, 64, 0, 5000).getCode());
		List<String> tooltip = new ArrayList<String>();
		Item.func_150898_a(tank).func_77624_a(new ItemStack(tank, 1, 10), alice, tooltip, false);
		assertEquals(Arrays.asList("Code: 00A"), tooltip);
	}
	
	@Test
	void aWaterBucketFillsTheSharedTankOfThatCode()
	{
		place(0, 64, 0, 0);
		TileEntityEnderTank sameCode = place(5, 64, 0, 0), otherCode = place(6, 64, 0, 1);
		// The tanks at x 0 and x 5 share code 000, so water poured into the first shows in the
		// second but not in the code 001 tank.
		assertTrue(use(alice, new ItemStack(Items.field_151131_as)));
		assertEquals(1000, TankFunctions.getTank("all", "000").getFluid().amount);
		assertSame(Items.field_151133_ar, alice.field_71071_by.func_70448_g().func_77973_b());
		assertEquals(1000, amount(sameCode));
		assertEquals(0, amount(otherCode));
	}
	
	@Test
	void anEmptyBucketIsFilledFromTheTank()
	{
		place(0, 64, 0, 0).fill(ForgeDirection.UP, water(3000), true);
		use(alice, new ItemStack(Items.field_151133_ar));
		assertSame(Items.field_151131_as, alice.field_71071_by.func_70448_g().func_77973_b());
		// From a stack, the filled bucket goes into the inventory; when it does not fit, nothing changes.
		use(alice, new ItemStack(Items.field_151133_ar, 3, 0));
		assertEquals(2, alice.field_71071_by.func_70448_g().field_77994_a);
		assertSame(Items.field_151131_as, alice.field_71071_by.field_70462_a[1].func_77973_b());
		// With slots 1 to 35 full of stone there is no room for a filled bucket, so the use
		// returns false and the tank keeps its 1000 mB.
		for (int slot = 1; slot < 36; slot++) { alice.field_71071_by.func_70299_a(slot, new ItemStack(Blocks.field_150348_b, 64, 0)); }
		assertFalse(use(alice, new ItemStack(Items.field_151133_ar, 2, 0)));
		assertEquals(2, alice.field_71071_by.func_70448_g().field_77994_a);
		assertEquals(1000, TankFunctions.getTank("all", "000").getFluid().amount);
		// Another registered container takes its own volume.
		Item cell = new Item(), waterCell = new Item();
		// A container registered for 250 mB takes only that much, leaving 1000 − 250 = 750.
		FluidContainerRegistry.registerFluidContainer(water(250), new ItemStack(waterCell), new ItemStack(cell));
		use(alice, new ItemStack(cell));
		assertSame(waterCell, alice.field_71071_by.func_70448_g().func_77973_b());
		assertEquals(750, TankFunctions.getTank("all", "000").getFluid().amount);
	}
	
	@Test
	void rightClickingShowsTheTanksInformation()
	{
		place(0, 64, 0, 0);
		use(alice, null);
		// An empty tank with the base pump rate of 1000 mB and a public owner; the header comes
		// first.
		assertEquals(Arrays.asList("\u00a75[Ender Tank]\u00a7r", "Empty <Pump: 1000mB> [-Public-]"), alice.chat);
		TankFunctions.updateTank("all", "000", water(1500));
		use(alice, new ItemStack(Blocks.field_150348_b));
		// Index 3, because the second click adds another header at index 2 and then the info line.
		assertEquals("1.5K / 16K of Water <Pump: 1000mB> [-Public-]", alice.chat.get(3));
	}
	
	@Test
	void aDiamondMakesTheTankPrivateToThePlayer()
	{
		TileEntityEnderTank tile = place(0, 64, 0, 0);
		ItemStack diamonds = new ItemStack(Items.field_151045_i, 2, 0);
		// One of the two diamonds is taken as the personal item, and the owner becomes Alice's
		// UUID.
		use(alice, diamonds);
		assertEquals(alice.func_110124_au().toString(), tile.getOwnerID());
		assertEquals(1, diamonds.field_77994_a);
		EntityPlayerMP bob = join("Bob");
		ItemStack pearl = new ItemStack(Items.field_151079_bi);
		// Bob's pearl, his red dye aimed at a band, and the diamonds all fail on Alice's tank:
		// nothing is used up, and the code and owner stay as they were.
		use(bob, pearl);
		lookAt(bob, 64.59);
		use(bob, new ItemStack(Items.field_151100_aR, 1, 1));
		use(bob, diamonds);
		assertEquals(1, pearl.field_77994_a);
		assertEquals(1, diamonds.field_77994_a);
		assertEquals("000", tile.getCode());
		assertEquals(alice.func_110124_au().toString(), tile.getOwnerID());
		// func_149737_a follows the same owner rule: -1 for Bob and a positive value for Alice.
		assertEquals(-1.0F, tank.func_149737_a(bob, world, 0, 64, 0));
		assertTrue(tank.func_149737_a(alice, world, 0, 64, 0) > 0);
		use(alice, null);
		assertEquals("Empty <Pump: 1000mB> [-Alice-]", alice.chat.get(1));
	}
	
	@Test
	void pearlsAndEyesRaiseTheSharedCapacityBelowTheMost()
	{
		place(0, 64, 0, 0);
		// A pearl adds 16 buckets and an eye adds 64: 16 + 16 = 32, then 32 + 64 = 96 buckets,
		// shown in mB.
		use(alice, new ItemStack(Items.field_151079_bi));
		use(alice, new ItemStack(Items.field_151061_bv));
		assertEquals(Arrays.asList("Capacity now (mB) 32000", "Capacity now (mB) 96000"), alice.chat);
		// At 240 buckets another 16 would reach exactly 256, the most allowed, yet the pearl is
		// refused, so the capacity is kept below tankSizeMax.
		TankFunctions.setCapacityInBuckets("all", "000", (short)(Values.tankSizeMax - Values.smallCapacity));
		ItemStack pearl = new ItemStack(Items.field_151079_bi);
		use(alice, pearl);
		assertEquals(1, pearl.field_77994_a);
		assertEquals(Values.tankSizeMax - Values.smallCapacity, TankFunctions.getCapacityInBuckets("all", "000"));
	}
	
	@Test
	void pistonsRaiseThePumpRateUpToTheMost()
	{
		TileEntityEnderTank tile = place(0, 64, 0, 0);
		ItemStack pistons = new ItemStack(Blocks.field_150331_J, 8, 0);
		// Five uses of the piston stack: the first four are accepted, and the fifth would pass
		// tankPumpMax and is refused.
		for (int i = 0; i <= Values.tankPumpMax; i++) { use(alice, pistons); }
		assertEquals("Pump rate now 2000mB", alice.chat.get(0));
		assertEquals(Values.tankPumpMax, tile.getPumpUpgradeCount());
		assertEquals(8 - Values.tankPumpMax, pistons.field_77994_a);
		assertEquals(Values.tankPumpAmount * (Values.tankPumpMax + 1), tile.getPumpCapacity());
	}
	
	@Test
	void aDyeColoursTheBandThePlayerLooksAt()
	{
		TileEntityEnderTank tile = place(0, 64, 0, 0);
		ItemStack red = new ItemStack(Items.field_151100_aR, 2, 1);
		// An eye height of 64.59 aims at the first band and 64.40625 at the last. Dye damage 1
		// sets the first digit to e, damage 0 sets the last digit to f, and the middle digit stays
		// 0.
		lookAt(alice, 64.59);
		use(alice, red);
		lookAt(alice, 64.40625);
		use(alice, new ItemStack(Items.field_151100_aR, 1, 0));
		assertEquals("e0f", tile.getCode());
		// The colour already set uses no dye.
		lookAt(alice, 64.59);
		use(alice, red);
		assertEquals(1, red.field_77994_a);
		assertEquals("e0f", tile.getCode());
	}
	
	@Test
	void aPoweredTankPullsFromAboveAndPushesBelow()
	{
		// A column of three tanks with codes 001 above, 000 in the middle and 002 below; only the
		// middle position is powered.
		TileEntityEnderTank above = place(0, 65, 0, 1), middle = place(0, 64, 0, 0), below = place(0, 63, 0, 2);
		above.fill(ForgeDirection.UP, water(3000), true);
		world.powered.add(Arrays.asList(0, 64, 0));
		tank.func_149695_a(world, 0, 64, 0, Blocks.field_150350_a);
		world.runScheduledUpdates();
		assertEquals(1000, amount(above));
		assertEquals(0, amount(middle));
		assertEquals(2000, amount(below));
		// Pulls no more than the free space; pushes nothing into a full tank.
		middle.fill(ForgeDirection.UP, water(15500), true);
		below.fill(ForgeDirection.UP, water(14000), true);
		world.runScheduledUpdates();
		assertEquals(500, amount(above));
		assertEquals(16000, amount(middle));
		// Unpowered, it does nothing.
		world.powered.clear();
		TankFunctions.updateTank("all", "000", water(300));
		world.runScheduledUpdates();
		world.runScheduledUpdates();
		assertEquals(300, amount(middle));
		assertEquals(500, amount(above));
	}
	
	@Test
	void breakingDropsTheCodedTankAndItsUpgrades()
	{
		// Code 0x2b1 with one piston and one diamond; after Alice harvests the block, the drops
		// are the coded tank, the piston and the diamond, in that order.
		place(0, 64, 0, 0x2b1);
		use(alice, new ItemStack(Blocks.field_150331_J));
		use(alice, new ItemStack(Items.field_151045_i));
		tank.func_149681_a(world, 0, 64, 0, 0, alice);
		List<ItemStack> drops = tank.getDrops(world, 0, 64, 0, 0, 0);
		assertEquals(3, drops.size());
		assertSame(Item.func_150898_a(tank), drops.get(0).func_77973_b());
		assertEquals(0x2b1, drops.get(0).func_77960_j());
		assertSame(Item.func_150898_a(Blocks.field_150331_J), drops.get(1).func_77973_b());
		assertSame(Items.field_151045_i, drops.get(2).func_77973_b());
		assertEquals(0x2b1, tank.getPickBlock(null, world, 0, 64, 0).func_77960_j());
		// A tank destroyed with no harvest, as by an explosion, drops itself alone.
		place(1, 64, 0, 0x00a);
		drops = tank.getDrops(world, 1, 64, 0, 0, 0);
		assertEquals(1, drops.size());
		assertEquals(0x00a, drops.get(0).func_77960_j());
	}
	
	@Test
	void ownerNamesFollowLoginsAndLogouts()
	{
		String owner = alice.func_110124_au().toString();
		// infoTankOwner finds a UUID among the online names first, then the offline names. A
		// string that is not a UUID is shown as it is, marked the same way as an offline name.
		assertEquals("[-Alice-]", BlockEnderTank.infoTankOwner(owner));
		FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedOutEvent(alice));
		assertEquals("[-!!Alice!!-]", BlockEnderTank.infoTankOwner(owner));
		assertEquals("[-!Name Not Found!-]", BlockEnderTank.infoTankOwner(UUID.randomUUID().toString()));
		assertEquals("[-!!Steve!!-]", BlockEnderTank.infoTankOwner("Steve"));
	}
	
	@Test
	void sharedTanksAndTilesSurviveAReload()
	{
		TileEntityEnderTank tile = place(0, 64, 0, 0x123);
		// A diamond, a pearl and a piston give a private owner, 16 + 16 = 32 buckets and a 2000 mB
		// pump rate.
		use(alice, new ItemStack(Items.field_151045_i));
		use(alice, new ItemStack(Items.field_151079_bi));
		use(alice, new ItemStack(Blocks.field_150331_J));
		NBTTagCompound saved = new NBTTagCompound();
		tile.func_145841_b(saved);
		MapStorage storage = world.field_72988_C;
		// The storage is saved before the water is added, then reloaded into a new World, so the
		// water bucket lands in the reloaded data.
		storage.save();
		new World(false, storage);
		use(alice, new ItemStack(Items.field_151131_as));
		storage.save();
		// A world over empty storage replaces the data, so the tile reads an empty tank. Reloading
		// the saved storage brings back 1000 mB at 32000 capacity.
		new World(false, new MapStorage());
		assertEquals(0, amount(tile));
		new World(false, storage);
		TileEntityEnderTank reloaded = new TileEntityEnderTank();
		// The tile's save tag holds the code, the owner and two upgrades: the piston and the
		// diamond.
		reloaded.func_145839_a(saved);
		assertEquals("123", reloaded.getCode());
		assertEquals(alice.func_110124_au().toString(), reloaded.getOwnerID());
		assertEquals(2, reloaded.getAllUpgrades().size());
		assertEquals(2000, reloaded.getPumpCapacity());
		assertEquals(1000, amount(reloaded));
		assertEquals(32000, reloaded.getTankInfo().capacity);
		// A client tile takes a new code and owner from the description packet.
		TileEntityEnderTank client = new TileEntityEnderTank();
		// The description packet carries the full save tag, so a new tile takes code 123 and
		// becomes private.
		client.onDataPacket(null, (S35PacketUpdateTileEntity)tile.func_145844_m());
		assertEquals("123", client.getCode());
		assertFalse(client.isPublic());
	}
}
