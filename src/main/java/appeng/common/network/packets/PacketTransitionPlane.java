/*
 * Carries a position, a direction and a flag from the server to the client and turns them into a
 * burst of energy particles there. The five-argument constructor writes the packet id followed by
 * the fields into the payload. The stream constructor reads the fields back in the same order.
 * clientPacketData spawns particles that drift against the direction, and when the flag is true it
 * also plays the sound of the block at that position.
 */
package appeng.common.network.packets;

import appeng.common.AppEng;
import appeng.common.network.AppEngPacket;
import appeng.render.EnergyFx;
import appeng.util.Platform;

import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.network.INetworkManager;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

/***
 * Dispatches particles at given location.
 *
 */
public class PacketTransitionPlane extends AppEngPacket
{

	public final double x;
	public final double y;
	public final double z;
	public final ForgeDirection d;
	public final boolean mode;

	@Override
	@SideOnly(Side.CLIENT)
	public void clientPacketData(INetworkManager network, AppEngPacket packet, Player player)
	{
		World w = AppEng.getInstance().SideProxy.getWorld();

		// When mode is true, 32 particles are spawned; when it is false, 8.
		for (int zz = 0; zz < (mode ? 32 : 8); zz++)
		{
			// With mode true each coordinate is offset by (r % 100) * 0.01, spreading non-negative
			// r over 0 to 0.99. With mode false the offset is (r % 100) * 0.005 - 0.25, so r % 100
			// = 50 gives 0 and the spread is -0.25 to 0.245.
			EnergyFx fx = new EnergyFx(w, x
					+ (mode ? Platform.getRandomInt() % 100 * 0.01 : Platform.getRandomInt() % 100 * 0.005 - 0.25), y
					+ (mode ? Platform.getRandomInt() % 100 * 0.01 : Platform.getRandomInt() % 100 * 0.005 - 0.25), z
					+ (mode ? Platform.getRandomInt() % 100 * 0.01 : Platform.getRandomInt() % 100 * 0.005 - 0.25),
					Item.field_77702_n);
			if ( !mode )
				fx.fromItem(d);

			// The velocity is -0.1 times the direction offset, so the particles move opposite d;
			// an offsetY of 1 gives a y velocity of -0.1.
			fx.field_70159_w = -0.1 * d.offsetX;
			fx.field_70181_x = -0.1 * d.offsetY;
			fx.field_70179_y = -0.1 * d.offsetZ;

			Minecraft.func_71410_x().field_71452_i.func_78873_a(fx);

		}

		if ( mode )
		{
			// The int cast truncates toward zero, so negative coordinates round up rather than
			// down.
			int blockId = w.func_72798_a((int)x, (int)y, (int)z);
			// Only positive ids index the block table; id 0 plays no sound.
			if ( blockId > 0 )
			{
				Block block = Block.field_71973_m[blockId];
				// The sound is centred half a block into each axis from the truncated float
				// position.
				Minecraft.func_71410_x().field_71416_A.func_77364_b(block.field_72020_cn.func_72676_a(), (float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F, (block.field_72020_cn.func_72677_b() + 1.0F) / 2.0F, block.field_72020_cn.func_72678_c() * 0.8F);
			}

		}

	}

	public PacketTransitionPlane(DataInputStream stream) throws IOException
	{
		// The read order must match the write order in the other constructor; the floats widen to
		// double without gaining precision.
		x = stream.readFloat();
		y = stream.readFloat();
		z = stream.readFloat();
		// The direction travels as its ordinal byte and is mapped back with getOrientation.
		d = ForgeDirection.getOrientation(stream.readByte());
		mode = stream.readBoolean();
	}

	public PacketTransitionPlane(float x, float y, float z, ForgeDirection d, boolean mode) throws IOException
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.d = d;
		this.mode = mode;

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bytes);

		data.writeInt(getPacketID());
		data.writeFloat(x);
		data.writeFloat(y);
		data.writeFloat(z);
		data.writeByte(d.ordinal());
		data.writeBoolean(mode);
		isChunkDataPacket = false;
		configureWrite(bytes.toByteArray());
	}

}
