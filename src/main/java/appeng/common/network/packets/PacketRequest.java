/*
 * The crafting screen's answer, sent as the packet id followed by one compressed NBT compound. On
 * the server, when the player still has a ContainerCrafting open on a tile with a grid, an item
 * under "#" with a positive "C" becomes a crafting request to the grid's controller. In every such
 * case the player is sent back to the terminal screen and added to the grid's viewers.
 */
package appeng.common.network.packets;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.util.IGridInterface;
import appeng.common.network.AppEngPacket;
import appeng.gui.AppEngGuiHandler;
import appeng.me.container.ContainerCrafting;
import appeng.me.tile.TileController;
import appeng.me.tile.TileCraftingTerminal;
import appeng.util.Platform;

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
import net.minecraft.tileentity.TileEntity;

/**
 * The crafting screen's answer: "#" the item and "C" how many to craft; empty when cancelled.
 */
public class PacketRequest extends AppEngPacket
{

	public final NBTTagCompound data;

	/**
	 * Asks the terminal's network to craft that many, unless cancelled, and goes back to the
	 * terminal's screen.
	 */
	@Override
	public void serverPacketData(INetworkManager manager, AppEngPacket packet, Player player)
	{
		EntityPlayerMP pmp = (EntityPlayerMP) player;
		// A packet that arrives after the player has left the crafting screen is dropped.
		if (!(pmp.field_71070_bA instanceof ContainerCrafting))
			return;

		TileEntity te = ((ContainerCrafting) pmp.field_71070_bA).getTile();
		// Casts the tile without checking, so the container's tile must implement IGridTileEntity.
		IGridInterface grid = ((IGridTileEntity) te).getGrid();
		if (grid == null)
			return;

		// With no "#" key there is no item, so nothing is requested, but the player still goes
		// back below.
		ItemStack is = data.func_74764_b("#") ? ItemStack.func_77949_a(data.func_74775_l("#")) : null;
		// A "C" of 0 or less counts as cancelled. For "C" = 5, the stack size is set to 5 before
		// the request.
		if (is != null && data.func_74762_e("C") > 0)
		{
			is.field_77994_a = data.func_74762_e("C");
			((TileController) grid.getController()).craftingRequest(is);
		}

		// A TileCraftingTerminal gets its own screen; any other tile gets the plain terminal
		// screen.
		Platform.openGui(pmp, te instanceof TileCraftingTerminal ? AppEngGuiHandler.GUI_CRAFTING_TERMINAL : AppEngGuiHandler.GUI_TERMINAL, te.field_70331_k, te.field_70329_l, te.field_70330_m, te.field_70327_n);
		grid.addViewingPlayer(pmp);
	}

	public PacketRequest(DataInputStream stream) throws IOException
	{
		data = CompressedStreamTools.func_74796_a(stream);
	}

	// api
	public PacketRequest(NBTTagCompound data) throws IOException
	{
		// The bytes are written right away below, so later changes to this compound change the
		// field but not the packet sent.
		this.data = data;

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream dx = new DataOutputStream(bytes);

		dx.writeInt(getPacketID());
		CompressedStreamTools.func_74799_a(data, dx);

		isChunkDataPacket = false;
		configureWrite(bytes.toByteArray());
	}
}
