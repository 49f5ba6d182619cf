package appeng.me.crafting;

import appeng.api.me.tiles.IPushable;

import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * Pushes the ingredients of an outside pattern out of the network, run by run.
 */
public class MultiPushCraftRequest extends CraftRequest
{

	public MultiPushCraftRequest(String network, ItemStack fullJob, MultiPushTask[] tasks, List<IPushable> pushables, boolean allowPrereqs)
	{
		super(network, fullJob);
		throw new UnsupportedOperationException("gap");
	}
}
