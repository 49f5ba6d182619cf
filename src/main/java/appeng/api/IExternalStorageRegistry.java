/*
 * Holds external storage handlers other mods add and returns one for a tile and side.
 */
package appeng.api;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

public interface IExternalStorageRegistry
{

	void addExternalStorageInterface(IExternalStorageHandler ei);

	IExternalStorageHandler getHandler(TileEntity te, ForgeDirection d);
}
