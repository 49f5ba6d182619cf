/*
 * craftItem runs one crafting pattern once against an ME inventory. It first builds a dry grid to
 * learn the output, checks that the output fits and draws energy, then builds the real grid from
 * stored items. It stores the result, returns container items and leftover ingredients to the
 * inventory, and spills anything that does not fit at the controller. The return value is the
 * number of items made, or 0 when nothing was made or leftovers overflowed. findRecipe picks a
 * pattern by its output.
 */
package appeng.me.crafting;

import appeng.api.IItemList;
import appeng.api.me.util.IAssemblerPattern;
import appeng.api.me.util.IMEInventory;
import appeng.me.tile.TileController;
import appeng.util.AEItemStack;
import appeng.util.Platform;
import appeng.util.inv.AdaptorList;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class Crafting
{

	public static int craftItem(World w, TileController controller, IAssemblerPattern pattern, IMEInventory inventory, IItemList all, List crafted, List missing, List used)
	{
		// A grid built without an inventory takes nothing, so the output can be checked before any
		// ingredient is removed.
		InventoryCrafting fic = pattern.getCraftingInv( w, null, null, null, null );
		if ( fic != null )
		{
			ItemStack fresult = pattern.getRecipeOutput( fic, w );
			if ( fresult != null )
			{
				List<ItemStack> drops = new ArrayList();
				ItemStack left = Platform.calculateItemAddition( inventory, fresult );

				// does it fit?
				if ( left != null || !controller.useMEEnergy( 8.0f, "craftItem" ) )
				{
					// The inventory is untouched at this point. Because || short-circuits, energy
					// is only drawn once the output is known to fit.
					return 0;
				}
				else
				{
					// This grid pulls ingredients from the inventory and records what is missing
					// or used. If it comes back null, the method reaches the final return 0.
					InventoryCrafting ic = pattern.getCraftingInv( w, inventory, missing, used, all );

					if ( ic != null )
					{
						ItemStack result = pattern.getRecipeOutput( ic, w );
						if ( result != null )
						{
							if ( crafted != null )
							{
								new AdaptorList( crafted ).addItems( result );
							}

							// Space was already checked by the dry run.
							left = Platform.addItems( inventory, result );

							all.addStorage( AEItemStack.create( result ) );
							GameRegistry.onItemCrafted( Platform.getPlayer( w ), result, ic );

							for (int x = 0; x < ic.func_70302_i_(); x++)
							{
								ItemStack is = ic.func_70301_a( x );
								if ( is != null )
								{
									if ( is.func_77973_b().func_77634_r() )
									{
										ItemStack container = is.func_77973_b().getContainerItemStack( is );
										// A damageable container whose damage exceeds its maximum
										// is discarded instead of being stored.
										if ( container != null && container.func_77984_f() && container.func_77960_j() > container.func_77958_k() )
										{
											container = null;
										}

										if ( container != null )
										{
											all.addStorage( AEItemStack.create( container ) );
											container = Platform.addItems( inventory, container );

											if ( container != null )
												drops.add( container );
										}
									}
									else
									{
										// A plain ingredient loses one item per slot. Only a
										// remainder above zero goes back into storage.
										is.field_77994_a--;
										if ( is.field_77994_a > 0 )
										{
											all.addStorage( AEItemStack.create( is ) );
											is = Platform.addItems( inventory, is );

											if ( is != null )
												drops.add( is );
										}
									}
								}
							}

							if ( controller != null && drops.size() > 0 )
							{
								Platform.spawnDrops( w, controller.field_70329_l, controller.field_70330_m, controller.field_70327_n, drops );
								return 0; // leftovers did not fit back into the inventory
							}

							// Reports the items made by one run. CraftRequest calls markCrafted
							// once per item.
							return result.field_77994_a;
						}
					}
				}
			}
		}

		return 0;
	}

	public static IAssemblerPattern findRecipe(HashSet<IAssemblerPattern> pat, ItemStack r)
	{
		// Iteration order of a HashSet decides the winner when several patterns share an output.
		for (IAssemblerPattern x : pat)
			if ( Platform.isSameItem( x.getOutput(), r ) )
				return x;

		return null;
	}

};
