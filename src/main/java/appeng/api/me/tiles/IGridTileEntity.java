package appeng.api.me.tiles;

import appeng.api.WorldCoord;
import appeng.api.me.util.IGridInterface;

import net.minecraft.world.World;

/**
 * A tile of an ME network: the controller links it and powers it.
 */
public interface IGridTileEntity
{

	WorldCoord getLocation();

	World getWorld();

	IGridInterface getGrid();

	/**
	 * The grid this tile belongs to, as last set.
	 */
	void setGrid(IGridInterface gi);

	boolean isPowered();

	void setPowerStatus(boolean hasPower);
}
