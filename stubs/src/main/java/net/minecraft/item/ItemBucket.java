// Stand-in for Minecraft's filled buckets: their use puts their fluid block beside the face looked at.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class ItemBucket extends Item
{
	private final Block fluid;

	public ItemBucket(Block fluid) { this.fluid = fluid; }

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		MovingObjectPosition hit = func_77621_a(world, player, false);
		if (hit == null) { return stack; }
		ForgeDirection side = ForgeDirection.getOrientation(hit.field_72310_e);
		int x = hit.field_72311_b + side.offsetX, y = hit.field_72312_c + side.offsetY, z = hit.field_72309_d + side.offsetZ;
		if (!world.func_147437_c(x, y, z) && world.func_147439_a(x, y, z).func_149688_o().func_76220_a()) { return stack; }
		world.func_147465_d(x, y, z, fluid, 0, 3);
		// Unlike Minecraft, ignores creative mode and stack size and always gives one empty
		// bucket.
		return new ItemStack(Items.field_151133_ar);
	}
}
