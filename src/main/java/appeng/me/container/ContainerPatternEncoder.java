package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.me.tile.TilePatternEncoder;

import net.minecraft.entity.player.InventoryPlayer;

public class ContainerPatternEncoder extends AppEngContainer
{

	public ContainerPatternEncoder(InventoryPlayer ip, TilePatternEncoder te)
	{
		super(ip.field_70458_d, te);
		throw new UnsupportedOperationException("gap");
	}
}
