package appeng.api;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

/**
 * Another mod's storage blocks that a storage bus can use.
 */
public interface IExternalStorageHandler
{

	/**
	 * Says whether it can use that tile from the given side.
	 */
	boolean canHandle(TileEntity te, ForgeDirection d);
}
