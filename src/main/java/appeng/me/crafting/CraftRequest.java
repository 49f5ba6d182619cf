/*
 * Crafting requests form a tree: each holds a remaining item amount, one parent, and a list of
 * prerequisite children. Craft either splits the job into a waiting request and a push request
 * when the pattern has an interface, or it crafts in place from the ME pool and asks the
 * controller for child requests for missing materials. markCrafted counts items down, and at zero
 * it hands the request to its parent's completePreReq. That removes the child and bubbles
 * OnCraftingChange up to the root. A request may try again only when it has no children left.
 */
package appeng.me.crafting;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.me.tiles.IPushable;
import appeng.api.me.util.IAssemblerPattern;
import appeng.api.me.util.ICraftRequest;
import appeng.api.me.util.IMEInventory;
import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;
import appeng.me.MEInventoryUtil;
import appeng.me.tile.TileController;
import appeng.util.AEItemStack;
import appeng.util.InventoryAdaptor;
import appeng.util.Platform;

import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import net.minecraft.item.ItemStack;

public class CraftRequest implements ICraftRequest
{

	protected String NetworkID;

	/**
	 * Failed crafts since the last success: markAttempt raises it and markCrafted resets it.
	 * lastAttempt counts canTry calls since the last attempt.
	 */
	private int craftingAttempts;
	private int retryDelay;
	private int lastAttempt;
	private int prereqsrequested;
	private int lastRequest;
	protected IAEItemStack req;

	private List<ItemStack> missing;

	public boolean allowPrereqs;

	protected CraftRequest parent;
	protected List<CraftRequest> Prereqs;

	public List<CraftRequest> getPrereqs()
	{
		return Prereqs;
	}

	public CraftRequest getParent()
	{
		return parent;
	}

	public int getAmount()
	{
		if ( req == null )
			return 0;

		return (int) req.getStackSize();
	}

	public void clearMissing()
	{
		missing.clear();
	}

	public void addMissing(ItemStack m)
	{
		InventoryAdaptor.getAdaptor( missing, null ).addItems( m );
	}

	public List<ItemStack> getMissing()
	{
		return missing;
	}

	public IAEItemStack getAERequest()
	{
		return req.copy();
	}

	public ItemStack getRequest()
	{
		if ( req == null )
			return null;

		return Platform.getSharedItemStack( req );
	}

	/**
	 * The post-increment compares the old count, so every call advances the counter toward
	 * retryDelay.
	 */
	public boolean canTry()
	{
		if ( Prereqs.size() > 0 )
			return false;

		return lastAttempt++ >= retryDelay;
	}

	public void incrementCounter()
	{
		lastAttempt++;
	}

	public void markAttempt()
	{
		craftingAttempts++;
		lastAttempt = 0;
	}

	public boolean canRequestPrereqs()
	{
		return Prereqs.size() == 0;
	}

	public CraftRequest(String network, ItemStack is) {
		req = AEItemStack.create( is );
		NetworkID = network;
		allowPrereqs = true;
		craftingAttempts = 0;
		// craftingAttempts was just set to 0, so retryDelay is 0 here and the first canTry
		// succeeds.
		retryDelay = craftingAttempts > 10 ? retryDelay * 20 * 4 : 0;
		lastAttempt = retryDelay;
		missing = new ArrayList<ItemStack>();
		Prereqs = new ArrayList<CraftRequest>();
	}

	/**
	 * Each call accounts for one item. A request without a parent just stays at zero or below.
	 */
	public void markCrafted()
	{
		req.decStackSize( 1 );
		craftingAttempts = 0;

		if ( req.getStackSize() <= 0 )
		{
			if ( parent != null )
			{
				if ( AppEngConfiguration.allowLogging && AppEngConfiguration.logCrafting )
				{
					AppEng.log( NetworkID + ": " + requestType() + " " + Platform.getSharedItemStack( req ).func_77977_a() + " is done!" );
				}
				parent.completePreReq( this );
				parent = null;
			}
		}

	}

	public String requestType()
	{
		return "CraftRequest";
	}

	protected void completePreReq(CraftRequest craftRequest)
	{
		// The change notice goes up the chain before the finished child is dropped.
		OnCraftingChange();
		Prereqs.remove( craftRequest );
	}

	protected void OnCraftingChange()
	{
		if ( parent != null )
			parent.OnCraftingChange();
	}

	public void requestedPreReqs(ICraftRequest iCraftRequest)
	{
		// Only CraftRequest instances are accepted; any other ICraftRequest fails the cast.
		CraftRequest cr = (CraftRequest) iCraftRequest;

		// a request has one parent: one made under the root moves under the request that needs it
		if ( cr.parent != null )
			cr.parent.Prereqs.remove( cr );

		Prereqs.add( cr );
		cr.parent = this;

		OnCraftingChange();
	}

	public int roundUp(int num, int divisor)
	{
		if ( divisor <= 0 )
			return 0;

		// Ceiling division: num 10 with divisor 4 gives 13 / 4 = 3.
		return (num + divisor - 1) / divisor;
	}

