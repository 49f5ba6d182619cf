/*
 * Adapts an IMEInventory to item-stack operations. When built without an inventory, it instead
 * acts as an infinite source that accepts everything and hands out a single copy of any requested
 * template. extractItemsByRecipe first tries an exact one-item extraction. For ore templates and
 * the other kinds tested in that method, it then tries substitutes from a supplied list: each one
 * is placed in the crafting grid, and the recipe is checked to see that it still produces the
 * output.
 */
package appeng.me;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.me.util.IMEInventory;
import appeng.api.me.util.IMEInventoryUtil;
import appeng.util.AEItemStack;
import appeng.util.InventoryAdaptor;
import appeng.util.Platform;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

/**
 * Wrapper for {@link IMEInventory} that provides useful functions for dealing with it and adding compatibility.
 */
public class MEInventoryUtil extends InventoryAdaptor implements IMEInventoryUtil
{

	boolean infinite;
	IMEInventory src;

	/**
	 * A null inventory fails at once, so src is set whenever the object is not infinite.
	 */
	public MEInventoryUtil(IMEInventory inventory)
	{
		if ( inventory == null )
			throw new NullPointerException();

		src = inventory;
	}

	/**
	 * src stays null here; every method tests infinite before it touches src.
	 */
	public MEInventoryUtil()
	{
		infinite = true;
	}

	/**
	 * Puts the items into the inventory; an infinite source takes everything.
	 */
	@Override
	public ItemStack addItems(ItemStack toBeAdded)
	{
		if ( infinite )
			return null;

		return Platform.addItems( src, toBeAdded );
	}

	@Deprecated
	public long getItemCountByType(IAEItemStack stack)
	{
		// An infinite source reports a fixed 99999; otherwise the sizes of all listed stacks that
		// share an ore entry with stack are summed.
		if ( infinite )
			return 99999;

		long total = 0;
		for (IAEItemStack x : src.getAvailableItems())
		{
			if ( x.sameOre( stack ) )
				total += x.getStackSize();
		}
		return total;
	}

	@Override
	public ItemStack extractItemsByRecipe(World world, IRecipe r, ItemStack output, InventoryCrafting ci, ItemStack providedTemplate, int tableSlot, IItemList fuzzySource)
	{
		if ( providedTemplate == null )
			return null;

		if ( infinite )
		{
			ItemStack tmp = Platform.cloneItemStack( providedTemplate );
			// The copy is trimmed to a single item to match the one-item extraction in the
			// non-infinite path.
			tmp.field_77994_a = 1;
			return tmp;
		}

		AEItemStack aeRequest = AEItemStack.create( providedTemplate );
		aeRequest.setStackSize( 1 );
		IAEItemStack aeExtracted = src.extractItems( aeRequest );

		ItemStack extracted = Platform.getSharedItemStack( aeExtracted );

		if ( extracted != null )
			return extracted;

		if ( fuzzySource != null )
		{
			// Substitutes are tried only for ore templates or templates that pass either of the
			// two further stack checks.
			if ( aeRequest.isOre() || providedTemplate.func_77942_o() || providedTemplate.func_77984_f() )
			{
				for (IAEItemStack x : fuzzySource)
				{
					ItemStack shared = Platform.getSharedItemStack( x );

					if ( Platform.isSameItemType( providedTemplate, shared ) || aeRequest.sameOre( x ) )
					{
						// for ore and NBT
						if ( Platform.isSameItem( shared, output ) ) // Dont use the item we're trying to craft with
							continue;

						ItemStack copy = Platform.cloneItemStack( shared );
						copy.field_77994_a = 1;

						// The candidate replaces the template in tableSlot so that the recipe can
						// be re-evaluated with it.
						ci.func_70299_a( tableSlot, copy );

						if ( r.func_77569_a( ci, world ) && Platform.isSameItem( r.func_77572_b( ci ), output ) )
						{
							// try and extract.
							ItemStack extractedCopy = Platform.extractItems( src, copy );

							if ( extractedCopy != null )
								return extractedCopy;
						}

						// fix it.
						ci.func_70299_a( tableSlot, providedTemplate );
					}
				}
			}
		}

		// Null means neither the exact item nor any substitute could be extracted.
		return null;
	}
}
