/*
 * Carries a tile's state to the client. The bytes are the packet id, the x, y and z ints, then
 * whatever the tile's configureTilePacket writes. The client keeps the stream after the
 * coordinates and passes it to handleTilePacket of the tile found there. So each tile must read
 * back the same bytes in the order it wrote them.
 */
package appeng.common.network.packets;

import appeng.common.AppEng;
import appeng.common.network.AppEngPacket;
import appeng.common.network.IAppEngNetworkTile;

import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.network.INetworkManager;
import net.minecraft.tileentity.TileEntity;

/**
 * A tile's state for the client's copy of it: its position, then what configureTilePacket writes.
 */
public class PacketTileUpdate extends AppEngPacket {

	public final int x, y, z;
	public final DataInputStream data;

	@Override
	public void clientPacketData(INetworkManager network, AppEngPacket packet, Player player) {
		// With no IAppEngNetworkTile at that position on the client, the rest of the stream is
		// left unread and dropped.
		TileEntity te = AppEng.getInstance().SideProxy.getWorld().func_72796_p(x, y, z);
		if (te instanceof IAppEngNetworkTile)
			((IAppEngNetworkTile) te).handleTilePacket(data);
	}

	public PacketTileUpdate(DataInputStream stream) throws IOException {
		x = stream.readInt();
		y = stream.readInt();
		z = stream.readInt();
		// Keeps the stream itself, positioned just after z, for the tile to read from.
		data = stream;
	}

	public PacketTileUpdate(TileEntity te) throws IOException {
		x = te.field_70329_l;
		y = te.field_70330_m;
		z = te.field_70327_n;
		// Only the receiving side reads data; here the state goes straight into the bytes.
		data = null;

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);

		out.writeInt(getPacketID());
		out.writeInt(x);
		out.writeInt(y);
		out.writeInt(z);
		((IAppEngNetworkTile) te).configureTilePacket(out);

		isChunkDataPacket = false;
		configureWrite(bytes.toByteArray());
	}

}
