package appeng.api.me.tiles;

/**
 * A grid tile that does work for the network.
 */
public interface IGridMachine extends IGridTileEntity
{
}
