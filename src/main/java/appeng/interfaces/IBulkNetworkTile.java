/*
 * Receives a bulk update addressed to one Player, along with a long bit value.
 */
package appeng.interfaces;

import cpw.mods.fml.common.network.Player;

public interface IBulkNetworkTile {
	void bulkUpdate(long currentBit, Player player);
}
