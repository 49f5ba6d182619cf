/*
 * Block of the ME interface. A click with no sneaking opens the interface screen, but only the
 * server starts the opening.
 */
package appeng.me.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileInterfaceBase;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

/**
 * The ME interface: a non-sneaking click opens its screen on the server.
 */
public class BlockInterface extends AppEngSubBlock implements IDismantleable
{

	public BlockInterface(AppEngMultiBlock which)
	{
		super(which, true);
		unlocalizedName = "Interface";
	}

	@Override
	public boolean onBlockActivated(World w, int x, int y, int z, EntityPlayer p, int side)
	{
		TileEntity te = w.func_72796_p(x, y, z);
		// Returning false for a sneak or a missing tile leaves the click to the game's normal
		// handling.
		if (te == null || p.func_70093_af())
			return false;
		if (Platform.isServer())
			Platform.openGui(p, AppEngGuiHandler.GUI_INTERFACE, w, x, y, z);
		// Client and server both return true, so the click counts as used on each side even though
		// only the server opens the screen.
		return true;
	}

	@Override
	public TileEntity createNewTileEntity(World w)
	{
		return new TileInterfaceBase();
	}

	@Override
	public boolean hasTileEntity()
	{
		return true;
	}

	@Override
	public Icon getBlockTextureFromSide(int side)
	{
		return AppEngTextureRegistry.Blocks.GenericSide.get();
	}
}