	public boolean Craft(TileController tc, IAssemblerPattern pattern, IMEInventory invItemPool, IItemList all, Deque<CraftRequest> craftingQueue, Deque<CraftRequest> waitingQueue)
	{

		InventoryAdaptor ia = new MEInventoryUtil( invItemPool );

		List<ItemStack> notAvailable = new ArrayList();
		List<IPushable> ti = pattern.getInterface();

		if ( ti != null )
		{
			int reqAmount = (int) req.getStackSize();
			// reqAmount is now the number of pattern runs. For example, wanting 10 with an output
			// of 4 per run gives 3 runs.
			reqAmount = roundUp( reqAmount, pattern.getOutput().field_77994_a );

			// The split runs only while no children exist, so a request already waiting on its
			// jobs does not queue them twice.
			if ( canRequestPrereqs() )
			{
				if ( AppEngConfiguration.allowLogging && AppEngConfiguration.logCrafting )
				{
					AppEng.log( NetworkID + ": " + requestType() + " wants " + req.getStackSize() + " of " + Platform.getSharedItemStack( req ).func_77977_a() );
				}

				notAvailable = pattern.condensedRequirements();

				ItemStack ireq = Platform.getSharedItemStack( req );
				// The waiting request expects the full batch: 3 runs × 4 = 12, not the 10 first
				// asked for, and req is raised to match.
				ireq.field_77994_a = reqAmount * pattern.getOutput().field_77994_a;

				ExternalCraftRequest ecr = new ExternalCraftRequest( NetworkID, ireq );
				waitingQueue.add( ecr );

				requestedPreReqs( ecr );
				req.setStackSize( ireq.field_77994_a );

				AppEng.craftingLog( NetworkID, ireq, " waiting for " + ireq.field_77994_a );

				ItemStack fullJob = ireq.func_77946_l();
				fullJob.field_77994_a = 0;

				MultiPushTask Items[] = new MultiPushTask[notAvailable.size()];
				for (int pw = 0; pw < notAvailable.size(); pw++)
				{
					ItemStack p = Platform.cloneItemStack( notAvailable.get( pw ) );

					// fullJob totals every ingredient across all runs. For example, 2 per run over
					// 3 runs adds 6.
					fullJob.field_77994_a += p.field_77994_a * reqAmount;
					Items[pw] = new MultiPushTask( p, reqAmount );
				}

				MultiPushCraftRequest pcr = new MultiPushCraftRequest( NetworkID, fullJob, Items, ti, true );
				craftingQueue.add( pcr );

				// Both new requests are children, so canTry stays false until both have completed.
				requestedPreReqs( pcr );
			}
		}
		else
		{
			int count = Crafting.craftItem( tc.field_70331_k, tc, pattern, invItemPool, all, null, notAvailable, null );

			if ( count == 0 )
			{
				markAttempt();

				if ( canRequestPrereqs() )
				{
					AppEng.craftingLog( NetworkID, req, " is missing some mats, adding pre-reqs." );
					for (ItemStack p : notAvailable)
					{
						// The controller builds the request, and requestedPreReqs moves it under
						// this one.
						CraftRequest cr = tc.craftingRequest( p );
						requestedPreReqs( cr );
					}
				}
			}
			else
			{
				tc.OnCraftingChange( null );

				AppEng.craftingLog( NetworkID, req, " crafted." );

				// count is the size of one output stack, so an output of 4 lowers req by 4 and may
				// finish the parent.
				for (int i = 0; i < count; i++)
					markCrafted();
			}
		}

		return true;
	}

	public boolean requirePattern()
	{
		return true;
	}

	/**
	 * Zeroes amounts from the root down this chain and detaches from it without calling
	 * completePreReq, so no change notice is sent.
	 */
	public void markChainCrafted()
	{
		if ( parent != null )
		{
			parent.markChainCrafted();
			parent.Prereqs.remove( this );
		}

		if ( req != null )
			req.setStackSize( 0 );

		parent = null;
	}

	public void populateJobPacket(CraftingJobPacket cjp)
	{
		if ( !Platform.isSameItemType( getRequest(), cjp.Target ) )
		{
			Platform.sumItemToList( cjp.Dependencies, getRequest() );
		}

		for (CraftRequest cr : Prereqs)
		{
			// Children for the same item are skipped unless they are delayed or push requests,
			// which add their own entries.
			if ( !Platform.isSameItem( cr.getRequest(), getRequest() ) || (cr instanceof DelayedCraftRequest) || (cr instanceof MultiPushCraftRequest) )
				cr.populateJobPacket( cjp );
		}
	}

	public void completeChildren(TileController tc)
	{
		while (Prereqs.size() > 0)
		{
			CraftRequest cr = Prereqs.get( 0 );
			cr.completeChildren( tc );

			// A child may already have removed itself through markCrafted and completePreReq, so
			// it is removed only if it is still listed.
			if ( Prereqs.indexOf( cr ) != -1 )
				Prereqs.remove( cr );
		}

		while (getAmount() > 0)
			markCrafted();

		tc.removeFromCraftingQueues( this );
	}

	public void cancel(ItemStack subjob, TileController tc)
	{
		if ( Platform.isSameItem( getRequest(), subjob ) )
		{
			completeChildren( tc );
		}
		else
		{
			// Children are cancelled recursively and detached whether or not they match subjob.
			while (Prereqs.size() > 0)
			{
				CraftRequest cr = Prereqs.get( 0 );
				cr.cancel( subjob, tc );
				Prereqs.remove( cr );
			}
		}
	}

	public void printJobDetails()
	{
		if ( AppEngConfiguration.allowLogging && AppEngConfiguration.logCrafting )
		{
			AppEng.log( NetworkID + ": " + requestType() + " " + Platform.getSharedItemStack( req ).func_77977_a() + " has " + req.getStackSize() + " remaining." );
		}
	}
}
