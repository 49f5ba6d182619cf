/*
 * Steps the page shown in an open assembler or crafting monitor GUI by direction, a signed step.
 * For an assembler, the handler finds the current tile's index in its cluster's Assemblers list
 * and steps it with wraparound. It saves the result as the cluster's last offset, repoints the
 * container at the assembler found at that index, and sends the client a PacketUpdatePageNum with
 * the new index and total. For a crafting monitor, the same stepping runs over the controller's
 * job list, and the chosen job is placed in slot 0 of JobItem.
 */
package appeng.common.network.packets;

import appeng.api.TileRef;
import appeng.api.exceptions.AppEngTileMissingException;
import appeng.common.network.AppEngPacket;
import appeng.me.container.ContainerAssembler;
import appeng.me.container.ContainerCraftingMonitor;
import appeng.me.crafting.AssemblerCluster;
import appeng.me.tile.TileAssembler;
import appeng.me.tile.TileController;
import appeng.util.Platform;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.network.INetworkManager;

public class PacketChangePage extends AppEngPacket {

	// input...
	public final int direction;

	@Override
	public void serverPacketData(INetworkManager manager, AppEngPacket packet, Player player) {

		EntityPlayerMP pmp = (EntityPlayerMP) player;
		Container c = pmp.field_71070_bA;
		if (c != null && c instanceof ContainerAssembler) {
			ContainerAssembler ca = (ContainerAssembler) c;

			TileAssembler ta = (TileAssembler) ca.getTile();
			if (ta != null) {
				AssemblerCluster ac = (AssemblerCluster) ta.getCluster();

				if (ac == null)
					return;
				if (ac.Assemblers == null)
					return;

				int offset = -1;
				int ox = 0;
				// Every entry is scanned and the last match wins; ox counts every entry, missing
				// ones included, so the index matches the position in Assemblers.
				for (TileRef<TileAssembler> x : ac.Assemblers) {
					try {
						if (x.getTile() == ta) {
							offset = ox;
						}
					} catch (AppEngTileMissingException e) {
						// missing assemblers are skipped
					}
					ox++;
				}

				offset += direction;

				// Wraps both ways: with 5 assemblers, index 0 with direction -1 gives -1, which
				// becomes 4; index 4 with direction 1 gives 5, which becomes 0.
				if (offset < 0)
					offset = ac.Assemblers.size() - 1;
				if (offset >= ac.Assemblers.size())
					offset = 0;

				// The offset is stored before the container switches, so the cluster's record and
				// the displayed page agree.
				ac.setLastOffset(offset);

				TileAssembler nta = ac.getAssembler(offset);
				ca.myinv.setInventory(nta);
				ca.setTile(nta);

				try {
					// Tells the client the new page number and total so its page label follows the
					// server.
					PacketDispatcher.sendPacketToPlayer(new PacketUpdatePageNum(offset, ac.Assemblers.size()).getPacket(), player);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		if (c != null && c instanceof ContainerCraftingMonitor) {
			ContainerCraftingMonitor ca = (ContainerCraftingMonitor) c;

			TileController tc = ca.tc;
			if (tc != null) {
				List<ItemStack> jobs = tc.getJobList();
				// An empty job list ends the handler here, before the wrap logic or jobs.get could
				// run on it.
				if (jobs.size() == 0)
					return;

				int offset = -1;
				int ox = 0;
				for (ItemStack x : jobs) {
					// The current job is the one whose item matches slot 0 of JobItem, the job the
					// monitor is showing now.
					if (Platform.isSameItem(x, ca.JobItem.func_70301_a(0)))
						offset = ox;
					ox++;
				}

				offset += direction;

				if (offset < 0)
					offset = jobs.size() - 1;
				if (offset >= jobs.size())
					offset = 0;

				ca.JobItem.func_70299_a(0, jobs.get(offset));
				ca.triggerUpdate();
			}
		}

	}

	public PacketChangePage(DataInputStream stream) throws IOException {
		direction = stream.readInt();
	}

	// api
	public PacketChangePage(int direction) throws IOException {
		this.direction = direction;

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bytes);

		data.writeInt(getPacketID());
		data.writeInt(direction);

		isChunkDataPacket = false;
		configureWrite(bytes.toByteArray());
	}

}
