package appeng.me.block;

import appeng.common.base.AppEngMultiBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.me.tile.TileCraftingMonitor;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Shows the network's crafting jobs: it opens the crafting monitor's screen as a terminal does.
 */
public class BlockCraftingMonitor extends BlockTerminal
{

	public BlockCraftingMonitor(AppEngMultiBlock which)
	{
		super(which, true);
		unlocalizedName = "CraftingMonitor";
		// The handler casts the tile to TileCraftingMonitor for this screen, so it must be the
		// tile made below.
		GuiToOpen = AppEngGuiHandler.GUI_CRAFTING_MONITOR;
	}

	@Override
	public TileEntity createNewTileEntity(World w)
	{
		return new TileCraftingMonitor();
	}
}
