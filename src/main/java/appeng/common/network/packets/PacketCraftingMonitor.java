/*
 * Sends the crafting monitor's slot contents from the server to the client as one compressed NBT
 * compound. Key # holds the entry count, and keys #0, #1 and so on hold item stacks, each carrying
 * its own # key with the stack size. The client fills slots only when its current container is a
 * ContainerCraftingMonitor.
 */
package appeng.common.network.packets;

import appeng.common.AppEng;
import appeng.common.network.AppEngPacket;
import appeng.gui.AppEngContainer;
import appeng.me.container.ContainerCraftingMonitor;

import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;

public class PacketCraftingMonitor extends AppEngPacket {

	final NBTTagCompound data;

	@Override
	@SideOnly(Side.CLIENT)
	public void clientPacketData(INetworkManager network, AppEngPacket packet, Player player) {

		AppEngContainer gs = AppEng.getInstance().SideProxy.getContainer();
		if (gs instanceof ContainerCraftingMonitor) {

			int num = data.func_74762_e("#");

			List<Slot> slots = ((ContainerCraftingMonitor) gs).field_75151_b;
			// The loop stops at the smaller of the slot count and num: with 9 slots and num 4,
			// only slots 0 to 3 change.
			for (int x = 0; x < slots.size() && x < num; x++) {
				// An index with no matching #x key clears that slot instead of leaving its old
				// item.
				if (data.func_74764_b("#" + x)) {

					NBTTagCompound tc = data.func_74775_l("#" + x);
					ItemStack is = ItemStack.func_77949_a(tc);
					// The size comes from the separate # key inside the stack compound, replacing
					// the count the stack was loaded with.
					is.field_77994_a = tc.func_74762_e("#");

					slots.get(x).func_75215_d(is);
				} else
					slots.get(x).func_75215_d(null);
			}
		}

	}

	public PacketCraftingMonitor(DataInputStream stream) throws IOException {
		data = CompressedStreamTools.func_74796_a(stream);
	}

	// api
	public PacketCraftingMonitor(NBTTagCompound data) throws IOException {
		this.data = data;

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream dx = new DataOutputStream(bytes);

		dx.writeInt(getPacketID());
		CompressedStreamTools.func_74799_a(data, dx);

		isChunkDataPacket = false;
		configureWrite(bytes.toByteArray());
	}

}
