/*
 * A request for items that arrive from outside the network. It never crafts: canTry and Craft
 * return false, and it needs no pattern. It waits for markCrafted as items come in. When its
 * parent wants the same item and still needs some, each arrival is counted against the parent as
 * well.
 */
package appeng.me.crafting;

import appeng.api.IItemList;
import appeng.api.me.util.IAssemblerPattern;
import appeng.api.me.util.IMEInventory;
import appeng.common.AppEng;
import appeng.me.tile.TileController;
import appeng.util.Platform;

import java.util.Deque;

import net.minecraft.item.ItemStack;

public class ExternalCraftRequest extends CraftRequest
{

	public ExternalCraftRequest(String NetworkID, ItemStack is) {
		super( NetworkID, is );
		AppEng.craftingLog( NetworkID, req, requestType() + " waiting for " + is.func_77977_a() + " [" + is.field_77994_a + "]" );
	}

	@Override
	public void populateJobPacket(CraftingJobPacket cjp)
	{
		Platform.sumItemToList( cjp.Dependencies, getRequest() );

		for (CraftRequest cr : Prereqs)
			cr.populateJobPacket( cjp );
	}

	@Override
	public String requestType()
	{
		return "ExternalCraftRequest";
	}

	@Override
	public boolean canTry()
	{
		return false;
	}

	@Override
	public boolean Craft(TileController tc, IAssemblerPattern pattern, IMEInventory invItemPool, IItemList all, Deque<CraftRequest> craftingQueue, Deque<CraftRequest> waitingQueue)
	{
		return false;
	}

	@Override
	public void markCrafted()
	{
		// The parent is credited first, so one arriving item counts down both requests.
		if ( parent != null && Platform.isSameItem( parent.getRequest(), getRequest() ) && parent.getAmount() > 0 )
			parent.markCrafted();

		super.markCrafted();
	}

	@Override
	public boolean requirePattern()
	{
		return false;
	}
}
