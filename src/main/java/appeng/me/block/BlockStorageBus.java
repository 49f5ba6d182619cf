/*
 * Implements a cable-based storage bus block with a TileStorageBus tile and the clear cable
 * texture. A right-click goes to BlockCableBase first. If that is unhandled, a tile exists and
 * func_70093_af is false, a wrench rotates the bus, posts a GridTileConnectivityEvent and reports
 * the wrench use to BCProxy when one is present. Otherwise the tile is asked to open its own GUI.
 */
package appeng.me.block;

import appeng.api.WorldCoord;
import appeng.api.events.GridTileConnectivityEvent;
import appeng.common.AppEng;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngTile;
import appeng.me.tile.TileStorageBus;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

public class BlockStorageBus extends BlockCableBase
{

	public BlockStorageBus(AppEngMultiBlock which, boolean Enabled) {
		super(which, Enabled);
		unlocalizedName = "StorageBus";
	}
	
	@Override
	public Icon getBlockTextureFromSide(int side) {
		return AppEngTextureRegistry.Blocks.MECableClear.get();
	}


	@Override
	public boolean onBlockActivated(World w, int x,int y,int z, EntityPlayer p, int side)
	{
		if ( super.onBlockActivated(w,x,y,z,p,side) )
			return true;

		TileEntity te = w.func_72796_p( x, y, z );
		if ( te != null && !p.func_70093_af() )
		{
			ItemStack is = p.func_71045_bC();

			// If the wrench check passes but the tile is not a TileStorageBus, control falls
			// through to the GUI step below.
			if ( Platform.isWrench(p, is, x, y, z) )
			{
				te = w.func_72796_p( x, y, z );
				if ( te instanceof TileStorageBus )
				{
					TileStorageBus tios = (TileStorageBus)te;
					tios.cycleOrientation();
					tios.markForUpdate();
					tios.notifyNeightbors();
					MinecraftForge.EVENT_BUS.post( new GridTileConnectivityEvent( tios, w, new WorldCoord( x, y, z ) ) );

					// BCProxy may be null, so the wrench notification is sent only when it is set.
					if ( AppEng.getInstance().BCProxy != null )
						AppEng.getInstance().BCProxy.wrenchUsed(is.func_77973_b(), p, x, y, z);

					return true;
				}
			}

			if ( te != null && te instanceof AppEngTile )
				((AppEngTile)te).openGui( p );
			// This returns true even when the tile is not an AppEngTile and nothing was opened.
			return true;
		}
		else
			return false;
	}

	@Override
	public TileEntity createNewTileEntity(World w) {
		return new TileStorageBus();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}
}
