/*
 * Serves plain, crafting and wireless ME terminals. The constructor builds a NetworkedIMEI for the
 * player, finds the grid controller, and applies wireless distance when asked. On the server it
 * also links the IMEI to the machine and controller. It then lays out the ME display slots, the
 * crafting slots when present, and the player inventory. Opening and closing add or remove the
 * player as a grid viewer, the client requests the item list on open, and update refreshes an
 * attached GUI's search.
 */
package appeng.me.container;

import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.util.IGridInterface;
import appeng.common.AppEngConfiguration;
import appeng.common.registries.WirelessRangeResult;
import appeng.gui.AppEngContainer;
import appeng.interfaces.IMENetworkContainer;
import appeng.me.NetworkedIMEI;
import appeng.me.gui.GuiTerminal;
import appeng.me.tile.TileController;
import appeng.me.tile.TileCraftingTerminal;
import appeng.me.tile.TileTerminal;
import appeng.slot.SlotCraftingMatrix;
import appeng.slot.SlotCraftingTerminal;
import appeng.slot.SlotDisabled;
import appeng.slot.SlotME;
import appeng.slot.SlotPlayerHotBar;
import appeng.slot.SlotPlayerInv;
import appeng.util.Platform;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.tileentity.TileEntity;

public class ContainerTerminal extends AppEngContainer implements IMENetworkContainer
{

	public NetworkedIMEI imeiinv;
	public GuiTerminal myGui;
	public TileEntity myTE;
	public String lastSearch;
	/**
	 * Vertical pixel shift added to the player inventory: 27 for a crafting terminal, 0 otherwise;
	 * it must be set before bindPlayerInventory runs.
	 */
	private int offset = 0;

	/**
	 * Number of 9-slot ME display rows: 5 normally, 3 for a crafting terminal.
	 */
	private int rows = 5;

	public int getRows()
	{
		return rows;
	}

	/**
	 * Holds the crafted output in slot 0; ContainerCraftingTerminal fills it.
	 */
	public IInventory craftResult = new InventoryCraftResult();

	@Override
	public void func_75128_a(EntityPlayer par1EntityPlayer, boolean isInUse)
	{
		super.func_75128_a(par1EntityPlayer, isInUse);
		if (myTE instanceof IGridTileEntity)
		{
			IGridTileEntity ite = (IGridTileEntity) myTE;
			IGridInterface gi = ite.getGrid();
			// With no grid interface the call only updates the base state; otherwise the in-use
			// flag picks whether the player is added as a viewer or removed.
			if (gi != null)
				if (isInUse == false)
					gi.rmvViewingPlayer(par1EntityPlayer);
				else
					gi.addViewingPlayer(par1EntityPlayer);
		}
	}

	@Override
	public void func_75134_a(EntityPlayer par1EntityPlayer)
	{
		super.func_75134_a(par1EntityPlayer);
		// Closing passes false so the player is removed from the grid's viewers.
		func_75128_a(par1EntityPlayer, false);
	}

	public ContainerTerminal(InventoryPlayer inventoryPlayer, IGridTileEntity te, boolean isWireless) {
		super(inventoryPlayer.field_70458_d, (TileEntity) te);
		myTE = (TileEntity) te;

		imeiinv = new NetworkedIMEI();
		imeiinv.targetPlayer = (Player) inventoryPlayer.field_70458_d;

		TileController tc = null;
		// tc stays null when there is no tile or grid.
		if (te != null && (te.getGrid() != null))
			tc = (TileController) te.getGrid().getController();

		// When no controller is found, distanceMultiplier and wirelessSlot keep whatever
		// NetworkedIMEI starts with.
		if (tc != null && isWireless)
		{
			// scale by the player's distance from the wireless access point
			WirelessRangeResult wrr = tc.inWirelessRange(inventoryPlayer.field_70458_d);
			imeiinv.distanceMultiplier = wrr.dist;
			imeiinv.wirelessSlot = inventoryPlayer.field_70461_c; // active slot
		}

		// machine and realInv are set only on the server; realInv stays null when there is no
		// controller.
		if (Platform.isServer())
		{
			if (te instanceof IGridMachine)
				imeiinv.machine = (IGridMachine) te;
			imeiinv.realInv = tc;
		}

		// display grid!
		int off = 0;

		rows = 5;

		if (te instanceof TileCraftingTerminal)
		{
			offset = 27;
			rows = 3;
		}

		// Indices run from 0 to rows*9-1, for example 0 to 44 for five rows, at y = 18 + row*18.
		for (int xo = 0; xo < rows; xo++)
			for (int yo = 0; yo < 9; yo++)
				func_75146_a(new SlotME(imeiinv, off++, 9 + yo * 18, 8 + xo * 18 + 10));

		if (te instanceof TileCraftingTerminal)
		{
			// The result slot follows the ME slots, so in a crafting terminal it gets index 27;
			// the nine matrix slots follow it, indexed x + y*3 row by row.
			func_75146_a(new SlotCraftingTerminal(this.myTE, inventoryPlayer.field_70458_d, ((TileCraftingTerminal) te).craftMatrix, craftResult, 0, 125, 99));

			for (int x = 0; x < 3; x++)
				for (int y = 0; y < 3; y++)
					func_75146_a(new SlotCraftingMatrix(this, ((TileCraftingTerminal) te).craftMatrix, x + y * 3, 31 + x * 18, 81 + y * 18));
		}

		// Called after offset is set, since the slot positions depend on it.
		bindPlayerInventory(inventoryPlayer, isWireless);

		if (Platform.isClient())
			requestUpdate();

	}

	protected void bindPlayerInventory(InventoryPlayer inventoryPlayer, boolean isWireless)
	{

		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 9; j++)
			{
				// For a crafting terminal the first row lands at y = 122 + 27 = 149.
				this.func_75146_a(new SlotPlayerInv(inventoryPlayer, j + i * 9 + 9, 8 + j * 18, 122 + i * 18 + offset));
			}
		}

		for (int i = 0; i < 9; i++)
		{
			// In wireless mode the currently selected hotbar slot gets a SlotDisabled instead of a
			// normal hotbar slot.
			if (isWireless)
				if (inventoryPlayer.field_70461_c == i)
					this.func_75146_a(new SlotDisabled(inventoryPlayer, i, 8 + i * 18, 180 + offset));
				else
					this.func_75146_a(new SlotPlayerHotBar(inventoryPlayer, i, 8 + i * 18, 180 + offset));
			else
				this.func_75146_a(new SlotPlayerHotBar(inventoryPlayer, i, 8 + i * 18, 180 + offset));
		}
	}

	@Override
	public void update()
	{
		// Does nothing until a GUI has been stored in myGui.
		if (myGui != null)
		{
			this.GetNetworkIME().resetSearch();
			myGui.updateSearch();
		}
	}

	@Override
	public boolean isValid()
	{
		return GetNetworkIME().isValid();
	}

	@Override
	public NetworkedIMEI GetNetworkIME()
	{
		return imeiinv;
	}

	public void requestUpdate()
	{
		// The sort setting from configuration is copied into the request before the packet is
		// built; on IOException only the trace is printed.
		imeiinv.requestItems = AppEngConfiguration.SortView;
		try
		{
			PacketDispatcher.sendPacketToServer(this.imeiinv.getRequestPacket());
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		// Only terminal tiles defer to their own usability check; any other tile, such as the one
		// behind a wireless session, lets the player keep using the container.
		if(worldEntity instanceof TileTerminal || (worldEntity instanceof TileCraftingTerminal) )
			return worldEntity.isUseableByPlayer(player);
		return true;
	}

}
