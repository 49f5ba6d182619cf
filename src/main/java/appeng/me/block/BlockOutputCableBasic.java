/*
 * Implements the basic export bus as a cable-based block whose tile is a TileOutputCable tagged
 * with ITileIOCable.Version.Basic, drawn with the clear cable texture on every side. A right-click
 * goes to BlockCableBase first. If that declines, a wrench rotates the tile and announces the
 * change on the Forge event bus; otherwise the GUI_IO_CABLE screen opens. The fuzzy and precision
 * variants subclass this and change only the name and the tile's version.
 */
package appeng.me.block;

import appeng.api.WorldCoord;
import appeng.api.events.GridTileConnectivityEvent;
import appeng.api.me.tiles.ITileIOCable;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.me.tile.TileOutputCable;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

public class BlockOutputCableBasic extends BlockCableBase
{
	public BlockOutputCableBasic(AppEngMultiBlock which, boolean Enabled) {
		super(which, Enabled);
		unlocalizedName = "ExportBus";
	}
	
	@Override
	public Icon getBlockTextureFromSide(int side) {
		return AppEngTextureRegistry.Blocks.MECableClear.get();
	}

	@Override
	public boolean onBlockActivated(World w, int x, int y, int z, EntityPlayer p, int side) {
		// The base class gets the first chance at the click, and when it handles it nothing below
		// runs.
		if ( super.onBlockActivated(w,x,y,z,p,side) )
			return true;

		TileEntity te = w.func_72796_p( x, y, z );
		ItemStack is = p.func_71045_bC();

		// The wrench branch needs a TileOutputCable. The connectivity event is posted only after
		// the orientation has changed, the tile was marked for update and the neighbours were
		// notified.
		if ( Platform.isWrench(p, is, x, y, z) && te instanceof TileOutputCable )
		{
			TileOutputCable tios = (TileOutputCable)te;
			tios.cycleOrientation();
			tios.markForUpdate();
			tios.notifyNeightbors();

			MinecraftForge.EVENT_BUS.post( new GridTileConnectivityEvent( tios, w, new WorldCoord( x, y, z ) ) );

			return true;
		}

		// A non-null tile and a false func_70093_af open the GUI with no client check. Otherwise
		// false leaves the click unhandled here.
		if ( te != null && !p.func_70093_af() )
		{
			Platform.openGui(p, AppEngGuiHandler.GUI_IO_CABLE, w, x, y, z);
			return true;
		}
		else
			return false;
	}


	@Override
	public TileEntity createNewTileEntity(World w) {
		TileOutputCable st = new TileOutputCable();
		// The version is set before the tile is returned, and the subclasses override this method
		// to pick Fuzzy or Precision instead.
		st.ver = ITileIOCable.Version.Basic;
		return st;
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}

}
