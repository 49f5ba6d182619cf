package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.me.tile.TileCondenser;

import net.minecraft.entity.player.InventoryPlayer;

public class ContainerCondenser extends AppEngContainer
{

	public ContainerCondenser(InventoryPlayer ip, TileCondenser te)
	{
		super(ip.field_70458_d, te);
		throw new UnsupportedOperationException("gap");
	}
}
