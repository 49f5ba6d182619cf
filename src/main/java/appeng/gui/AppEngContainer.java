package appeng.gui;

import appeng.api.IAEItemStack;
import appeng.common.base.AppEngTile;
import appeng.common.network.IAppEngNetworkTile.SyncTime;
import appeng.common.network.packets.PacketTileUpdate;
import appeng.common.network.packets.PacketClickCraftMe;
import appeng.api.me.util.IMEInventory;
import appeng.interfaces.IMENetworkContainer;
import appeng.me.NetworkedIMEI;
import appeng.me.container.ContainerCrafting;
import appeng.me.tile.TileController;
import appeng.slot.SlotFake;
import appeng.slot.SlotPlayerHotBar;
import appeng.slot.SlotPlayerInv;
import appeng.util.AEItemStack;
import appeng.util.ItemList;
import appeng.util.Platform;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.IOException;
import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.tileentity.TileEntity;

/**
 * Base of the mod's containers: the tile it shows and the player who opened it.
 */
public class AppEngContainer extends Container
{

	protected final EntityPlayer player;
	private TileEntity tile;
	public AppEngTile worldEntity;
	private byte[] sentTile;

	public AppEngContainer(EntityPlayer player, TileEntity te)
	{
		this.player = player;
		// worldEntity is set along with the tile, and is null when the tile is not one of the
		// mod's.
		setTile(te);
	}

	/**
	 * The plain screen of a tile: the tile's slots, if it has any, and the player inventory.
	 */
	public static AppEngContainer withSlots(InventoryPlayer ip, TileEntity te)
	{
		AppEngContainer c = new AppEngContainer(ip.field_70458_d, te);
		if (te instanceof IInventory)
		{
			final IInventory inv = (IInventory) te;
			for (int i = 0; i < inv.func_70302_i_(); i++)
				c.func_75146_a(new Slot(inv, i, 8 + i % 9 * 18, 18 + i / 9 * 18) {

					@Override
					public boolean func_75214_a(ItemStack is)
					{
						// Takes only the stacks the tile's inventory accepts in that slot.
						return inv.func_94041_b(getSlotIndex(), is);
					}
				});
		}
		c.bindPlayerInventory(ip);
		return c;
	}

	protected void bindPlayerInventory(InventoryPlayer inventoryPlayer)
	{
		bindPlayerInventory(inventoryPlayer, 84);
	}

