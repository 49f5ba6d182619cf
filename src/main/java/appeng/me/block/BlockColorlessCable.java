/*
 * Uncolored cable block with the same shape and neighbour handling as the colored cable. It
 * creates TileColorlessCable tiles, shows the clear cable texture on every side, and has no color
 * to set.
 */
package appeng.me.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.me.tile.TileColorlessCable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockColorlessCable extends BlockCableBase
{
	public BlockColorlessCable(AppEngMultiBlock mb)
	{
		super(mb, true);
		unlocalizedName = "Cable";
	}
	@Override
	public void onNeighborBlockChange(World world, int x, int y, int z, int blockid)
	{
		super.onNeighborBlockChange( world, x, y, z, blockid );
		// After the base handling, func_72845_h is called on the world at this position, as in the
		// other cable blocks.
		world.func_72845_h(x, y, z);
	}
	
	@Override
	public int getLightOpacity()
	{
		return 1;
	}
	
	@Override
	public TileEntity createNewTileEntity(World world)
	{
		return new TileColorlessCable();
	}

	@Override
	public boolean hasTileEntity()
	{
		return true;
	}

	@Override
	public Icon getBlockTextureFromSide(int side)
	{
		return AppEngTextureRegistry.Blocks.MECableClear.get();
	}

}
