/*
 * Tells clients to start the cable blink animation for grid index gIdx; the payload is the packet
 * id followed by that single int.
 */
package appeng.common.network.packets;

import appeng.common.AppEngConfiguration;
import appeng.common.network.AppEngPacket;
import appeng.me.basetiles.TileCableBase;

import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.network.INetworkManager;

public class PacketGridAnimate extends AppEngPacket {

	public final int gIdx;

	@Override
	@SideOnly(Side.CLIENT)
	public void clientPacketData(INetworkManager network, AppEngPacket packet, Player player) {
		// When cable animation is turned off in the configuration, the packet has no effect on the
		// client.
		if (AppEngConfiguration.gfxCableAnimation)
			TileCableBase.initBlink(gIdx);
	}

	public PacketGridAnimate(DataInputStream stream) throws IOException {
		gIdx = stream.readInt();
	}

	public PacketGridAnimate(int gIdx) throws IOException {
		this.gIdx = gIdx;

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bytes);

		data.writeInt(getPacketID());
		data.writeInt(gIdx);

		isChunkDataPacket = false;
		configureWrite(bytes.toByteArray());
	}

}
