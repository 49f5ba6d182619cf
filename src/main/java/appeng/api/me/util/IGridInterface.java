package appeng.api.me.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;

/**
 * An ME network as its tiles see it.
 */
public interface IGridInterface
{

	TileEntity getController();

	/**
	 * Check this before using a grid a tile still holds.
	 */
	boolean isValid();

	/**
	 * A number no other grid has.
	 */
	int getGridIndex();

	void addViewingPlayer(EntityPlayer p);

	void rmvViewingPlayer(EntityPlayer p);

	void triggerPowerUpdate();
}
