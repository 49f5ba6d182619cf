package appeng.me.block;

import appeng.common.base.AppEngMultiBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.me.tile.TileCraftingTerminal;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * A terminal with a crafting grid: it opens the crafting terminal's screen.
 */
public class BlockCraftingTerminal extends BlockTerminal
{

	public BlockCraftingTerminal(AppEngMultiBlock which)
	{
		super(which, true);
		unlocalizedName = "CraftingTerminal";
		// The handler builds this screen's container over the tile as a grid tile, which the tile
		// made below must be.
		GuiToOpen = AppEngGuiHandler.GUI_CRAFTING_TERMINAL;
	}

	@Override
	public TileEntity createNewTileEntity(World w)
	{
		return new TileCraftingTerminal();
	}
}
