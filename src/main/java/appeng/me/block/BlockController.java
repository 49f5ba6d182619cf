/*
 * Controller block backed by a TileController. It is opaque, shows MEControllerPower[5] on side 2,
 * and a click opens the controller GUI. When both crafting logging and logging in general are
 * enabled, each open is logged with the controller's name and the player's field_71092_bJ,
 * followed by printCraftingStatus.
 */
package appeng.me.block;

import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileController;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockController extends AppEngSubBlock implements IDismantleable
{
	public BlockController(AppEngMultiBlock mb)
	{
		super(mb, true);
		unlocalizedName = "Controller";
	}

	@Override
	public boolean isOpaqueCube()
	{
		return true;
	}

	@Override
	public TileEntity createNewTileEntity(World world)
	{
		return new TileController();
	}

	@Override
	public boolean hasTileEntity()
	{
		return true;
	}

	@Override
	public Icon getBlockTextureFromSide(int side)
	{
		if (side == 0)
			return AppEngTextureRegistry.Blocks.GenericBottom.get();
		if (side == 1)
			return AppEngTextureRegistry.Blocks.GenericTop.get();
		// Side 2 uses a fixed entry of MEControllerPower. Sides other than bottom, top and side 2
		// use the generic side texture.
		if (side == 2)
			return AppEngTextureRegistry.Blocks.MEControllerPower[5].get();

		return AppEngTextureRegistry.Blocks.GenericSide.get();
	}

	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side)
	{
		TileEntity tileEntity = world.func_72796_p(x, y, z);

		// With no tile or func_70093_af() true, the click is left unhandled.
		if (tileEntity == null || player.func_70093_af())
			return false;

		if (AppEngConfiguration.logCrafting && AppEngConfiguration.allowLogging)
		{
			AppEng.log(((TileController) tileEntity).getName() + ": " + player.field_71092_bJ + " opened gui");
			((TileController) tileEntity).printCraftingStatus();
		}

		// Unlike the chest and condenser, this call is not limited to the server: Platform.openGui
		// is called on whichever side handles the click.
		Platform.openGui(player, AppEngGuiHandler.GUI_CONTROLLER, world, x, y, z);
		return true;
	}
}
