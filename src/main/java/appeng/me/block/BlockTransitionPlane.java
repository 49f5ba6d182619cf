/*
 * Implements an opaque block backed by a TileTransitionPlane that takes in dropped items touching
 * it and can be rotated with a wrench. A right-click goes to the base class first. If that is
 * unhandled, a wrench on a TileTransitionPlane cycles its orientation, marks it for update,
 * notifies neighbours, posts a GridTileConnectivityEvent and tells BCProxy when it is set. Dropped
 * item entities colliding with the block are passed to the tile's addItem.
 */
package appeng.me.block;

import appeng.api.WorldCoord;
import appeng.api.events.GridTileConnectivityEvent;
import appeng.common.AppEng;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileTransitionPlane;
import appeng.util.Platform;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

public class BlockTransitionPlane extends AppEngSubBlock implements IDismantleable
{
	public BlockTransitionPlane(AppEngMultiBlock which, boolean Enabled) {
		super(which, Enabled);
		unlocalizedName = "TransitionPlane";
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

			if ( Platform.isWrench(p, is, x, y, z) )
			{
				te = w.func_72796_p( x, y, z );
				if ( te instanceof TileTransitionPlane )
				{
					TileTransitionPlane tios = (TileTransitionPlane)te;
					tios.cycleOrientation();
					tios.markForUpdate();
					tios.notifyNeightbors();
					MinecraftForge.EVENT_BUS.post( new GridTileConnectivityEvent( tios, w, new WorldCoord( x, y, z ) ) );

					if ( AppEng.getInstance().BCProxy != null )
						AppEng.getInstance().BCProxy.wrenchUsed(is.func_77973_b(), p, x, y, z);

					return true;
				}
			}
			// There is no GUI, unlike the storage bus, so any non-wrench click, or a wrench used
			// on a different tile, returns false.
			return false;
		}
		else
			return false;
	}

	@Override
	public boolean isOpaqueCube() {
		return true;
	}

	@Override
	public TileEntity createNewTileEntity(World w) {
		return new TileTransitionPlane();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}

	@Override
	public void onEntityCollidedWithBlock(World w, int x, int y, int z, Entity entity)
	{
		// Only EntityItem instances are handed over. Other entities touching the block are
		// ignored, as is any tile that is not a TileTransitionPlane.
		if ( entity instanceof EntityItem )
		{
			TileEntity te = w.func_72796_p( x, y, z );
			if ( te instanceof TileTransitionPlane )
				((TileTransitionPlane)te).addItem((EntityItem)entity);
		}
	}

	@Override
	public Icon getBlockTextureFromSide(int side)
	{
		if ( side == 0 )
			return AppEngTextureRegistry.Blocks.GenericBottom.get();
		if ( side == 1 )
			return AppEngTextureRegistry.Blocks.GenericTop.get();
		// Side 2 shows the plane face, sides 0 and 1 the generic bottom and top, and sides 3 to 5
		// the generic side.
		if ( side == 2 )
			return AppEngTextureRegistry.Blocks.BlockTransPlane.get();
		return AppEngTextureRegistry.Blocks.GenericSide.get();
	}
}
