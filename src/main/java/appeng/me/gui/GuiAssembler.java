package appeng.me.gui;

import appeng.gui.AppEngPagedGui;
import appeng.me.container.ContainerAssembler;
import appeng.me.tile.TileAssembler;

import net.minecraft.entity.player.InventoryPlayer;

public class GuiAssembler extends AppEngPagedGui
{

	public GuiAssembler(InventoryPlayer ip, TileAssembler te)
	{
		super(new ContainerAssembler(ip, te));
	}
}
