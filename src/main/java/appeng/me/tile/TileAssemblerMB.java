package appeng.me.tile;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.tiles.IAssemblerMB;
import appeng.me.crafting.AssemblerCluster;

import net.minecraft.entity.player.EntityPlayer;
import appeng.me.basetiles.TileME;

public class TileAssemblerMB extends TileME implements IGridTileEntity, IAssemblerMB
{

	public boolean complete;

	@Override
	public boolean isComplete()
	{
		return complete;
	}

	public AssemblerCluster getCluster()
	{
		throw new UnsupportedOperationException("gap");
	}

	public void updateStatus(AssemblerCluster ac)
	{
		throw new UnsupportedOperationException("gap");
	}

	public void sendUpdate(boolean formed, EntityPlayer player)
	{
		throw new UnsupportedOperationException("gap");
	}
}
