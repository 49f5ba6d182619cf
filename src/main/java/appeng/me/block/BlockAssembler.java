/*
 * Opaque assembler block that always has a TileAssembler, created fresh for each placement. It
 * uses the generic bottom and top textures with its own texture on the other sides, and opens the
 * assembler GUI when used.
 */
package appeng.me.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileAssembler;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockAssembler extends AppEngSubBlock implements IDismantleable
{
	public BlockAssembler(AppEngMultiBlock mb, boolean enableMAC) {
		super(mb, enableMAC);
		unlocalizedName = "PatternProvider";
	}

	@Override
	public boolean isOpaqueCube()
	{
		return true;
	}
	
	@Override
	public TileEntity createNewTileEntity(World world)
	{
		return new TileAssembler();
	}

	@Override
	public boolean hasTileEntity()
	{
		return true;
	}

	@Override
	public Icon getBlockTextureFromSide(int side)
	{
		// Side 0 gets the generic bottom and side 1 the generic top. Every other side shows the
		// assembler texture.
		if (side == 0)
			return AppEngTextureRegistry.Blocks.GenericBottom.get();
		if (side == 1)
			return AppEngTextureRegistry.Blocks.GenericTop.get();

		return AppEngTextureRegistry.Blocks.BlockAssembler.get();
	}

	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side)
	{
		TileEntity tileEntity = world.func_72796_p(x, y, z);

		// Returns false, leaving the click unhandled, when there is no tile or
		// player.func_70093_af() is true. Otherwise Platform.openGui is called on whichever side
		// runs this, and the click is consumed.
		if (tileEntity == null || player.func_70093_af())
			return false;

		Platform.openGui(player, AppEngGuiHandler.GUI_ASSEMBLER, world, x, y, z);
		return true;
	}
}
