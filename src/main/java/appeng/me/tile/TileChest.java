package appeng.me.tile;

import appeng.api.me.tiles.ICellContainer;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.registries.AppEngCellRegistry;
import appeng.gui.AppEngGuiHandler;
import appeng.me.basetiles.TileMEInventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * The ME chest: one storage cell, whose inventory joins its grid.
 */
public class TileChest extends TileMEInventory implements ICellContainer
{

	private ItemStack cell;
	private IMEInventoryHandler handler;

	public TileChest()
	{
		super("cell", 1, 1);
		gui = AppEngGuiHandler.GUI_CHEST;
	}

	/**
	 * The handler of the cell in the slot, as the cell registry gives it.
	 */
	@Override
	public List<IMEInventoryHandler> getCellArray()
	{
		ItemStack is = inv.func_70301_a(0);
		// Compared by reference: the handler is made again only for another stack object and is
		// otherwise reused.
		if (is != cell)
		{
			cell = is;
			handler = AppEngCellRegistry.getCellHandler(is);
			// When the registry gives no handler, the list is empty.
			if (handler != null)
				handler.setUpdateTarget(this);
		}
		List<IMEInventoryHandler> out = new ArrayList<IMEInventoryHandler>();
		if (handler != null)
			out.add(handler);
		return out;
	}

	/**
	 * Only another cell changes the grid's storage; the cell's handler marks the chest at each
	 * item it stores.
	 */
	@Override
	protected boolean storageChanged()
	{
		// Stays true until getCellArray next reads the slot.
		return inv.func_70301_a(0) != cell;
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack is)
	{
		return AppEngCellRegistry.isCell(is);
	}
}
