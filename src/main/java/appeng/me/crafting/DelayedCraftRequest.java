/*
 * An external request that reports canTry as always true. It records its item under Missing
 * instead of Dependencies when a job packet is built.
 */
package appeng.me.crafting;

import appeng.util.Platform;

import net.minecraft.item.ItemStack;

public class DelayedCraftRequest extends ExternalCraftRequest
{

	public DelayedCraftRequest(String NetworkID, ItemStack is) {
		super( NetworkID, is );
	}

	@Override
	public String requestType()
	{
		return "DelayedCraftRequest";
	}

	@Override
	public boolean canTry()
	{
		return true;
	}

	@Override
	public void populateJobPacket(CraftingJobPacket cjp)
	{
		Platform.sumItemToList( cjp.Missing, getRequest() );

		for (CraftRequest cr : Prereqs)
			cr.populateJobPacket( cjp );
	}
}
