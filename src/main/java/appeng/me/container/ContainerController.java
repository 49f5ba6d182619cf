package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.me.tile.TileController;

import net.minecraft.entity.player.InventoryPlayer;

/**
 * The controller's screen: its status and parts, and the player inventory.
 */
public class ContainerController extends AppEngContainer
{

	/**
	 * The player inventory is bound with 133 here, not with the default the pattern encoder screen
	 * uses.
	 */
	public ContainerController(InventoryPlayer ip, TileController te)
	{
		super(ip.field_70458_d, te);
		bindPlayerInventory(ip, 133);
	}
}
