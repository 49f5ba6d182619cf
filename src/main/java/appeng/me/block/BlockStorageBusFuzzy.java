/*
 * Provides the fuzzy storage bus, which keeps all of BlockStorageBus's click and texture
 * behaviour. It only renames the block and creates its TileStorageBus with Version.Fuzzy.
 */
package appeng.me.block;

import appeng.api.me.tiles.ITileIOCable;
import appeng.common.base.AppEngMultiBlock;
import appeng.me.tile.TileStorageBus;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockStorageBusFuzzy extends BlockStorageBus
{
	public BlockStorageBusFuzzy(AppEngMultiBlock which,boolean Enabled) {
		super(which,Enabled);
		unlocalizedName = "StorageBusFuzzy";
	}

	@Override
	public TileEntity createNewTileEntity(World w) {
		TileStorageBus st = new TileStorageBus();
		st.ver = ITileIOCable.Version.Fuzzy;
		return st;
	}

}
