/*
 * Colored cable block. cableOffset picks both the texture from MECableColors and the value handed
 * to each new TileCable, and setColor and getColor read and write that same field.
 */
package appeng.me.block;

import appeng.api.me.tiles.IColoredMETile;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.me.tile.TileCable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockCable extends BlockCableBase implements IColoredMETile
{
	@Override
	public int getLightOpacity()
	{
		return 1;
	}

	/**
	 * Used directly as an index into MECableColors, so it must stay within that array's bounds.
	 */
	int cableOffset = 0;

	public BlockCable(AppEngMultiBlock mb, int colorOffset)
	{
		super(mb, true);
		cableOffset = colorOffset;
		unlocalizedName = "Cable";
	}
	
	@Override
	public void onNeighborBlockChange(World world, int x, int y, int z, int blockid)
	{
		super.onNeighborBlockChange( world, x, y, z, blockid );
		// After the base neighbour handling, func_72845_h is called on the world at this block's
		// position.
		world.func_72845_h(x, y, z);
	}

	
	@Override
	public TileEntity createNewTileEntity(World world)
	{
		return new TileCable( cableOffset );
	}
	@Override
	public boolean hasTileEntity()
	{
		return true;
	}

	@Override
	public Icon getBlockTextureFromSide(int side)
	{
		return AppEngTextureRegistry.Blocks.MECableColors[cableOffset].get();
	}

	@Override
	public void setColor(int offset) {
		// New tiles and textures use the new offset. The int already passed to existing TileCable
		// constructors is not changed.
		cableOffset = offset;
	}

	@Override
	public int getColor() {
		return cableOffset;
	}

	@Override
	public boolean isColored() {
		return true;
	}
	

}
