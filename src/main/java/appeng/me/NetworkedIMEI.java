package appeng.me;

import appeng.api.IAEItemStack;
import appeng.api.me.tiles.IGridMachine;
import appeng.common.network.packets.PacketInvCommand;
import appeng.common.network.packets.PacketInvCommand.PacketInvCommands;
import appeng.interfaces.IMENetworkContainer;
import appeng.me.container.ContainerPreformatter;
import appeng.me.tile.TileController;
import appeng.util.Platform;

import cpw.mods.fml.common.network.Player;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.network.packet.Packet;

/**
 * A terminal's view of the network. On the server it knows the network (realInv); on the client it
 * is the inventory its ME slots show: the list the server last sent, sorted by requestItems and
 * filtered by the search.
 */
public class NetworkedIMEI implements IInventory
{

	public Player targetPlayer;
	public float distanceMultiplier = 1.0f;
	public int wirelessSlot = -1;
	public IGridMachine machine;
	public TileController realInv;

	/**
	 * How the list is sorted: 0 by name, otherwise most first.
	 */
	public int requestItems;

	/**
	 * The entry the first slot shows: the screen's scroll, in entries.
	 */
	public int scroll;

	/**
	 * list is what the server sent. view is the part matching the search, in display order, and is
	 * what the slots show.
	 */
	private List<IAEItemStack> list = new ArrayList<IAEItemStack>();
	private List<IAEItemStack> view = new ArrayList<IAEItemStack>();

	/**
	 * The view of the container's screen, if it shows the network.
	 */
	public static NetworkedIMEI of(Container c)
	{
		if (c instanceof IMENetworkContainer)
			return ((IMENetworkContainer) c).GetNetworkIME();
		if (c instanceof ContainerPreformatter)
			return ((ContainerPreformatter) c).imeiinv;
		return null;
	}

	/**
	 * What the client sends for the network's items.
	 */
	public Packet getRequestPacket() throws IOException
	{
		return new PacketInvCommand(PacketInvCommands.REQUEST_ITEMS, 0).getPacket();
	}

	/**
	 * The list the server sent.
	 */
	public void setList(List<IAEItemStack> items)
	{
		// Kept as given, and any search text is dropped.
		list = items;
		resetSearch();
	}

	/**
	 * The whole list, sorted.
	 */
	public void resetSearch()
	{
		search("");
	}

	/**
	 * The entries whose display name holds the text, case ignored, sorted.
	 */
	public void search(String text)
	{
		// An empty text matches every entry, which is how resetSearch shows all.
		String t = text.toLowerCase();
		view = new ArrayList<IAEItemStack>();
		for (IAEItemStack is : list)
			if (Platform.getItemDisplayName(is.getItemStack()).toLowerCase().contains(t))
				view.add(is);
		Collections.sort(view, new Comparator<IAEItemStack>() {

			@Override
			public int compare(IAEItemStack a, IAEItemStack b)
			{
				// The sort is stable, so equal amounts keep their order from the list.
				if (requestItems != 0)
					return Long.compare(b.getStackSize(), a.getStackSize());
				// Name order ignores case.
				return Platform.getItemDisplayName(a.getItemStack()).compareToIgnoreCase(Platform.getItemDisplayName(b.getItemStack()));
			}
		});
	}

	/**
	 * The terminal still has its grid.
	 */
	public boolean isValid()
	{
		return machine != null && machine.getGrid() != null;
	}

	public IAEItemStack getAEStack(int slot)
	{
		// Slot plus scroll picks the entry. With scroll 9, slot 0 shows the tenth entry, and slots
		// past the end show nothing.
		return slot + scroll < view.size() ? view.get(slot + scroll) : null;
	}

	@Override
	public int func_70302_i_()
	{
		// The view's size, so it shrinks with the search.
		return view.size();
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return Platform.getSharedItemStack(getAEStack(slot));
	}

	/**
	 * The list is only shown: nothing is taken out through the slots.
	 */
	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		return null;
	}

	/**
	 * The list is only shown: the list packets set it, not the slots.
	 */
	@Override
	public void func_70299_a(int slot, ItemStack is)
	{
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public void func_70296_d()
	{
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return true;
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack is)
	{
		// No item can be placed into these slots.
		return false;
	}
}
