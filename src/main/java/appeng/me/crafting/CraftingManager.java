/*
 * Root of a request tree: it holds no item, so its amount is 0. It forwards tree changes and each
 * finished child to its owner.
 */
package appeng.me.crafting;

import appeng.util.Platform;

import net.minecraft.item.ItemStack;

public class CraftingManager extends CraftRequest
{

	ICraftingManagerOwner owner;

	public CraftingManager(String NetworkID, ICraftingManagerOwner o) {
		super( NetworkID, null );
		owner = o;
	}

	@Override
	protected void OnCraftingChange()
	{
		super.OnCraftingChange();
		if ( owner != null )
			owner.OnCraftingChange( this );
	}

	@Override
	protected void completePreReq(CraftRequest craftRequest)
	{
		super.completePreReq( craftRequest );
		if ( owner != null )
			owner.jobDone( this );
	}

	public boolean isCrafting(ItemStack is)
	{
		// Checks only direct children, not deeper prerequisites.
		for (CraftRequest cr : Prereqs)
		{
			if ( Platform.isSameItemType( is, cr.getRequest() ) )
				return true;
		}
		return false;
	}

}
