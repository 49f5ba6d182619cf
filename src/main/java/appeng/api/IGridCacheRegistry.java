package appeng.api;

import appeng.api.me.util.IGridCache;

/**
 * Caches another mod keeps; each grid gets its own array of them.
 */
public interface IGridCacheRegistry
{

	/**
	 * Returns the id of the cache: its slot in every array createCacheInstance makes.
	 */
	int registerGridCache(Class<IGridCache> cl);

	IGridCache[] createCacheInstance();
}
