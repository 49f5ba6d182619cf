/*
 * Carries a numbered action from the client to the tile at x, y, z, followed by free-form trailing
 * bytes. The sending constructor writes the packet id, x, y, z and action, then the raw bytes of
 * msg. The reading constructor consumes the four ints in that same order and keeps the stream
 * itself as msg. On the server the action runs only for an AppEngTile the player may use.
 */
package appeng.common.network.packets;

import appeng.common.base.AppEngTile;
import appeng.common.network.AppEngPacket;

import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetworkManager;
import net.minecraft.tileentity.TileEntity;

public class PacketActionTile extends AppEngPacket {

	// input...
	public final int x, y, z;
	public final int action;
	public final DataInputStream msg;

	@Override
	public void serverPacketData(INetworkManager manager, AppEngPacket packet, Player player) {

		EntityPlayerMP pmp = (EntityPlayerMP) player;

		TileEntity te = pmp.field_70170_p.func_72796_p(x, y, z);

		// A missing tile, another tile type, or a player who fails isUseableByPlayer all make the
		// packet do nothing.
		if (te != null && te instanceof AppEngTile && ((AppEngTile) te).isUseableByPlayer(pmp)) {
			((AppEngTile) te).actionHandler(pmp, action, msg);
		}

	}

	public PacketActionTile(DataInputStream stream) throws IOException {
		x = stream.readInt();
		y = stream.readInt();
		z = stream.readInt();
		action = stream.readInt();
		// The stream is left just past the four ints, so actionHandler must read the rest in the
		// layout the sender wrote it.
		msg = stream;
	}

	// api
	public PacketActionTile(int x, int y, int z, int action, ByteArrayOutputStream msg) throws IOException {
		this.x = x;
		this.y = y;
		this.z = z;
		this.action = action;
		// msg stays null on the sending side; only the reading constructor fills it.
		this.msg = null;

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bytes);

		data.writeInt(getPacketID());
		data.writeInt(x);
		data.writeInt(y);
		data.writeInt(z);
		data.writeInt(action);

		data.write(msg.toByteArray());

		isChunkDataPacket = false;
		configureWrite(bytes.toByteArray());
	}

}
