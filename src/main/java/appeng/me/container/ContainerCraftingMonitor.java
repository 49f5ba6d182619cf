package appeng.me.container;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.common.AppEngInternalInventory;
import appeng.common.network.packets.PacketCraftingMonitor;
import appeng.common.network.packets.PacketUpdatePageNum;
import appeng.gui.AppEngContainer;
import appeng.me.crafting.CraftRequest;
import appeng.me.crafting.CraftingJobPacket;
import appeng.me.tile.TileController;
import appeng.me.tile.TileCraftingMonitor;
import appeng.slot.SlotDisabled;
import appeng.util.Platform;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.IOException;
import java.util.List;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * The crafting monitor's screen: slot 0 the job on show, then 18 slots of what it is crafting and
 * 18 of what it misses.
 */
public class ContainerCraftingMonitor extends AppEngContainer
{

	public TileController tc;
	public IInventory JobItem = new AppEngInternalInventory(null, 1);
	private final IInventory display = new AppEngInternalInventory(null, 36);

	public ContainerCraftingMonitor(InventoryPlayer ip, TileCraftingMonitor te)
	{
		super(ip.field_70458_d, te);
		// Without a grid, tc stays null. No update is sent then, and triggerUpdate must not run,
		// since it reads tc.
		if (te.getGrid() != null)
			tc = (TileController) te.getGrid().getController();

		func_75146_a(new SlotDisabled(JobItem, 0, 8, 8));
		// Rows of 9 slots, 18 pixels apart. Slots 0 to 17 start at y 33 and slots 18 to 35 at y
		// 101. For example, slot 20 lands at x 44, y 101, and slot 27 at x 8, y 119.
		for (int i = 0; i < 36; i++)
			func_75146_a(new SlotDisabled(display, i, 8 + i % 9 * 18, (i < 18 ? 33 : 101) + i % 18 / 9 * 18));

		// Only the server holds the job list and sends packets.
		if (Platform.isServer() && tc != null)
			triggerUpdate();
	}

	/**
	 * Shows the job again, or the first job when it is gone: what it is crafting and what it
	 * misses, and tells the client, with the job's page.
	 */
	public void triggerUpdate()
	{
		// Clear every slot first, so nothing from an earlier or longer job stays on show.
		for (int i = 0; i < 36; i++)
			display.func_70299_a(i, null);

		ItemStack job = null;
		List<ItemStack> jobs = tc.getJobList();
		// The first job is the default, and a job equal to the one on show replaces it. With no
		// jobs, job stays null, the slot clears, and the page is sent as -1 of 0.
		for (ItemStack j : jobs)
			if (job == null || Platform.isSameItem(j, JobItem.func_70301_a(0)))
				job = j;
		JobItem.func_70299_a(0, job);
		try
		{
			PacketDispatcher.sendPacketToPlayer(new PacketUpdatePageNum(jobs.indexOf(job), jobs.size()).getPacket(), (Player) player);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		if (job != null)
		{
			CraftingJobPacket cjp = new CraftingJobPacket();
			cjp.Target = job;
			// Every request for the job's item adds to the same packet, so equal jobs show as one.
			for (CraftRequest cr : tc.getCraftingJobs())
				if (Platform.isSameItem(cr.getRequest(), job))
					cr.populateJobPacket(cjp);
			// Dependencies fill slots 1 to 18 and missing items slots 19 to 36, counted from the
			// job slot. Past 18 entries, items are not shown.
			fill(cjp.Dependencies, 0);
			fill(cjp.Missing, 18);
		}
		updateClient();
	}

	private void fill(List<ItemStack> items, int first)
	{
		for (int i = 0; i < items.size() && i < 18; i++)
			display.func_70299_a(first + i, items.get(i));
	}

	/**
	 * Sends the slots to the client: "#" how many, "#n" each stack, its size as "#".
	 */
	public void updateClient()
	{
		NBTTagCompound data = new NBTTagCompound();
		// Empty slots get no "#n" key, so a missing key stands for an empty slot.
		data.func_74768_a("#", field_75151_b.size());
		for (int x = 0; x < field_75151_b.size(); x++)
		{
			ItemStack is = func_75139_a(x).func_75211_c();
			if (is != null)
			{
				NBTTagCompound tc = is.func_77955_b(new NBTTagCompound());
				tc.func_74768_a("#", is.field_77994_a);
				data.func_74766_a("#" + x, tc);
			}
		}
		try
		{
			PacketDispatcher.sendPacketToPlayer(new PacketCraftingMonitor(data).getPacket(), (Player) player);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
