package appeng.api;

/**
 * The registries the mod hands to other mods.
 */
public interface IAppEngApi
{

	/**
	 * Each registry is null until the mod's load step creates it.
	 */
	ICellRegistry getCellRegistry();

	IExternalStorageRegistry getExternalStorageRegistry();

	IGridCacheRegistry getGridCacheRegistry();

	ILocateableRegistry getLocateableRegistry();
}
