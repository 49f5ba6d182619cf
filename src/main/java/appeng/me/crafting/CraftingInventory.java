/*
 * A read-only ME inventory view over a set of patterns. It lists each pattern output as craftable
 * and reports an item as contained when a pattern makes it. It accepts no inserts, yields no
 * extractions and reports zero counts.
 */
package appeng.me.crafting;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.me.util.IAssemblerPattern;
import appeng.api.me.util.IMEInventory;
import appeng.me.tile.TileController;
import appeng.util.AEItemStack;
import appeng.util.ItemList;
import appeng.util.Platform;

import java.util.HashSet;

import net.minecraft.item.ItemStack;

public class CraftingInventory implements IMEInventory {

	protected HashSet<IAssemblerPattern> patterns;
	protected TileController c;

	public CraftingInventory(TileController g, HashSet<IAssemblerPattern> pat) {
		patterns = pat;
		c = g;
	}

	@Override
	public long getTotalItemTypes() {
		// The type count is the number of patterns, while storedItemTypes is fixed at 1.
		return patterns.size();
	}

	@Override
	public long storedItemTypes() {
		return 1;
	}

	@Override
	public long storedItemCount() {
		return 0;
	}

	@Override
	public long remainingItemTypes() {
		return 0;
	}

	@Override
	public long remainingItemCount() {
		return 0;
	}

	@Override
	public boolean containsItemType(IAEItemStack i) {
		return Crafting.findRecipe( patterns, Platform.getSharedItemStack( i ) ) != null;
	}

	@Override
	public long countOfItemType(IAEItemStack i) {
		return 0;
	}

	@Override
	public IAEItemStack addItems(IAEItemStack input) {
		// Returning the whole input tells the caller that nothing was accepted.
		return input;
	}

	@Override
	public IAEItemStack extractItems(IAEItemStack request) {
		// Nothing can be pulled out.
		return null;
	}

	@Override
	public IItemList getAvailableItems(IItemList o) {
		for (IAssemblerPattern p : patterns)
		{
			ItemStack t = p.getOutput();
			// Patterns without an output are left out of the list.
			if ( t != null )
				o.addCrafting( AEItemStack.create( t ) );
		}

		return o;
	}

	@Override
	public IAEItemStack calculateItemAddition(IAEItemStack stack) {
		return stack;
	}

	@Override
	public long getAvailableSpaceByItem(IAEItemStack i, long maxNeeded) {
		return 0;
	}

	@Override
	public IItemList getAvailableItems() {
		return getAvailableItems( new ItemList() );
	}
};
