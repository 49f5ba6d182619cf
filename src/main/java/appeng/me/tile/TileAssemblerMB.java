/*
 * Walls of an assembler chamber. On the server, each wall listens for connectivity events and
 * searches for a complete chamber when a wall or assembler changes beside it or inside its box
 * without sharing its cluster. On success, every wall and enclosed assembler gets one new cluster
 * and all players are told the box is formed; a terminated wall destroys its cluster.
 */
package appeng.me.tile;

import appeng.api.TileRef;
import appeng.api.WorldCoord;
import appeng.api.events.GridTileConnectivityEvent;
import appeng.api.me.tiles.IAssemblerMB;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.common.network.packets.PacketBulkMAC;
import appeng.me.basetiles.TileME;
import appeng.me.crafting.AssemblerCluster;
import appeng.util.Platform;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeSubscribe;

/**
 * A wall of the assembler chamber. The walls check for a complete chamber when a part joins or
 * leaves near them: a box whose shell is all walls and whose inside holds at least one assembler.
 */
public class TileAssemblerMB extends TileME implements IGridTileEntity, IAssemblerMB
{

	public boolean complete;
	private AssemblerCluster cluster;

	@Override
	public boolean isComplete()
	{
		return complete;
	}

	public AssemblerCluster getCluster()
	{
		return cluster;
	}

	public void updateStatus(AssemblerCluster ac)
	{
		cluster = ac;
		// complete mirrors whether a cluster is held, so leaving with null clears it.
		complete = ac != null;
		markForUpdate();
	}

	/**
	 * Tells the player, or every player when null, whether the cluster's box is formed.
	 */
	public void sendUpdate(boolean formed, EntityPlayer player)
	{
		NBTTagCompound tc = new NBTTagCompound();
		tc.func_74757_a("formed", formed);
		try
		{
			// This reads cluster.min and max, so a cluster must be set first, as formChamber does
			// before calling it.
			Packet250CustomPayload p = new PacketBulkMAC(new Platform.bulkPacket(cluster.min, cluster.max, tc).getPayload()).getPacket();
			if (player == null)
				PacketDispatcher.sendPacketToAllPlayers(p);
			else
				PacketDispatcher.sendPacketToPlayer(p, (Player) player);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void init()
	{
		if (Platform.isServer())
			MinecraftForge.EVENT_BUS.register(this);
		super.init();
	}

	@Override
	protected void terminate()
	{
		MinecraftForge.EVENT_BUS.unregister(this);
		super.terminate();
		// Any wall that belongs to a cluster destroys that whole cluster when it terminates.
		if (cluster != null)
			cluster.destroy();
	}

	/**
	 * A wall or assembler beside this wall, or inside its chamber, joined or left without being
	 * part of this wall's cluster.
	 */
	@ForgeSubscribe
	public void onConnectivity(GridTileConnectivityEvent e)
	{
		WorldCoord c = e.coord;
		AssemblerCluster other;
		if (e.te instanceof TileAssemblerMB)
			other = ((TileAssemblerMB) e.te).cluster;
		else if (e.te instanceof TileAssembler)
			other = (AssemblerCluster) ((TileAssembler) e.te).getCluster();
		else
			return;

		// This is a Manhattan distance of at most 1: the wall's own place or one of its six face
		// neighbours. A diagonal neighbour at offset (1,1,0) gives 2 and is not near.
		boolean near = Math.abs(c.x - field_70329_l) + Math.abs(c.y - field_70330_m) + Math.abs(c.z - field_70327_n) <= 1;
		boolean inside = cluster != null && c.x >= cluster.min.x && c.x <= cluster.max.x && c.y >= cluster.min.y && c.y <= cluster.max.y && c.z >= cluster.min.z && c.z <= cluster.max.z;
		// A part already in this wall's cluster starts no search, but a part of another cluster or
		// of none does.
		if (e.world == field_70331_k && (near || inside) && (cluster == null || other != cluster))
			formChamber();
	}

	/**
	 * The box around the walls joined to this one; when its shell is all walls and an assembler is
	 * inside, every part joins one new cluster.
	 */
	private void formChamber()
	{
		// Breadth-first fill from this wall over face-joined walls. seen.add is false for a place
		// already visited, so each wall is queued once, while min and max grow to the bounding
		// box.
		WorldCoord min = getLocation(), max = getLocation();
		Set<WorldCoord> seen = new HashSet<WorldCoord>();
		LinkedList<WorldCoord> open = new LinkedList<WorldCoord>();
		open.add(min);
		seen.add(min);
		while (!open.isEmpty())
		{
			WorldCoord from = open.poll();
			for (ForgeDirection d : ForgeDirection.VALID_DIRECTIONS)
			{
				WorldCoord c = new WorldCoord(from.x + d.offsetX, from.y + d.offsetY, from.z + d.offsetZ);
				if (field_70331_k.func_72796_p(c.x, c.y, c.z) instanceof TileAssemblerMB && seen.add(c))
				{
					open.add(c);
					min = new WorldCoord(Math.min(min.x, c.x), Math.min(min.y, c.y), Math.min(min.z, c.z));
					max = new WorldCoord(Math.max(max.x, c.x), Math.max(max.y, c.y), Math.max(max.z, c.z));
				}
			}
		}

		List<TileAssemblerMB> walls = new ArrayList<TileAssemblerMB>();
		List<TileAssembler> assemblers = new ArrayList<TileAssembler>();
		for (int x = min.x; x <= max.x; x++)
			for (int y = min.y; y <= max.y; y++)
				for (int z = min.z; z <= max.z; z++)
				{
					TileEntity te = field_70331_k.func_72796_p(x, y, z);
					// A cell on any face of the box is shell, and a shell cell that is not a wall,
					// such as a gap or an assembler, ends the search with no cluster.
					if (x == min.x || x == max.x || y == min.y || y == max.y || z == min.z || z == max.z)
					{
						if (!(te instanceof TileAssemblerMB))
							return;
						walls.add((TileAssemblerMB) te);
					}
					else if (te instanceof TileAssembler)
						assemblers.add((TileAssembler) te);
				}
		// A box with no assembler inside forms nothing; for example, a lone wall gives a 1x1x1 box
		// that is all shell.
		if (assemblers.isEmpty())
			return;

		AssemblerCluster ac = new AssemblerCluster(min, max);
		ac.MB = new ArrayList<TileRef<TileAssemblerMB>>();
		ac.Assemblers = new ArrayList<TileRef<TileAssembler>>();
		// accelerators is the number of enclosed assemblers, for example 1 for a 3x3x3 box of 26
		// walls.
		ac.accelerators = assemblers.size();
		for (TileAssemblerMB w : walls)
		{
			ac.MB.add(new TileRef<TileAssemblerMB>(w));
			w.updateStatus(ac);
		}
		for (TileAssembler a : assemblers)
		{
			ac.Assemblers.add(new TileRef<TileAssembler>(a));
			a.updateStatus(ac);
		}
		// walls is never empty here, since every box has shell cells and each one was a wall; a
		// null player sends the packet to every player.
		walls.get(0).sendUpdate(true, null);
	}
}