	/**
	 * The player's main inventory from top down, the hotbar below it.
	 */
	protected void bindPlayerInventory(InventoryPlayer inventoryPlayer, int top)
	{
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 9; j++)
				func_75146_a(new SlotPlayerInv(inventoryPlayer, j + i * 9 + 9, 8 + j * 18, top + i * 18));
		for (int i = 0; i < 9; i++)
			func_75146_a(new SlotPlayerHotBar(inventoryPlayer, i, 8 + i * 18, top + 58));
	}

	public TileEntity getTile()
	{
		return tile;
	}

	public void setTile(TileEntity te)
	{
		tile = te;
		worldEntity = te instanceof AppEngTile ? (AppEngTile) te : null;
	}

	/**
	 * The changed slots, and the state of a tile whose screen shows it, when it changed.
	 */
	@Override
	public void func_75142_b()
	{
		super.func_75142_b();
		if (worldEntity == null || !worldEntity.syncStyle(SyncTime.GUI))
			return;
		try
		{
			Packet250CustomPayload p = new PacketTileUpdate(worldEntity).getPacket();
			// The tile's state is built each time but sent only when its bytes differ from the
			// last ones sent. The first call always sends, as sentTile starts null.
			if (!Arrays.equals(p.field_73629_c, sentTile))
				PacketDispatcher.sendPacketToPlayer(p, (Player) player);
			sentTile = p.field_73629_c;
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer p)
	{
		// A container without one of the mod's tiles stays open.
		return worldEntity == null || worldEntity.isUseableByPlayer(p);
	}

	/**
	 * The network of the terminal this container shows, while it is powered.
	 */
	private IMEInventory getNetwork()
	{
		NetworkedIMEI imei = NetworkedIMEI.of(this);
		TileController tc = imei == null ? null : imei.realInv;
		// Null when the container is not a networked terminal or the controller has no power; the
		// handlers then do nothing.
		return tc != null && tc.isPowered() ? tc.getNetworkInventory() : null;
	}

	/**
	 * A click on an entry of the network's list: a stack on the cursor goes into the network;
	 * else the item comes out, a stack with the left button, half with the right, into the player
	 * inventory with shift, else onto the cursor.
	 */
	public void handleSlotMEPacket(int mouseClick, int shift, int slotNumber, NBTTagCompound c)
	{
		IMEInventory net = getNetwork();
		if (net == null)
			return;

		InventoryPlayer ip = player.field_71071_by;
		if (ip.func_70445_o() != null)
		{
			// The cursor gets back what the network does not take.
			ip.func_70437_b(Platform.addItems(net, ip.func_70445_o()));
			return;
		}

		ItemStack want = ItemStack.func_77949_a(c);
		if (want == null)
			return;
		// The network's count is capped at one stack before the cast to int.
		int available = (int) Math.min(want.func_77976_d(), net.countOfItemType(AEItemStack.create(want)));
		// The left button takes all of it, the right half rounded up: 64 gives 32, 5 gives 3, 1
		// gives 1.
		want.field_77994_a = mouseClick == 0 ? available : (available + 1) / 2;
		ItemStack got = Platform.extractItems(net, want);
		if (got == null)
			return;

		if (shift != 0)
		{
			ip.func_70441_a(got);
			// What does not fit in the player inventory goes back into the network.
			if (got.field_77994_a > 0)
				Platform.addItems(net, got);
		}
		else
			ip.func_70437_b(got);
	}

	/**
	 * A click on the result of a terminal's crafting grid: crafts it onto the cursor, or with shift
	 * into the player inventory as many times as the grid is refilled, up to a stack.
	 */
	public void handleSlotCraftPacket(int mouseClick, int shift, int slotNumber, NBTTagCompound c)
	{
		Slot slot = func_75139_a(slotNumber);
		ItemStack want = ItemStack.func_77949_a(c);
		InventoryPlayer ip = player.field_71071_by;
		int crafted = 0;
		// Without shift this runs one pass. With shift it repeats until the result changes, stops
		// fitting, or would pass a stack: a recipe making 4 of an item that stacks to 64 runs at
		// most 16 times.
		do
		{
			ItemStack result = slot.func_75211_c();
			// Stops when the grid no longer makes the item the client clicked.
			if (result == null || !Platform.isSameItem(result, want) || crafted + result.field_77994_a > result.func_77976_d())
				return;

			ItemStack cursor = ip.func_70445_o();
			if (shift == 0)
			{
				// The cursor must hold the same item with room for the whole result.
				if (cursor != null && (!Platform.isSameItem(cursor, result) || cursor.field_77994_a + result.field_77994_a > cursor.func_77976_d()))
					return;
				ItemStack made = result.func_77946_l();
				if (cursor != null)
					made.field_77994_a += cursor.field_77994_a;
				ip.func_70437_b(made);
			}
			else
			{
				int room = 0;
				for (ItemStack in : ip.field_70462_a)
					room += in == null ? result.func_77976_d() : Platform.isSameItem(in, result) ? in.func_77976_d() - in.field_77994_a : 0;
				if (room < result.field_77994_a)
					return;
				ip.func_70441_a(result.func_77946_l());
			}
			crafted += result.field_77994_a;
			slot.func_82870_a(player, result);
			func_75130_a(slot.field_75224_c);
		}
		while (shift != 0);
	}

	/**
	 * A click on an entry the network can craft opens the crafting request screen for its item.
	 */
	public void handleCraftPacket(EntityPlayerMP pmp, PacketClickCraftMe packet)
	{
		IMEInventory net = getNetwork();
		ItemStack want = ItemStack.func_77949_a(packet.c);
		if (net == null || want == null)
			return;
		// The network's list is taken to be an ItemList; entries it cannot craft are ignored.
		IAEItemStack entry = ((ItemList) net.getAvailableItems()).findItem(AEItemStack.create(want));
		if (entry == null || !entry.isCraftable())
			return;

		Platform.openGui(pmp, AppEngGuiHandler.GUI_CRAFTING, tile.field_70331_k, tile.field_70329_l, tile.field_70330_m, tile.field_70327_n);
		// Only when the crafting screen did open is it given one of the item in its slot 0.
		if (pmp.field_71070_bA instanceof ContainerCrafting)
		{
			want.field_77994_a = 1;
			pmp.field_71070_bA.func_75141_a(0, want);
			pmp.func_71120_a(pmp.field_71070_bA);
		}
	}

	/**
	 * A fake slot takes a copy of the cursor stack, or is cleared.
	 */
	@Override
	public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer p)
	{
		// Ids outside the slot list go to the default handling.
		if (slotId >= 0 && slotId < field_75151_b.size() && func_75139_a(slotId) instanceof SlotFake)
		{
			((SlotFake) func_75139_a(slotId)).setFake(p.field_71071_by.func_70445_o());
			// The cursor is left as it is.
			return null;
		}
		return super.func_75144_a(slotId, button, mode, p);
	}

	/**
	 * Shift-click: a stack of the player inventory goes into the network of a terminal, else into
	 * the slots of the tile that take it; a stack of the tile goes into the player inventory.
	 * What does not fit stays.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer p, int idx)
	{
		Slot from = func_75139_a(idx);
		ItemStack is = from.func_75211_c();
		// Nothing moves out of fake slots or out of slots the player cannot take from.
		if (is == null || from instanceof SlotFake || !from.func_82869_a(p))
			return null;

		boolean fromPlayer = from instanceof SlotPlayerInv || from instanceof SlotPlayerHotBar;
		if (fromPlayer && this instanceof IMENetworkContainer)
		{
			IMEInventory net = getNetwork();
			if (net != null)
				from.func_75215_d(Platform.addItems(net, is));
			// Without a network nothing moves. Otherwise what the network does not take stays in
			// the slot.
			return null;
		}

		// The first pass tops up stacks of the same item and the second fills empty slots; it ends
		// early once the stack is gone.
		for (int pass = 0; pass < 2 && is.field_77994_a > 0; pass++)
			for (Object o : field_75151_b)
			{
				Slot to = (Slot) o;
				boolean toPlayer = to instanceof SlotPlayerInv || to instanceof SlotPlayerHotBar;
				// Stacks only move between the player side and the tile side, never within one
				// side.
				if (to == from || toPlayer == fromPlayer || to instanceof SlotFake || !to.func_75214_a(is))
					continue;
				ItemStack in = to.func_75211_c();
				// Whichever of the slot's limit and the item's stack size is less.
				int limit = Math.min(to.func_75219_a(), is.func_77976_d());
				if (pass == 0 && in != null && Platform.isSameItem(in, is) && in.field_77994_a < limit)
				{
					int n = Math.min(is.field_77994_a, limit - in.field_77994_a);
					in.field_77994_a += n;
					is.field_77994_a -= n;
					to.func_75218_e();
				}
				else if (pass == 1 && in == null)
					to.func_75215_d(is.func_77979_a(Math.min(is.field_77994_a, limit)));
				if (is.field_77994_a == 0)
					break;
			}
		// The source slot keeps what did not fit.
		from.func_75215_d(is.field_77994_a == 0 ? null : is);
		return null;
	}
}
