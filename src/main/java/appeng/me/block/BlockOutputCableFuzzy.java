/*
 * Provides the fuzzy export bus, which reuses all of BlockOutputCableBasic's click and texture
 * handling. It differs only in its unlocalized name and in creating its TileOutputCable with
 * Version.Fuzzy.
 */
package appeng.me.block;

import appeng.api.me.tiles.ITileIOCable;
import appeng.common.base.AppEngMultiBlock;
import appeng.me.tile.TileOutputCable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockOutputCableFuzzy extends BlockOutputCableBasic
{
	public BlockOutputCableFuzzy(AppEngMultiBlock which, boolean Enabled) {
		super(which,Enabled);
		unlocalizedName = "ExportBusFuzzy";
	}

	@Override
	public TileEntity createNewTileEntity(World w) {
		TileOutputCable st = new TileOutputCable();
		st.ver = ITileIOCable.Version.Fuzzy;
		return st;
	}

}
