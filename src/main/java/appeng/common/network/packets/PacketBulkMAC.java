/*
 * Pushes a formed or unformed state for a whole box of assembler blocks to the client in one
 * packet. The sender passes an already encoded payload, which is written after the packet id. The
 * receiver decodes it with Platform.parseBulkUpdate into bp, whose min and max corners bound the
 * scan. On the client, each TileAssemblerMB in that inclusive box takes the formed flag carried in
 * bp.
 */
package appeng.common.network.packets;

import appeng.common.AppEng;
import appeng.common.network.AppEngPacket;
import appeng.me.tile.TileAssemblerMB;
import appeng.util.Platform;

import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.network.INetworkManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class PacketBulkMAC extends AppEngPacket {

	public final Platform.bulkPacket bp;

	@Override
	@SideOnly(Side.CLIENT)
	public void clientPacketData(INetworkManager network, AppEngPacket packet, Player player) {
		// bp is null for a packet built with the sending constructor, and this guard keeps such a
		// packet from touching the world.
		if (bp != null) {

			World world = AppEng.getInstance().SideProxy.getWorld();
			
			// One flag read once applies to every block in the box.
			boolean isFormed = bp.tc.func_74767_n("formed");

			for (int x = bp.min.x; x <= bp.max.x; x++) {
				for (int y = bp.min.y; y <= bp.max.y; y++) {
					for (int z = bp.min.z; z <= bp.max.z; z++) {
						TileEntity te = world.func_72796_p(x, y, z);
						// Tiles already in the target state are left alone, so markForUpdate runs
						// only for blocks whose complete value actually changed.
						if (te instanceof TileAssemblerMB)
							if( ((TileAssemblerMB)te).complete != isFormed )
							{
								((TileAssemblerMB)te).complete = isFormed;
								((TileAssemblerMB)te).markForUpdate();
							}

					}
				}
			}

		}
	}

	public PacketBulkMAC(DataInputStream stream) throws IOException {
		bp = Platform.parseBulkUpdate(stream);
	}

	// api
	public PacketBulkMAC(byte[] payload) throws IOException {
		bp = null;

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bytes);

		data.writeInt(getPacketID());
		data.write(payload);

		isChunkDataPacket = false;
		configureWrite(bytes.toByteArray());
	}

}
