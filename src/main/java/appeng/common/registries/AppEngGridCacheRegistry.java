/*
 * Registers grid cache classes, handing back each class's index. It then builds a fresh array of
 * instances in which each slot holds a new object of the class registered at that index.
 */
package appeng.common.registries;

import appeng.api.IGridCacheRegistry;
import appeng.api.me.util.IGridCache;

import java.util.ArrayList;

public class AppEngGridCacheRegistry implements IGridCacheRegistry
{

	private final ArrayList<Class<IGridCache>> caches = new ArrayList();

	@Override
	public int registerGridCache(Class<IGridCache> cl)
	{
		// The returned id is the list position, so the third registration returns 2.
		int x = caches.size();
		caches.add(cl);
		return x;
	}

	@Override
	public IGridCache[] createCacheInstance()
	{
		IGridCache[] set = new IGridCache[caches.size()];
		for (int id = 0; id < caches.size(); id++)
		{
			try
			{
				set[id] = caches.get(id).newInstance();
			}
			catch (Throwable e)
			{
				e.printStackTrace();
			}
		}
		return set;
	}

}
