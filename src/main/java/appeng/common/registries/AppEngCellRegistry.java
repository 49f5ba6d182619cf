/*
 * Keeps an ordered list of cell handlers and answers cell queries by asking each one in
 * registration order. The first handler whose isCell accepts the stack decides the result. The
 * static helpers do not use this object directly; they go through whichever cell registry the API
 * instance returns.
 */
package appeng.common.registries;

import appeng.api.ICellHandler;
import appeng.api.ICellRegistry;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.AppEng;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class AppEngCellRegistry implements ICellRegistry
{

	List<ICellHandler> handlers = new ArrayList();

	@Override
	public void addCellHandler(ICellHandler h)
	{
		// Null handlers are dropped, but the same handler can be added twice.
		if (h != null )
			handlers.add(h);
	}

	@Override
	public boolean isCellHandled(ItemStack is)
	{
		if ( is == null )
			return false;

		for (ICellHandler ch : handlers)
		{
			if ( ch.isCell(is) )
				return true;
		}

		return false;
	}

	@Override
	public IMEInventoryHandler getHandlerForCell(ItemStack is)
	{
		if ( is == null )
			return null;

		for (ICellHandler ch : handlers)
		{
			// Earlier-registered handlers take precedence when several accept the same stack.
			if ( ch.isCell(is) )
				return ch.getCellHandler(is);
		}

		return null;
	}

	public static boolean isCell(ItemStack s)
	{
		if ( s == null )
			return false;

		return AppEng.getApiInstance().getCellRegistry().isCellHandled(s);
	}

	public static IMEInventoryHandler getCellHandler(ItemStack s)
	{
		if ( s == null )
			return null;

		return AppEng.getApiInstance().getCellRegistry().getHandlerForCell(s);
	}

}
