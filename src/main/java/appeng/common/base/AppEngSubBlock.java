package appeng.common.base;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

/**
 * One kind of block inside an AppEngMultiBlock, picked by metadata; the multi-block passes each
 * hook to it. The defaults are those of a plain full block.
 */
public class AppEngSubBlock implements IAEItemOrBlock
{

	public final AppEngMultiBlock mb;
	public final boolean enabled;
	public String unlocalizedName;
	public int meta;

	public AppEngSubBlock(AppEngMultiBlock mb, boolean enable)
	{
		this.mb = mb;
		this.enabled = enable;
		// Only an enabled sub-block is added to the multi-block and given a metadata.
		if (enable)
			meta = mb.addSubBlock(this);
	}

	@Override
	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * A stack of this block.
	 */
	public ItemStack stack(int size)
	{
		// The metadata makes the stack place and name this sub-block.
		return new ItemStack(mb, size, meta);
	}

	public boolean isOpaqueCube()
	{
		return true;
	}

	public int getLightOpacity()
	{
		// Follows isOpaqueCube, so a sub-block that overrides that gets 0 without overriding this
		// too.
		return isOpaqueCube() ? 255 : 0;
	}

	public boolean hasTileEntity()
	{
		return false;
	}

	public TileEntity createNewTileEntity(World world)
	{
		return null;
	}

	public Icon getBlockTextureFromSide(int side)
	{
		return null;
	}

	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side)
	{
		return false;
	}

	/**
	 * A plain block does not react to its neighbours; sub-blocks that do override this.
	 */
	public void onNeighborBlockChange(World world, int x, int y, int z, int blockid)
	{
	}

	/**
	 * A plain block does not react to entities; sub-blocks that do override this.
	 */
	public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity)
	{
	}

	public AxisAlignedBB getCollisionBoundingBoxFromPool(World world, int x, int y, int z, ItemStack itemStack)
	{
		// A full cube at the block's position, 1 on each side.
		return AxisAlignedBB.func_72332_a().func_72299_a(x, y, z, x + 1, y + 1, z + 1);
	}
}
