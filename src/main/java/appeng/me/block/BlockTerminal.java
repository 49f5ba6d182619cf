/*
 * Implements an opaque terminal block with a TileTerminal tile. A server-side right-click, with a
 * tile present and func_70093_af false, opens the screen held in GuiToOpen if the tile has a grid
 * and registers the player as a viewer of that grid. Without a grid, the player gets the
 * NoController chat message instead.
 */
package appeng.me.block;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.util.IGridInterface;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileTerminal;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockTerminal extends AppEngSubBlock implements IDismantleable
{
	/**
	 * This field is non-final and package-visible, and onBlockActivated passes whatever it holds
	 * to Platform.openGui on each click.
	 */
	AppEngGuiHandler GuiToOpen = AppEngGuiHandler.GUI_TERMINAL;
	
	public BlockTerminal(AppEngMultiBlock which, boolean Enabled) {
		super(which, Enabled);
		unlocalizedName = "Terminal";
	}

	@Override
	public boolean isOpaqueCube()
	{
		return true;
	}

	@Override
	public boolean onBlockActivated(World w, int x, int y, int z, EntityPlayer p, int side)
	{
		TileEntity te = w.func_72796_p( x, y, z );
		if ( te != null && !p.func_70093_af() )
		{
			if ( Platform.isClient() )
				return true;
			// The cast assumes the tile at this position implements IGridTileEntity.
			IGridTileEntity tg = (IGridTileEntity)te;

			if ( tg.getGrid() != null )
			{
				Platform.openGui( p, GuiToOpen, w, x, y, z );
				IGridInterface grid = tg.getGrid();
				if ( grid != null )
				{
					grid.addViewingPlayer(p);
				}
			}
			else
				Platform.LocalizedChatMsg("ChatMsg.NoController", p);
			// The method returns true in both the grid and no-grid cases, so the click counts as
			// handled either way.
			return true;
		}
		else
			return false;
	}

	@Override
	public TileEntity createNewTileEntity(World w) {
		return new TileTerminal();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}

	@Override
	public Icon getBlockTextureFromSide(int side)
	{
		if ( side == 0 )
			return AppEngTextureRegistry.Blocks.GenericBottom.get();
		if ( side == 1 )
			return AppEngTextureRegistry.Blocks.GenericTop.get();
		// Side 2 shows entry 7 of METerminals, and sides 3 to 5 use the generic side texture.
		if ( side == 2 )
			return AppEngTextureRegistry.Blocks.METerminals[7].get();
		return AppEngTextureRegistry.Blocks.GenericSide.get();
	}
}
