package appeng.me.tile;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.WorldCoord;
import appeng.api.events.GridStorageUpdateEvent;
import appeng.api.events.GridTileConnectivityEvent;
import appeng.api.events.GridTileUnloadEvent;
import appeng.api.me.tiles.ICellContainer;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.util.IAssemblerCluster;
import appeng.api.me.util.IAssemblerPattern;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;
import appeng.common.network.packets.PacketGridAnimate;
import appeng.common.network.packets.PacketMEInventoryUpdate;
import appeng.common.registries.WirelessRangeResult;
import appeng.interfaces.IMENetworkContainer;
import appeng.interfaces.INetworkNotifiable;
import appeng.me.MEInventoryHandler;
import appeng.me.MEInventoryNetwork;
import appeng.me.MEInventoryNull;
import appeng.me.basetiles.TileCableBase;
import appeng.me.basetiles.TileME;
import appeng.me.basetiles.TilePoweredBase;
import appeng.me.container.ContainerCraftingMonitor;
import appeng.me.crafting.CraftRequest;
import appeng.me.crafting.Crafting;
import appeng.me.crafting.CraftingInventory;
import appeng.me.crafting.CraftingManager;
import appeng.me.crafting.ExternalCraftRequest;
import appeng.me.crafting.ICraftingManagerOwner;
import appeng.me.crafting.MissingMaterialsCraftRequest;
import appeng.util.ItemList;
import appeng.util.Platform;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeSubscribe;

/**
 * The ME controller. It is the grid of every grid tile it reaches through cables, powers them from
 * its stored energy, holds the network inventory over their storage cells, and the crafting queue.
 */
public class TileController extends TilePoweredBase implements IGridInterface, IGridTileEntity, INetworkNotifiable, ICraftingManagerOwner
{

	/**
	 * Shared by every controller. Ids count up from 1 as controllers are made, and are never
	 * saved.
	 */
	private static int nextGridIndex = 1;

	private final int gridIndex = nextGridIndex++;
	private final List<IGridTileEntity> members = new ArrayList<IGridTileEntity>();
	private final Set<WorldCoord> positions = new HashSet<WorldCoord>();
	private final List<EntityPlayer> viewers = new ArrayList<EntityPlayer>();
	private final ItemList networkList = new ItemList();
	private ItemList changes = new ItemList();
	private IMEInventoryHandler network = new MEInventoryNull();
	private List<IMEInventoryHandler> cells = new ArrayList<IMEInventoryHandler>();
	/**
	 * Must stay below gridIndex: field initializers run in order, and getName reads gridIndex.
	 */
	private final CraftingManager craftingManager = new CraftingManager(getName(), this);
	private HashSet<IAssemblerPattern> patterns = new HashSet<IAssemblerPattern>();
	private final Deque<CraftRequest> craftingQueue = new LinkedList<CraftRequest>();
	private final Deque<CraftRequest> waitingQueue = new LinkedList<CraftRequest>();

	private boolean needsRelink = true;
	private boolean storageChanged = true;
	private boolean conflict;
	private boolean powered;
	private boolean inventoryChanged;
	private float usedThisTick;
	private float lastPowerUsage;

	public TileController()
	{
		maxStoredPower = getMaxStoredPower();
	}

	@Override
	protected int getMaxStoredPower()
	{
		return 10000;
	}

