package appeng.me.crafting;

import appeng.api.IItemList;
import appeng.api.me.tiles.IPushable;
import appeng.api.me.util.IAssemblerPattern;
import appeng.api.me.util.IMEInventory;
import appeng.me.tile.TileController;
import appeng.util.AEItemStack;
import appeng.util.Platform;

import java.util.Deque;
import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * Pushes the ingredients of an outside pattern out of the network into the pattern's machines,
 * run by run; one crafted a pushed item. What the network lacks it requests as prerequisites, when
 * allowed, and waits for; it waits too while no machine takes an ingredient.
 */
public class MultiPushCraftRequest extends CraftRequest
{

	private final MultiPushTask[] tasks;
	private final List<IPushable> pushables;

	public MultiPushCraftRequest(String network, ItemStack fullJob, MultiPushTask[] tasks, List<IPushable> pushables, boolean allowPrereqs)
	{
		super(network, fullJob);
		this.tasks = tasks;
		this.pushables = pushables;
		this.allowPrereqs = allowPrereqs;
	}

	@Override
	public String requestType()
	{
		return "MultiPushCraftRequest";
	}

	@Override
	public boolean Craft(TileController tc, IAssemblerPattern pattern, IMEInventory invItemPool, IItemList all, Deque<CraftRequest> craftingQueue, Deque<CraftRequest> waitingQueue)
	{
		// Tasks run in order: one task's runs must all go out before the next starts.
		for (MultiPushTask t : tasks)
		{
			while (t.runs > 0)
			{
				// A run needs the item's full stack size in the network. Part of a run is never
				// pushed.
				if (invItemPool.countOfItemType(AEItemStack.create(t.item)) < t.item.field_77994_a)
				{
					if (allowPrereqs && canRequestPrereqs())
						requestMissing(tc, invItemPool);
					// Returning without a push waits for a later try. Nothing is counted as
					// crafted.
					return true;
				}

				ItemStack out = Platform.extractItems(invItemPool, t.item);
				if (!push(out))
				{
					// No machine took the items, so they go back to the network before waiting.
					Platform.addItems(invItemPool, out);
					return true;
				}

				t.runs--;
				// Each pushed item counts as one crafted. A stack of 4 marks 4.
				for (int i = 0; i < out.field_77994_a; i++)
					markCrafted();
			}
		}
		return true;
	}

	/**
	 * Asks the network, as prerequisites, for what the remaining runs need beyond what it holds.
	 */
	private void requestMissing(TileController tc, IMEInventory invItemPool)
	{
		for (MultiPushTask t : tasks)
		{
			ItemStack lack = t.item.func_77946_l();
			// What the remaining runs need, less what the network holds. With size 4, 3 runs and 5
			// held, 7 are requested. At zero or below, nothing is asked.
			lack.field_77994_a = (int) (t.item.field_77994_a * t.runs - invItemPool.countOfItemType(AEItemStack.create(t.item)));
			if (lack.field_77994_a > 0)
				requestedPreReqs(tc.craftingRequest(lack));
		}
	}

	private boolean push(ItemStack out)
	{
		// The first machine that takes the stack wins, so the list order decides.
		for (IPushable p : pushables)
			if (p.pushItem(out))
				return true;
		return false;
	}
}
