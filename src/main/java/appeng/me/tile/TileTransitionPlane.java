package appeng.me.tile;

import appeng.api.me.tiles.IGridTileEntity;

import net.minecraft.entity.item.EntityItem;
import appeng.me.basetiles.TileME;

public class TileTransitionPlane extends TileME implements IGridTileEntity
{

	public void addItem(EntityItem entity)
	{
		throw new UnsupportedOperationException("gap");
	}
}
