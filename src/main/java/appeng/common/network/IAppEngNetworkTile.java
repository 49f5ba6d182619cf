/*
 * Contract for tiles that write their state into a packet stream and read it back, with syncStyle
 * answering per SyncTime.
 */
package appeng.common.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public interface IAppEngNetworkTile
{

	enum SyncTime {
		WORLD,
		GUI
	}
	
	void configureTilePacket(DataOutputStream data);
	void handleTilePacket(DataInputStream data);
	boolean syncStyle(SyncTime time);
	
}
