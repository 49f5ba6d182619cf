package appeng.me.tile;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.util.IAssemblerCluster;
import appeng.me.crafting.AssemblerCluster;
import appeng.me.basetiles.TileME;

public class TileAssembler extends TileME implements IGridTileEntity
{

	public IAssemblerCluster getCluster()
	{
		throw new UnsupportedOperationException("gap");
	}

	public void updateStatus(AssemblerCluster ac)
	{
		throw new UnsupportedOperationException("gap");
	}

	/**
	 * Adds the encoded patterns this tile offers the grid.
	 */
	public void offerPatterns(java.util.Set<appeng.api.me.util.IAssemblerPattern> into)
	{
		throw new UnsupportedOperationException("gap");
	}
}
