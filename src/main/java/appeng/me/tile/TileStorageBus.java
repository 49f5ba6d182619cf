/*
 * Declares a grid tile that opens the storage bus GUI and saves its Version as an ordinal, on top
 * of TileME's own state.
 */
package appeng.me.tile;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.tiles.ITileIOCable;
import appeng.gui.AppEngGuiHandler;
import appeng.me.basetiles.TileME;

import net.minecraft.nbt.NBTTagCompound;

public class TileStorageBus extends TileME implements IGridTileEntity, ITileIOCable
{

	public Version ver = Version.Basic;

	public TileStorageBus()
	{
		gui = AppEngGuiHandler.GUI_STORAGEBUS;
	}

	@Override
	public void func_70307_a(NBTTagCompound c)
	{
		super.func_70307_a(c);
		// Reads the ordinal written below; a missing key reads as 0, which gives the first
		// constant.
		ver = Version.values()[c.func_74762_e("ver")];
	}

	@Override
	public void func_70310_b(NBTTagCompound c)
	{
		super.func_70310_b(c);
		c.func_74768_a("ver", ver.ordinal());
	}
}
