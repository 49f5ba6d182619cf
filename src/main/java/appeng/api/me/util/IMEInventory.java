package appeng.api.me.util;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;

/**
 * Storage of item kinds: adds and extracts hand back what did not move.
 */
public interface IMEInventory
{

	long storedItemTypes();

	long storedItemCount();

	/**
	 * Room left, counted in kinds; the next counts it in items.
	 */
	long remainingItemTypes();

	long remainingItemCount();

	boolean containsItemType(IAEItemStack i);

	long getTotalItemTypes();

	/**
	 * Zero when the kind is not held.
	 */
	long countOfItemType(IAEItemStack i);

	/**
	 * Returns what did not fit, or null when all of it went in.
	 */
	IAEItemStack addItems(IAEItemStack input);

	/**
	 * Returns what it took, or null when it took nothing.
	 */
	IAEItemStack extractItems(IAEItemStack request);

	IItemList getAvailableItems(IItemList out);

	IItemList getAvailableItems();

	/**
	 * What addItems would hand back, without adding.
	 */
	IAEItemStack calculateItemAddition(IAEItemStack input);

	/**
	 * The example cell ignores both arguments and returns its whole free room.
	 */
	long getAvailableSpaceByItem(IAEItemStack i, long maxNeeded);
}
