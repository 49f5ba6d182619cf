package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.me.tile.TileController;
import appeng.me.tile.TileCraftingMonitor;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;

public class ContainerCraftingMonitor extends AppEngContainer
{

	public TileController tc;
	public IInventory JobItem;

	public ContainerCraftingMonitor(InventoryPlayer ip, TileCraftingMonitor te)
	{
		super(ip.field_70458_d, te);
		throw new UnsupportedOperationException("gap");
	}

	public void triggerUpdate()
	{
		throw new UnsupportedOperationException("gap");
	}

	public void updateClient()
	{
		throw new UnsupportedOperationException("gap");
	}
}
