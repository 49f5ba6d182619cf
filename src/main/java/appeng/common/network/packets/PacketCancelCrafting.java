/*
 * Asks the server to cancel a crafting job chosen in the crafting monitor. The payload is one
 * compressed NBT compound holding the job's item stack under A and the sub-job's under B. The
 * server acts only when the player's open container is a ContainerCraftingMonitor whose tile has a
 * grid with a controller. It then hands both decoded stacks to TileController.cancelJob.
 */
package appeng.common.network.packets;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.common.network.AppEngPacket;
import appeng.me.container.ContainerCraftingMonitor;
import appeng.me.tile.TileController;

import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;

public class PacketCancelCrafting extends AppEngPacket {

	final NBTTagCompound box;

	@Override
	public void serverPacketData(INetworkManager manager, AppEngPacket packet, Player player) {
		try {

			EntityPlayerMP p = (EntityPlayerMP) player;
			// The player's open container, not the packet, decides which grid is targeted, so a
			// packet arriving after the monitor is closed has no effect.
			if (p.field_71070_bA instanceof ContainerCraftingMonitor) {
				ContainerCraftingMonitor c = (ContainerCraftingMonitor) p.field_71070_bA;

				IGridTileEntity gte = (IGridTileEntity) c.getTile();
				if (null != gte.getGrid()) {

					TileController tc = (TileController) gte.getGrid().getController();
					if (tc != null) {

						// Both stacks are rebuilt from their sub-compounds right before the call,
						// so the sender must fill both keys.
						NBTTagCompound Job = box.func_74775_l("A");
						NBTTagCompound SubJob = box.func_74775_l("B");

						tc.cancelJob(ItemStack.func_77949_a(Job), ItemStack.func_77949_a(SubJob));

					}
				}
			}

		} catch (Exception e) {
			// Any failure, such as the tile not being an IGridTileEntity or the controller not
			// being a TileController, is printed and dropped instead of propagating out of the
			// handler.
			e.printStackTrace();
		}

	}

	public PacketCancelCrafting(DataInputStream stream) throws IOException {
		box = CompressedStreamTools.func_74796_a(stream);
	}

	// api
	public PacketCancelCrafting( NBTTagCompound box ) throws IOException {
		this.box = box;

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bytes);

		data.writeInt(getPacketID());

		CompressedStreamTools.func_74799_a(box, data);

		isChunkDataPacket = false;
		configureWrite(bytes.toByteArray());
	}

}
