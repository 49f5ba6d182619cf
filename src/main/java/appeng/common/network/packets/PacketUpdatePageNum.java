/*
 * Syncs a page index and page count between server and client for paged screens. When the server
 * receives this packet, it finds where the player's open assembler sits in its cluster, or where
 * the monitored job sits in the controller's job list. It then answers with a new packet of this
 * type carrying that index and the list size. On the client, the received values are written into
 * the open paged GUI.
 */
package appeng.common.network.packets;

import appeng.api.TileRef;
import appeng.common.network.AppEngPacket;
import appeng.gui.AppEngPagedGui;
import appeng.me.container.ContainerAssembler;
import appeng.me.container.ContainerCraftingMonitor;
import appeng.me.crafting.AssemblerCluster;
import appeng.me.tile.TileAssembler;
import appeng.me.tile.TileController;
import appeng.util.Platform;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.network.INetworkManager;

public class PacketUpdatePageNum extends AppEngPacket
{

	public final int offset;
	public final int size;

	@Override
	@SideOnly(Side.CLIENT)
	public void clientPacketData(INetworkManager network, AppEngPacket packet, Player player)
	{
		GuiScreen gs = FMLClientHandler.instance().getClient().field_71462_r;
		// If the current screen is not a paged GUI, the packet is ignored.
		if ( gs instanceof AppEngPagedGui )
		{
			((AppEngPagedGui) gs).pageNumber = offset;
			((AppEngPagedGui) gs).maxPages = size;
		}

	}

	@Override
	public void serverPacketData(INetworkManager manager, AppEngPacket packet, Player player)
	{
		try
		{
			// If the cast fails, the exception is swallowed by the outer catch and no reply is
			// sent.
			EntityPlayerMP pmp = (EntityPlayerMP)player; // cast does not copy, just checks if it is EntityPlayerMP.
			Container c = pmp.field_71070_bA;
			if ( c != null && c instanceof ContainerAssembler)
			{
				ContainerAssembler ca = (ContainerAssembler) c;
				TileAssembler ta = (TileAssembler) ca.getTile();
				if ( ta != null )
				{
					AssemblerCluster ac = (AssemblerCluster) ta.getCluster();

					// The offset stays -1 when the tile is not in the cluster. The loop does not
					// break, so the last match wins. Assemblers [A, B, C] with ta == B give offset
					// 1 and size 3.
					int offset = -1;
					int ox = 0;
					for (TileRef<TileAssembler> x : ac.Assemblers)
					{
						if ( x.getTile() == ta )
						{
							offset = ox;
						}
						ox++;
					}

					try
					{
						// If building the packet throws IOException, it is dropped silently and
						// the client keeps its old page values.
						PacketDispatcher.sendPacketToPlayer(new PacketUpdatePageNum(offset, ac.Assemblers.size()).getPacket(), player);
					}
					catch (IOException e)
					{
					}
				}
			}

			// This is checked separately rather than as an else, so both branches are evaluated
			// for any container.
			if ( c != null && c instanceof ContainerCraftingMonitor)
			{
				ContainerCraftingMonitor ca = (ContainerCraftingMonitor) c;
				TileController tc = ca.tc;
				if ( tc != null )
				{
					List<ItemStack> jobs = tc.getJobList();

					int offset = -1;
					int ox = 0;
					for (ItemStack x : jobs)
					{
						// Each job is compared with the stack in slot 0 of JobItem, using the same
						// last-match-wins scan as the assembler branch.
						if ( Platform.isSameItem(x, ca.JobItem.func_70301_a(0)) )
						{
							offset = ox;
						}
						ox++;
					}

					try
					{
						PacketDispatcher.sendPacketToPlayer(new PacketUpdatePageNum(offset, jobs.size()).getPacket(), player);
					}
					catch (IOException e)
					{
					}
					// The container is refreshed for the client after the page reply has been
					// queued.
					ca.updateClient();
				}
			}
		}
		catch (Exception e)
		{
		}
	}

	public PacketUpdatePageNum(DataInputStream stream) throws IOException
	{
		// Two ints are read in the same order the other constructor writes them after the packet
		// id.
		offset = stream.readInt();
		size = stream.readInt();
	}

	public PacketUpdatePageNum(int offset, int size) throws IOException
	{
		this.offset = offset;
		this.size = size;

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bytes);

		data.writeInt(getPacketID());
		data.writeInt(offset);
		data.writeInt(size);
		isChunkDataPacket = false;
		configureWrite(bytes.toByteArray());
	}

}
