package appeng.me.gui;

import appeng.gui.AppEngPagedGui;
import appeng.me.container.ContainerAssembler;
import appeng.me.tile.TileAssembler;

import net.minecraft.entity.player.InventoryPlayer;

/**
 * The pattern slots of one assembler of a cluster, with prev and next to page through the others.
 */
public class GuiAssembler extends AppEngPagedGui
{

	public GuiAssembler(InventoryPlayer ip, TileAssembler te)
	{
		super(new ContainerAssembler(ip, te));
	}

	@Override
	public void func_73866_w_()
	{
		// The base call must come first, since prev and next are read after it.
		super.func_73866_w_();
		prev.field_73746_c = field_74198_m - 44;
		// Both buttons sit on one y. prev is placed left of the screen and next past its right
		// edge.
		prev.field_73743_d = next.field_73743_d = field_74197_n + 18;
		next.field_73746_c = field_74198_m + field_74194_b + 2;
	}
}
