/*
 * Forwards a click on a craft request from the client to the server's open container. The stream
 * holds the packet id, then mouseClick, shift and slotNumber as ints, then a compressed NBT
 * compound c. Both constructors must keep that order, because the reading constructor consumes the
 * fields positionally. On the server the whole packet, together with the player, goes to
 * AppEngContainer.handleCraftPacket.
 */
package appeng.common.network.packets;

import appeng.common.network.AppEngPacket;
import appeng.gui.AppEngContainer;

import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;

public class PacketClickCraftMe extends AppEngPacket {

	// input...
	public final int mouseClick;
	public final int shift;
	public final int slotNumber;
	public final NBTTagCompound c;

	@Override
	public void serverPacketData(INetworkManager manager, AppEngPacket packet, Player player) {

		EntityPlayerMP pmp = (EntityPlayerMP) player;
		Container c = pmp.field_71070_bA;
		// Clicks that arrive while the player has another kind of container open, or none, are
		// ignored.
		if (c != null && c instanceof AppEngContainer) {
			((AppEngContainer) c).handleCraftPacket(pmp, this);
		}

	}

	public PacketClickCraftMe(DataInputStream stream) throws IOException {
		mouseClick = stream.readInt();
		shift = stream.readInt();
		slotNumber = stream.readInt();
		c = CompressedStreamTools.func_74796_a(stream);
	}

	// api
	public PacketClickCraftMe(int mouseClick, int shift, int slotNumber, NBTTagCompound c) throws IOException {
		this.mouseClick = mouseClick;
		this.shift = shift;
		this.slotNumber = slotNumber;
		this.c = c;

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bytes);

		data.writeInt(getPacketID());
		data.writeInt(mouseClick);
		data.writeInt(shift);
		data.writeInt(slotNumber);

		// The compound goes last because it is variable length, written compressed after the
		// fixed-size ints.
		CompressedStreamTools.func_74799_a(c, data);

		isChunkDataPacket = false;
		configureWrite(bytes.toByteArray());
	}

}
