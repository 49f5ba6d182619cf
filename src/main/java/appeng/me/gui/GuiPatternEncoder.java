package appeng.me.gui;

import appeng.gui.AppEngGui;
import appeng.me.container.ContainerPatternEncoder;
import appeng.me.tile.TilePatternEncoder;

import net.minecraft.entity.player.InventoryPlayer;

public class GuiPatternEncoder extends AppEngGui
{

	public GuiPatternEncoder(InventoryPlayer ip, TilePatternEncoder te)
	{
		super(new ContainerPatternEncoder(ip, te));
	}
}
