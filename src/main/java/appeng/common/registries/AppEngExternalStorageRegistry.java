/*
 * Finds a storage handler for a tile entity and side by asking the registered handlers in order.
 * The first whose canHandle returns true is used; null means no handler matched.
 */
package appeng.common.registries;

import appeng.api.IExternalStorageHandler;
import appeng.api.IExternalStorageRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

public class AppEngExternalStorageRegistry implements IExternalStorageRegistry
{

	List<IExternalStorageHandler> Handlers = new ArrayList();

	@Override
	public IExternalStorageHandler getHandler(TileEntity te, ForgeDirection d)
	{

		for (IExternalStorageHandler x : Handlers)
		{
			if ( x.canHandle(te, d) )
				return x;
		}

		return null;
	}

	@Override
	public void addExternalStorageInterface(IExternalStorageHandler ei)
	{
		// There is no null or duplicate check, and the add order decides precedence in getHandler.
		Handlers.add(ei);
	}

}
