package appeng.me.gui;

import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.registries.AppEngCellRegistry;
import appeng.gui.AppEngGui;
import appeng.me.container.ContainerPreformatter;
import appeng.me.tile.TilePartitioner;

import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

/**
 * Partitioner screen: the name of the cell in its slot above the type grid.
 */
public class GuiPreformatter extends AppEngGui
{

	protected GuiTextField name;

	public GuiPreformatter(InventoryPlayer ip, TilePartitioner te)
	{
		super(new ContainerPreformatter(ip, te));
		// The screen is 266 tall.
		field_74195_c = 266;
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		name = new GuiTextField(field_73886_k, 8, 30, 160, field_73886_k.field_78288_b);
		name.func_73786_a(false);
		name.func_73794_g(0xffffff);
		// The name is read at init and by callers of snagNameFromCell. A cell swapped while the
		// screen is open shows only after another call.
		snagNameFromCell();
	}

	/**
	 * The name field shows the name of the cell in the slot, as its handler gives it.
	 */
	public void snagNameFromCell()
	{
		ItemStack is = ((ContainerPreformatter) gci).tileEntity.cellinv.func_70301_a(0);
		// An empty slot, or a stack without a cell handler, leaves the name empty.
		IMEInventoryHandler h = is == null ? null : AppEngCellRegistry.getCellHandler(is);
		name.func_73782_a(h == null ? "" : h.getName());
	}

	@Override
	protected void drawGuiForegroundLayer(int mouseX, int mouseY)
	{
		field_73886_k.func_78276_b(StatCollector.func_74838_a("tile.AppEng.Partitioner.name"), 8, 6, 4210752);
		name.func_73795_f();
	}
}
