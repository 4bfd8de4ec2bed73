/*
 * Tests the ender bucket through its item-use method on the server world that GameTest sets up.
 * The tests cover sneaking to link the bucket to a tank, moving a bucketful between a tank or the
 * world and the linked tank, placing the linked tank's fluid, showing tank info, and the tooltip
 * and band colours. Fluid amounts are read from the public shared tanks by code.
 */
package dallelin.endertanks;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import org.junit.jupiter.api.Test;

import dallelin.endertanks.common.misc.TankFunctions;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

class BucketTest extends GameTest
{
	private ItemStack useBucket(EntityPlayerMP player, ItemStack bucket) { return Values.itemEnderBucket.func_77659_a(bucket, world, player); }
	
	private static int stored(String code) { return TankFunctions.getTank("all", code).getFluid().amount; }
	
	@Test
	void sneakUsingABucketOnATankLinksIt()
	{
		// Damage 0xa3 becomes the placed tank's code. The sneaking bucket copies that code as its
		// own damage and the tank's owner into its tag.
		TileEntityEnderTank tile = place(0, 64, 0, 0xa3);
		alice.func_70095_a(true);
		ItemStack linked = useBucket(alice, new ItemStack(Values.itemEnderBucket));
		assertEquals(0xa3, linked.func_77960_j());
		assertEquals("all", linked.field_77990_d.func_74779_i("Owner"));
		// Another's private tank and a tank with an error refuse.
		tile.setOwner(alice, null);
		EntityPlayerMP bob = join("Bob");
		bob.func_70095_a(true);
		ItemStack bobs = new ItemStack(Values.itemEnderBucket);
		assertSame(bobs, useBucket(bob, bobs));
		assertEquals(0, bobs.func_77960_j());
		// Once the owner is no longer a UUID, even Alice's link fails, with a different message.
		giveOldOwner(tile);
		useBucket(alice, new ItemStack(Values.itemEnderBucket));
		assertEquals(Arrays.asList("This tank is private: the bucket can not link to it."), bob.chat);
		assertEquals(Arrays.asList("This tank's owner is unknown: the bucket can not link to it."), alice.chat);
	}
	
	@Test
	void theBucketPicksUpIntoItsLinkedTank()
	{
		// Tank 001 holds 3000 mB. An unsneaking use aimed at it moves 1000 mB into the bucket's
		// own tank, 000, because the bucket has damage 0 and no owner, which makes it public.
		place(0, 64, 0, 1).fill(ForgeDirection.UP, water(3000), true);
		ItemStack bucket = new ItemStack(Values.itemEnderBucket);
		useBucket(alice, bucket);
		assertEquals(2000, stored("001"));
		assertEquals(1000, stored("000"));
		// A water source replaces the tank block at the same spot; the next use picks it up into
		// 000 and leaves air behind.
		world.func_147465_d(0, 64, 0, Blocks.field_150355_j, 0, 3);
		useBucket(alice, bucket);
		assertTrue(world.func_147437_c(0, 64, 0));
		assertEquals(2000, stored("000"));
		// Refused when a whole bucketful does not fit: the tank's info is shown instead.
		TankFunctions.updateTank("all", "000", water(15500));
		world.func_147465_d(0, 64, 0, Blocks.field_150355_j, 0, 3);
		useBucket(alice, bucket);
		assertSame(Blocks.field_150355_j, world.func_147439_a(0, 64, 0));
		assertEquals(15500, stored("000"));
		assertEquals("15.5K / 16K of Water [-Public-]", alice.chat.get(1));
	}
	
	@Test
	void sneakUsingTheBucketPlacesItsFluid()
	{
		TankFunctions.updateTank("all", "000", water(3000));
		alice.func_70095_a(true);
		// A plain container block whose tile is an ender tank, so the bucket meets a tank tile on
		// a block that is not the ender tank block; the sneaking use pours 1000 mB from 000 into
		// code 005.
		world.func_147465_d(0, 64, 0, new BlockContainer(Material.field_151576_e)
		{
			@Override
			public TileEntity func_149915_a(World world, int metadata) { return new TileEntityEnderTank(); }
		}, 0, 3);
		((TileEntityEnderTank)world.func_147438_o(0, 64, 0)).setCode("005");
		useBucket(alice, new ItemStack(Values.itemEnderBucket));
		assertEquals(1000, stored("005"));
		assertEquals(2000, stored("000"));
		// On stone, the sneaking use places water from 000 on the face toward Alice, which is at z
		// -1.
		world.func_147465_d(0, 64, 0, Blocks.field_150348_b, 0, 3);
		useBucket(alice, new ItemStack(Values.itemEnderBucket));
		assertSame(Blocks.field_150355_j, world.func_147439_a(0, 64, -1));
		assertEquals(1000, stored("000"));
		// In a hell world water fizzes: it is taken and not placed.
		world.func_147468_f(0, 64, -1);
		world.field_73011_w.field_76575_d = true;
		useBucket(alice, new ItemStack(Values.itemEnderBucket));
		assertTrue(world.func_147437_c(0, 64, -1));
		assertEquals(Arrays.asList("random.fizz"), world.sounds);
		// The fizz still uses up the bucketful, so 1000 becomes 0.
		assertEquals(0, stored("000"));
	}
	
	@Test
	void usingTheBucketAtNothingShowsItsTanksInformation()
	{
		TankFunctions.updateTank("all", "000", water(2000));
		// A pitch of -90 aims her view straight up at nothing, so the use falls through to showing
		// the header and the info line.
		alice.func_70012_b(0.5, 64, -1.5, 0, -90);
		useBucket(alice, new ItemStack(Values.itemEnderBucket));
		assertEquals(Arrays.asList("\u00a75[Ender Bucket]\u00a7r", "2.0K / 16K of Water [-Public-]"), alice.chat);
	}
	
	@Test
	void theBucketsTooltipAndBandColoursFollowItsCodeAndOwner()
	{
		String owner = alice.func_110124_au().toString();
		// Damage 0x0e1 holds the digits 0, e and 1, which the tooltip prints in upper case.
		ItemStack bucket = new ItemStack(Values.itemEnderBucket, 1, 0x0e1);
		bucket.field_77990_d = new NBTTagCompound();
		bucket.field_77990_d.func_74778_a("Owner", owner);
		List<String> tooltip = new ArrayList<String>();
		Values.itemEnderBucket.func_77624_a(bucket, alice, tooltip, false);
		assertEquals(Arrays.asList("Code: 0E1", "[-" + owner + "-]"), tooltip);
		// Pass 1 stays white, and passes 2 to 4 take the colours of the code's digits in order: 0,
		// 14 and 1.
		assertEquals(0xFFFFFF, Values.itemEnderBucket.func_82790_a(bucket, 1));
		assertEquals(Values.colorValues[0], Values.itemEnderBucket.func_82790_a(bucket, 2));
		assertEquals(Values.colorValues[14], Values.itemEnderBucket.func_82790_a(bucket, 3));
		assertEquals(Values.colorValues[1], Values.itemEnderBucket.func_82790_a(bucket, 4));
		// An owner that is no UUID is reset to public.
		bucket.field_77990_d.func_74778_a("Owner", "Steve");
		tooltip.clear();
		Values.itemEnderBucket.func_77624_a(bucket, alice, tooltip, false);
		assertEquals(Arrays.asList("Code: 0E1"), tooltip);
	}
}
