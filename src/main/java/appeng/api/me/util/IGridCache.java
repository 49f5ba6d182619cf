package appeng.api.me.util;

/**
 * Data another mod keeps for each grid; every grid gets its own instance.
 */
public interface IGridCache
{
}
