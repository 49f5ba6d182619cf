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
}
