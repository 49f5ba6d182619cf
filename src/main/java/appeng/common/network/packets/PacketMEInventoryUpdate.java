/*
 * Carries a network's item list to the client as one compressed NBT compound. It holds "#" for the
 * count, and under "#0" to "#(n-1)" each stack's NBT plus "Cnt" (size) and "Craft". The server
 * builds it from an IItemList, possibly null. The client rebuilds the entries and gives them to
 * the NetworkedIMEI of the open container, then asks an IMENetworkContainer to update. Entries
 * whose stack cannot be rebuilt are skipped.
 */
package appeng.common.network.packets;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.common.AppEng;
import appeng.common.network.AppEngPacket;
import appeng.gui.AppEngContainer;
import appeng.interfaces.IMENetworkContainer;
import appeng.me.NetworkedIMEI;
import appeng.util.AEItemStack;

import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;

/**
 * The network's items for a terminal's list: "#" how many, "#n" each item with its size "Cnt" and
 * whether it can be crafted "Craft".
 */
public class PacketMEInventoryUpdate extends AppEngPacket
{

	public final NBTTagCompound data;

	@Override
	@SideOnly(Side.CLIENT)
	public void clientPacketData(INetworkManager network, AppEngPacket packet, Player player)
	{
		AppEngContainer c = AppEng.getInstance().SideProxy.getContainer();
		NetworkedIMEI imei = NetworkedIMEI.of(c);
		if (imei == null)
			return;

		List<IAEItemStack> items = new ArrayList<IAEItemStack>();
		// The count is read again on each pass. For "#" = 2, it reads "#0" and "#1".
		for (int x = 0; x < data.func_74762_e("#"); x++)
		{
			NBTTagCompound tc = data.func_74775_l("#" + x);
			IAEItemStack is = AEItemStack.create(ItemStack.func_77949_a(tc));
			// An entry whose stack cannot be rebuilt is skipped, so the list can be shorter than
			// "#".
			if (is == null)
				continue;
			// "Cnt" is stored as a long beside the stack NBT, and its value replaces the stack's
			// own size.
			is.setStackSize(tc.func_74763_f("Cnt"));
			is.setCraftable(tc.func_74767_n("Craft"));
			items.add(is);
		}
		// Replaces the whole list rather than merging into it.
		imei.setList(items);
		if (c instanceof IMENetworkContainer)
			((IMENetworkContainer) c).update();
	}

	public PacketMEInventoryUpdate(DataInputStream stream) throws IOException
	{
		// The id has already been read by AppEngPacket.read; the compound is the rest of the
		// stream.
		data = CompressedStreamTools.func_74796_a(stream);
	}

	// api
	public PacketMEInventoryUpdate(IItemList items) throws IOException
	{
		data = new NBTTagCompound();
		int x = 0;
		// A null list writes no entries, so "#" is 0 and the client gets an empty list.
		if (items != null)
			for (IAEItemStack is : items)
			{
				NBTTagCompound tc = is.getItemStack().func_77955_b(new NBTTagCompound());
				tc.func_74772_a("Cnt", is.getStackSize());
				tc.func_74757_a("Craft", is.isCraftable());
				// x goes up after each key is used, so keys start at "#0" and x ends equal to the
				// number written.
				data.func_74766_a("#" + x++, tc);
			}
		data.func_74768_a("#", x);

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream dx = new DataOutputStream(bytes);

		dx.writeInt(getPacketID());
		CompressedStreamTools.func_74799_a(data, dx);

		isChunkDataPacket = false;
		configureWrite(bytes.toByteArray());
	}
}
