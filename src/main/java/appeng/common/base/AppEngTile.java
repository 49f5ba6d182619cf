package appeng.common.base;

import appeng.api.WorldCoord;
import appeng.api.events.GridTileConnectivityEvent;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.common.AppEng;
import appeng.common.network.IAppEngNetworkTile;
import appeng.common.network.packets.PacketTileUpdate;
import appeng.gui.AppEngGuiHandler;
import appeng.util.Platform;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.MinecraftForge;

/**
 * Base of the mod's tiles: init on the first tick, terminate when the tile leaves the world,
 * updateTileEntity every tick, a facing, and the screen it opens. The client's copy gets its state
 * through IAppEngNetworkTile.
 */
public class AppEngTile extends TileEntity implements IAppEngNetworkTile
{

	public ForgeDirection orientation = ForgeDirection.NORTH;

	/**
	 * The screen openGui opens, for tiles that open theirs themselves.
	 */
	protected AppEngGuiHandler gui;

	private boolean initialized;

	/**
	 * Final so every tile keeps the init-then-update order; subclasses override init and
	 * updateTileEntity instead.
	 */
	@Override
	public final void func_70316_g()
	{
		// Init runs on the first tick, when the tile is in a world, not in the constructor.
		if (!initialized)
		{
			initialized = true;
			init();
		}
		updateTileEntity();
	}

	/**
	 * First tick in the world: a grid tile tells the networks it is there.
	 */
	protected void init()
	{
		// Only the server announces the tile; the client's copy posts nothing.
		if (this instanceof IGridTileEntity && Platform.isServer())
			MinecraftForge.EVENT_BUS.post(new GridTileConnectivityEvent((IGridTileEntity) this, field_70331_k, getLocation()));
	}

	/**
	 * Each tick; tiles with work to do override it.
	 */
	public void updateTileEntity()
	{
	}

	@Override
	public void func_70313_j()
	{
		super.func_70313_j();
		terminate();
	}

	/**
	 * The tile leaves the world; tiles that hold on to something let go of it here.
	 */
	protected void terminate()
	{
		// Clearing the flag makes init run again if the same tile is ticked later.
		initialized = false;
	}

	public World getWorld()
	{
		return field_70331_k;
	}

	public WorldCoord getLocation()
	{
		return new WorldCoord(field_70329_l, field_70330_m, field_70327_n);
	}

	public void markForUpdate()
	{
		// Does nothing before the tile has a world.
		if (field_70331_k != null)
			field_70331_k.func_72845_h(field_70329_l, field_70330_m, field_70327_n);
	}

	public void notifyNeightbors()
	{
		field_70331_k.func_72898_h(field_70329_l, field_70330_m, field_70327_n, field_70331_k.func_72798_a(field_70329_l, field_70330_m, field_70327_n));
	}

	public void cycleOrientation()
	{
		orientation = Platform.cycleOrientations(orientation, true);
	}

	public void openGui(EntityPlayer player)
	{
		if (gui != null)
			Platform.openGui(player, gui, field_70331_k, field_70329_l, field_70330_m, field_70327_n);
	}

	/**
	 * An action a screen sent for this tile; tiles that take actions override it.
	 */
	public void actionHandler(EntityPlayer player, int action, DataInputStream data)
	{
		AppEng.log("no action " + action + " on " + getClass().getSimpleName());
	}

	/**
	 * Still in place, and the player within reach.
	 */
	public boolean isUseableByPlayer(EntityPlayer player)
	{
		// Measured from the centre of the block, hence the 0.5 offsets.
		return field_70331_k.func_72796_p(field_70329_l, field_70330_m, field_70327_n) == this && player.func_70011_f(field_70329_l + 0.5, field_70330_m + 0.5, field_70327_n + 0.5) <= 8;
	}

	/**
	 * What the client's copy shows: the facing.
	 */
	@Override
	public void configureTilePacket(DataOutputStream data)
	{
		try
		{
			// One byte. handleTilePacket must read what this writes, in the same order; a subclass
			// that sends more writes it after this and reads it after super.
			data.writeByte(orientation.ordinal());
		}
		catch (IOException e)
		{
			// A write failure is only printed, and the packet goes out with what was written.
			e.printStackTrace();
		}
	}

	@Override
	public void handleTilePacket(DataInputStream data)
	{
		try
		{
			orientation = ForgeDirection.getOrientation(data.readByte());
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Sent with the world; tiles whose screen shows more of them are sent with the screen too.
	 */
	@Override
	public boolean syncStyle(SyncTime time)
	{
		// By default it is sent only with the world, not each time the screen updates.
		return time == SyncTime.WORLD;
	}

	/**
	 * The game sends it to the clients when the block is marked for update.
	 */
	@Override
	public Packet func_70319_e()
	{
		try
		{
			// Null means the tile sends nothing with the world.
			return syncStyle(SyncTime.WORLD) ? new PacketTileUpdate(this).getPacket() : null;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public void func_70307_a(NBTTagCompound c)
	{
		super.func_70307_a(c);
		orientation = ForgeDirection.getOrientation(c.func_74762_e("orientation"));
	}

	@Override
	public void func_70310_b(NBTTagCompound c)
	{
		super.func_70310_b(c);
		// The facing is kept as its ordinal, the same number the packet sends as a byte.
		c.func_74768_a("orientation", orientation.ordinal());
	}
}
