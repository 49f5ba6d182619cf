/*
 * Sends a click on an ME slot to the server, where handleSlotMEPacket on the open AppEngContainer
 * applies it. The container's full slot contents are then pushed back to the client. The fields
 * travel as the packet id, then mouseClick, shift and slotNumber as ints, then the compressed NBT
 * compound c. The reading constructor must read them in that exact order.
 */
package appeng.common.network.packets;

import appeng.common.network.AppEngPacket;
import appeng.gui.AppEngContainer;

import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;

public class PacketClickSlotME extends AppEngPacket {

	// input...
	final int mouseClick;
	final int shift;
	final int slotNumber;
	final NBTTagCompound c;

	@Override
	public void serverPacketData(INetworkManager manager, AppEngPacket packet, Player player) {

		EntityPlayerMP pmp = (EntityPlayerMP) player;
		Container c = pmp.field_71070_bA;
		// Other container types ignore the click entirely, so no slot update follows.
		if (c != null && c instanceof AppEngContainer) {
			((AppEngContainer) c).handleSlotMEPacket(mouseClick, shift, slotNumber, this.c);

			// The slot snapshot is built only after the click is handled, in slot index order,
			// because that order is what the client expects when it receives the list.
			ArrayList items = new ArrayList();
			for (int i = 0; i < pmp.field_71070_bA.field_75151_b.size(); i++) {
				items.add(((Slot) pmp.field_71070_bA.field_75151_b.get(i)).func_75211_c());
			}

			// A full resend lets the client correct any slot it changed on its own while
			// predicting the click.
			pmp.func_71110_a(pmp.field_71070_bA, items);
		}

	}

	public PacketClickSlotME(DataInputStream stream) throws IOException {
		mouseClick = stream.readInt();
		shift = stream.readInt();
		slotNumber = stream.readInt();
		c = CompressedStreamTools.func_74796_a(stream);
	}

	// api
	public PacketClickSlotME(int mouseClick, int shift, int slotNumber, NBTTagCompound c) throws IOException {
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
		CompressedStreamTools.func_74799_a(c, data);

		isChunkDataPacket = false;
		configureWrite(bytes.toByteArray());
	}

}