	@Override
	public void init()
	{
		super.init();
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	protected void terminate()
	{
		MinecraftForge.EVENT_BUS.unregister(this);
		// Only members still pointing at this grid are cleared. A tile another grid took keeps its
		// grid.
		for (IGridTileEntity te : members)
			if (te.getGrid() == this)
				te.setGrid(null);
		members.clear();
		positions.clear();
		super.terminate();
	}

	/**
	 * Whether the place is part of this network or touches it.
	 */
	private boolean touches(WorldCoord c)
	{
		// Touching means the place itself, or one of its six neighbours, is in the network.
		if (positions.contains(c))
			return true;
		for (ForgeDirection d : ForgeDirection.VALID_DIRECTIONS)
			if (positions.contains(new WorldCoord(c.x + d.offsetX, c.y + d.offsetY, c.z + d.offsetZ)))
				return true;
		return false;
	}

	@ForgeSubscribe
	public void onConnectivity(GridTileConnectivityEvent e)
	{
		// A change next to the network only marks a relink. It runs on the next server tick, once
		// for any number of events.
		if (e.world == field_70331_k && touches(e.coord))
			needsRelink = true;
	}

	@ForgeSubscribe
	public void onUnload(GridTileUnloadEvent e)
	{
		// The controller's own unload does not relink.
		if (e.world == field_70331_k && e.te != this && touches(e.coord))
			needsRelink = true;
	}

	@ForgeSubscribe
	public void onStorage(GridStorageUpdateEvent e)
	{
		if (e.grid == this)
			storageChanged = true;
	}

	/**
	 * Walks the grid tiles reached from the controller through cables (and the assembler chamber's
	 * parts), links them, and unlinks those no longer reached. Another controller reached is a
	 * conflict.
	 */
	private void relink()
	{
		// Cleared first, so events raised while linking ask for another pass.
		needsRelink = false;
		List<IGridTileEntity> old = new ArrayList<IGridTileEntity>(members);
		members.clear();
		positions.clear();
		conflict = false;

		LinkedList<TileEntity> open = new LinkedList<TileEntity>();
		open.add(this);
		// The controller's own place is counted, so the walk never adds it and getParts includes
		// it.
		positions.add(getLocation());
		while (!open.isEmpty())
		{
			TileEntity from = open.poll();
			for (ForgeDirection d : ForgeDirection.VALID_DIRECTIONS)
			{
				WorldCoord c = new WorldCoord(from.field_70329_l + d.offsetX, from.field_70330_m + d.offsetY, from.field_70327_n + d.offsetZ);
				TileEntity te = field_70331_k.func_72796_p(c.x, c.y, c.z);
				// A place already known is skipped, so each tile joins once.
				if (!(te instanceof IGridTileEntity) || positions.contains(c))
					continue;
				positions.add(c);
				members.add((IGridTileEntity) te);
				// Another controller joins as a member but the walk does not pass through it. It
				// marks a conflict.
				if (te instanceof TileController)
					conflict = true;
				// Only cables and chamber parts carry the walk on. Other grid tiles are end
				// points: a tile beyond a drive is not reached through it.
				if (te instanceof TileCableBase || te instanceof TileAssemblerMB || te instanceof TileAssembler)
					open.add(te);
			}
		}

		// Every member is set first, then the ones no longer reached are unlinked.
		setGrid(this);
		for (IGridTileEntity te : members)
			te.setGrid(this);
		for (IGridTileEntity te : old)
			if (!members.contains(te) && te.getGrid() == this)
				te.setGrid(null);

		// List equality also compares order, so the same tiles reached in another order also send
		// the animation.
		if (!old.equals(members))
		{
			try
			{
				PacketDispatcher.sendPacketToAllPlayers(new PacketGridAnimate(gridIndex).getPacket());
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		// A relink always rebuilds storage on the same tick.
		storageChanged = true;
	}

	/**
	 * The network inventory over the cells of every cell container of the grid, and the patterns
	 * its assemblers and interfaces offer, listed as craftable.
	 */
	private void rebuildStorage()
	{
		storageChanged = false;
		// New collections each time. A caller holding the old pattern set keeps the old one.
		cells = new ArrayList<IMEInventoryHandler>();
		patterns = new HashSet<IAssemblerPattern>();
		for (IGridTileEntity te : members)
		{
			if (te instanceof ICellContainer)
				cells.addAll(((ICellContainer) te).getCellArray());
			if (te instanceof TileAssembler)
				((TileAssembler) te).offerPatterns(patterns);
			if (te instanceof TileInterfaceBase)
				((TileInterfaceBase) te).offerPatterns(patterns);
		}

		List<IMEInventoryHandler> handlers = new ArrayList<IMEInventoryHandler>(cells);
		// The crafting inventory comes after every cell, as the last handler.
		handlers.add(new MEInventoryHandler(new CraftingInventory(this, patterns)));
		IMEInventoryHandler net = MEInventoryNetwork.getMEInventoryNetwork(handlers, this, networkList);
		// network is never null: an empty network becomes the null inventory.
		network = net == null ? new MEInventoryNull() : net;
		network.setGrid(this);
		inventoryChanged = true;
	}

	@Override
	public void updateTileEntity()
	{
		super.updateTileEntity();
		// A client copy only runs the base tick.
		if (Platform.isClient())
			return;

		// Relink before rebuild, since relink asks for a rebuild.
		if (needsRelink)
			relink();
		if (storageChanged)
			rebuildStorage();

		// A set, so each cluster cycles once per tick however many of its assemblers are members.
		Set<IAssemblerCluster> clusters = new HashSet<IAssemblerCluster>();
		for (IGridTileEntity te : members)
			if (te instanceof TileAssembler && ((TileAssembler) te).getCluster() != null)
				clusters.add(((TileAssembler) te).getCluster());
		for (IAssemblerCluster ac : clusters)
			ac.cycleCpus();

		// Crafting goes by hasPower from before this tick's storage charge.
		if (hasPower)
			processCrafting();

		// The reported use is this tick's crafting plus the storage charge from the tick before,
		// which was counted after the last reset.
		lastPowerUsage = usedThisTick;
		usedThisTick = 0;
		// Without required power the grid is powered, but triggerPowerUpdate still turns it off on
		// a conflict.
		if (!AppEngConfiguration.requirePower)
			powered = true;
		else
			powered = !conflict && storedPower > 0 && useMEEnergy(getStoragePowerUsage(cells), "storage");
		triggerPowerUpdate();

		if (inventoryChanged)
			onNetworkChange();
	}

	/**
	 * Tells the grid's tiles what changed in the network inventory since the last time, and sends
	 * the terminals it shows on a fresh list.
	 */
	private void onNetworkChange()
	{
		inventoryChanged = false;
		// Swapped before notifying, so changes made while notifying go to the next batch.
		ItemList diff = changes;
		changes = new ItemList();
		onNetworkInventoryChange(diff);
		for (IGridTileEntity te : members)
			if (te instanceof TileME)
				((TileME) te).onNetworkInventoryChange(diff);

		for (EntityPlayer p : viewers)
		{
			if (p.field_71070_bA instanceof IMENetworkContainer && ((IMENetworkContainer) p.field_71070_bA).isValid())
			{
				try
				{
					// An unpowered grid sends null in place of the item list.
					PacketDispatcher.sendPacketToPlayer(new PacketMEInventoryUpdate(hasPower ? network.getAvailableItems() : null).getPacket(), (Player) p);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Gives the grid's tiles the power status of this tick: powered while the controller had the
	 * cells' energy and no other controller shares the network.
	 */
	@Override
	public void triggerPowerUpdate()
	{
		// A conflict turns power off even when power is not required.
		powered = powered && !conflict;
		setPowerStatus(powered);
		for (IGridTileEntity te : members)
			te.setPowerStatus(powered);
	}

	/**
	 * The patterns the grid's assemblers and interfaces offer.
	 */
	public HashSet<IAssemblerPattern> getPatterns()
	{
		return patterns;
	}

	public IMEInventoryHandler getNetworkInventory()
	{
		return network;
	}

	/**
	 * Takes the energy from the store; false, taking nothing, when it holds less.
	 */
	public boolean useMEEnergy(float amount, String why)
	{
		if (!AppEngConfiguration.requirePower)
			return true;
		// All or nothing: a store short by any amount takes none.
		if (storedPower < amount)
			return false;
		storedPower -= amount;
		usedThisTick += amount;
		return true;
	}

	/**
	 * The status lines; the screen replaces the braced words with their translations.
	 */
	public String getMsg()
	{
		String msg = conflict ? "{Controller Conflict}" : hasPower ? "{Online}" : "{Offline}";
		// The figure is converted before printing: 20 used with a ratio of 2 shows as "10.0".
		msg += "\n{Energy Used}: " + String.format("%.1f", lastPowerUsage / AppEngConfiguration.defaultUnits.conversionRatio) + " " + AppEngConfiguration.defaultUnits.name() + "{Units / t}";
		// The low power line shows only when power is required, there is no conflict, and the grid
		// is unpowered.
		if (AppEngConfiguration.requirePower && !conflict && !hasPower)
			msg += "\n{Power is low}";
		return msg;
	}

	/**
	 * The screen's client copy gets what getMsg and getParts read.
	 */
	@Override
	public boolean syncStyle(SyncTime time)
	{
		return time == SyncTime.GUI || super.syncStyle(time);
	}

	@Override
	public void configureTilePacket(DataOutputStream data)
	{
		super.configureTilePacket(data);
		try
		{
			// The write order must match handleTilePacket: the flags, the usage, the count, then
			// x, y and z for each place.
			data.writeBoolean(conflict);
			data.writeBoolean(hasPower);
			data.writeFloat(lastPowerUsage);
			data.writeInt(positions.size());
			for (WorldCoord c : positions)
			{
				data.writeInt(c.x);
				data.writeInt(c.y);
				data.writeInt(c.z);
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void handleTilePacket(DataInputStream data)
	{
		super.handleTilePacket(data);
		try
		{
			conflict = data.readBoolean();
			hasPower = data.readBoolean();
			lastPowerUsage = data.readFloat();
			// The client's places are replaced, not merged.
			positions.clear();
			for (int n = data.readInt(); n > 0; n--)
				positions.add(new WorldCoord(data.readInt(), data.readInt(), data.readInt()));
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * One stack for each kind of block in the grid, the controller included, its count as size.
	 */
	public List<ItemStack> getParts()
	{
		List<ItemStack> parts = new ArrayList<ItemStack>();
		for (WorldCoord c : positions)
		{
			int id = field_70331_k.func_72798_a(c.x, c.y, c.z);
			// Id 0 is skipped. Blocks with the same id and metadata add up to one stack.
			if (id > 0)
				Platform.sumItemToList(parts, new ItemStack(id, 1, field_70331_k.func_72805_g(c.x, c.y, c.z)));
		}
		return parts;
	}

	public WirelessRangeResult inWirelessRange(EntityPlayer p)
	{
		// The nearest wireless tile, by distance to its centre. Null when the grid has none. No
		// range limit is applied here.
		WirelessRangeResult near = null;
		for (IGridTileEntity te : members)
			if (te instanceof TileWireless)
			{
				TileEntity w = (TileEntity) te;
				float d = (float) p.func_70011_f(w.field_70329_l + 0.5, w.field_70330_m + 0.5, w.field_70327_n + 0.5);
				if (near == null || d < near.dist)
					near = new WirelessRangeResult(w, d);
			}
		return near;
	}

	/**
	 * A new job under the root of the crafting tree: crafted with the pattern that makes the item,
	 * or, with none, waiting for the items as missing materials.
	 */
	public CraftRequest craftingRequest(ItemStack is)
	{
		CraftRequest cr;
		// With a pattern, the job goes to the crafting queue, otherwise to the waiting queue.
		// Either way it joins the tree's root.
		if (Crafting.findRecipe(patterns, is) != null)
			craftingQueue.add(cr = new CraftRequest(getName(), is));
		else
			waitingQueue.add(cr = new MissingMaterialsCraftRequest(getName(), is));
		craftingManager.requestedPreReqs(cr);
		return cr;
	}

	/**
	 * Tries each request that may try now with the pattern that makes its item; an assembler's
	 * pattern crafts while its cluster has an accelerator free, and a craft takes one.
	 */
	private void processCrafting()
	{
		IItemList all = null;
		// Iterates over a copy, since Craft may add to the queues.
		for (CraftRequest cr : new ArrayList<CraftRequest>(craftingQueue))
		{
			if (!cr.canTry())
				continue;
			IAssemblerPattern pattern = Crafting.findRecipe(patterns, cr.getRequest());
			if (pattern == null)
				continue;
			IAssemblerCluster ac = pattern.getCluster();
			// Interface patterns need no cluster. An assembler pattern needs a free accelerator.
			if (pattern.getInterface() == null && (ac == null || !ac.canCraft()))
				continue;
			int before = cr.getAmount();
			// The item list is read once per tick, on first need, and shared by every request
			// after it.
			if (all == null)
				all = network.getAvailableItems();
			cr.Craft(this, pattern, network, all, craftingQueue, waitingQueue);
			// An accelerator is used only when the craft lowered the amount.
			if (pattern.getInterface() == null && cr.getAmount() < before)
				ac.addCraft();
		}
		// Finished requests leave both queues only after every request has had its try.
		for (Deque<CraftRequest> q : Arrays.asList(craftingQueue, waitingQueue))
			for (CraftRequest cr : new ArrayList<CraftRequest>(q))
				if (cr.getAmount() <= 0)
					q.remove(cr);
	}

	/**
	 * The jobs under the root of the crafting tree.
	 */
	public List<CraftRequest> getCraftingJobs()
	{
		return craftingManager.getPrereqs();
	}

	/**
	 * The jobs of the crafting tree, as the items they make: each item once, with the sum of its
	 * jobs.
	 */
	public List<ItemStack> getJobList()
	{
		List<ItemStack> jobs = new ArrayList<ItemStack>();
		for (CraftRequest cr : craftingManager.getPrereqs())
			Platform.sumItemToList(jobs, cr.getRequest());
		return jobs;
	}

	/**
	 * Cancels the sub-job of that item in the job of the other, and all below it.
	 */
	public void cancelJob(ItemStack job, ItemStack subJob)
	{
		// Iterates over a copy, since cancelling may change the tree.
		for (CraftRequest cr : new ArrayList<CraftRequest>(craftingManager.getPrereqs()))
			if (Platform.isSameItem(cr.getRequest(), job))
				cr.cancel(subJob, this);
		OnCraftingChange(craftingManager);
	}

	public void removeFromCraftingQueues(CraftRequest cr)
	{
		craftingQueue.remove(cr);
		waitingQueue.remove(cr);
	}

	public void printCraftingStatus()
	{
		for (CraftRequest cr : craftingManager.getPrereqs())
			cr.printJobDetails();
	}

	/**
	 * The open crafting monitors of this grid show the change.
	 */
	@Override
	public void OnCraftingChange(CraftingManager craftingManager)
	{
		// Every player in the world is checked. A monitor counts only when its tc is this
		// controller.
		for (EntityPlayer p : field_70331_k.field_73010_i)
			if (p.field_71070_bA instanceof ContainerCraftingMonitor && ((ContainerCraftingMonitor) p.field_71070_bA).tc == this)
				((ContainerCraftingMonitor) p.field_71070_bA).triggerUpdate();
	}

	@Override
	public void jobDone(CraftingManager craftingManager)
	{
		OnCraftingChange(craftingManager);
	}

	@Override
	public void notifyExtractItems(IAEItemStack is)
	{
		IAEItemStack d = is.copy();
		// An extraction is recorded as a negative amount: 5 taken becomes -5.
		d.setStackSize(-is.getStackSize());
		changes.addStorage(d);
		inventoryChanged = true;
	}

	/**
	 * Items that come in count for the requests waiting for them.
	 */
	@Override
	public void notifyAddItems(IAEItemStack is)
	{
		changes.addStorage(is);
		inventoryChanged = true;
		long left = is.getStackSize();
		// Each incoming item marks one crafted, in queue order and shared across requests. With 10
		// in and requests of 4 and 8, the first gets 4 and the second 6.
		for (CraftRequest cr : new ArrayList<CraftRequest>(waitingQueue))
			if (cr instanceof ExternalCraftRequest && Platform.isSameItem(cr.getRequest(), Platform.getSharedItemStack(is)))
				for (; left > 0 && cr.getAmount() > 0; left--)
					cr.markCrafted();
	}

	@Override
	public String getName()
	{
		return "Network " + gridIndex;
	}

	@Override
	public TileEntity getController()
	{
		return this;
	}

	@Override
	public boolean isValid()
	{
		return !func_70320_p();
	}

	@Override
	public int getGridIndex()
	{
		return gridIndex;
	}

	@Override
	public void addViewingPlayer(EntityPlayer p)
	{
		// A player is listed once however often they are added.
		if (!viewers.contains(p))
			viewers.add(p);
	}

	@Override
	public void rmvViewingPlayer(EntityPlayer p)
	{
		viewers.remove(p);
	}

	public List<EntityPlayer> getViewers()
	{
		return viewers;
	}
}
