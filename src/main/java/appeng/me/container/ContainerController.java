package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.me.tile.TileController;

import net.minecraft.entity.player.InventoryPlayer;

public class ContainerController extends AppEngContainer
{

	public ContainerController(InventoryPlayer ip, TileController te)
	{
		super(ip.field_70458_d, te);
		throw new UnsupportedOperationException("gap");
	}
}
