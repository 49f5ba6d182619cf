/*
 * Shared base for cable blocks. They are not opaque, their collision box is shrunk to the central
 * 0.3–0.7 region of the block, and their activation handler never consumes the click.
 */
package appeng.me.block;

import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.interfaces.IDismantleable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class BlockCableBase extends AppEngSubBlock implements IDismantleable
{
	public BlockCableBase(AppEngMultiBlock mb, boolean enable) {
		super(mb, enable);
	}
	
	@Override
	public boolean isOpaqueCube()
	{
		return false;
	}
	
	@Override
	public int getLightOpacity()
	{
		return 1;
	}

	@Override
	public AxisAlignedBB getCollisionBoundingBoxFromPool(World world, int x, int y, int z, ItemStack itemStack)
	{
		double minX = 0.3D;
		double minY = 0.3D;
		double minZ = 0.3D;
		double maxX = 0.7D;
		double maxY = 0.7D;
		double maxZ = 0.7D;

		// The offsets are added to the block's integer position. For example, at (10, 64, -3) the
		// box runs from (10.3, 64.3, -2.7) to (10.7, 64.7, -2.3).
		return AxisAlignedBB.func_72332_a().func_72299_a(x + minX, y + minY, z + minZ, x + maxX, y + maxY, z + maxZ);
	}

	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side)
	{
		world.func_72796_p(x, y, z);

		// Returns false, so the click is never treated as handled by cables.
		return false;
	}
}
