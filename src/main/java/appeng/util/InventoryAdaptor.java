package appeng.util;

import appeng.util.inv.AdaptorList;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.common.ForgeDirection;

/**
 * Puts items into some kind of storage.
 */
public abstract class InventoryAdaptor
{

	/**
	 * An adaptor for the target, from the given side; null for a target no adaptor serves.
	 */
	public static InventoryAdaptor getAdaptor(Object target, ForgeDirection d)
	{
		// Only a List is served, taken as a list of ItemStack; the side d plays no part here.
		if (target instanceof List)
			return new AdaptorList((List<ItemStack>) target);
		return null;
	}

	/**
	 * Returns what did not fit, or null.
	 */
	public abstract ItemStack addItems(ItemStack toBeAdded);
}
