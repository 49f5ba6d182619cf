/*
 * Carries one named configuration setting from the client to the tile at x, y, z. The name and
 * value are wrapped in an NBT compound under keys n and v and written compressed after the packet
 * id and the three coordinates. The server applies them through the tile's config manager only
 * when the tile is both an IConfigEnabledTile and an AppEngTile the player may use. It then marks
 * that block for update.
 */
package appeng.common.network.packets;

import appeng.common.base.AppEngTile;
import appeng.common.network.AppEngPacket;
import appeng.interfaces.IConfigEnabledTile;

import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.tileentity.TileEntity;

public class PacketConfigureTile extends AppEngPacket {

	int x;
	int y;
	int z;

	String name;
	String value;

	@Override
	public void serverPacketData(INetworkManager manager, AppEngPacket packet, Player player) {
		EntityPlayerMP pmp = (EntityPlayerMP) player;

		// The tile is looked up in the player's own world, so the coordinates always refer to that
		// dimension.
		TileEntity te = pmp.field_70170_p.func_72796_p(x, y, z);
		if (te != null) {
			if (te instanceof IConfigEnabledTile && te instanceof AppEngTile && ((AppEngTile) te).isUseableByPlayer(pmp)) {
				IConfigEnabledTile ct = (IConfigEnabledTile) te;
				ct.getConfigManager().setConfiguration(name, value);
				// Marking the block for update lets the changed setting reach clients that are
				// watching the block.
				te.field_70331_k.func_72845_h(te.field_70329_l, te.field_70330_m, te.field_70327_n);
			}
		}
	}

	public PacketConfigureTile(DataInputStream stream) throws IOException {
		x = stream.readInt();
		y = stream.readInt();
		z = stream.readInt();
		// The name and value are read back by the same keys n and v that the sending constructor
		// used.
		NBTTagCompound c = CompressedStreamTools.func_74796_a(stream);
		name = c.func_74779_i("n");
		value = c.func_74779_i("v");
	}

	// api
	public PacketConfigureTile(int x, int y, int z, String name, String value) throws IOException {
		this.x = x;
		this.y = y;
		this.z = z;
		this.name = name;
		this.value = value;

		NBTTagCompound c = new NBTTagCompound();
		c.func_74778_a("n", name);
		c.func_74778_a("v", value);

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bytes);

		data.writeInt(getPacketID());
		data.writeInt(x);
		data.writeInt(y);
		data.writeInt(z);
		CompressedStreamTools.func_74799_a(c, data);

		// Unlike the other packets in this package, this one sets isChunkDataPacket to true.
		isChunkDataPacket = true;
		configureWrite(bytes.toByteArray());
	}

}
