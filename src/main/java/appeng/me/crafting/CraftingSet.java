/*
 * Keeps used, missing and crafted item lists. Each list is wrapped by an inventory adaptor created
 * once in the constructor.
 */
package appeng.me.crafting;

import appeng.util.InventoryAdaptor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class CraftingSet
{

	List<ItemStack> used;
	List<ItemStack> missing;
	List<ItemStack> crafted;

	InventoryAdaptor invUsed;
	InventoryAdaptor invMissing;
	InventoryAdaptor invCrafted;

	public CraftingSet() {
		used = new ArrayList();
		missing = new ArrayList();
		crafted = new ArrayList();

		invUsed = InventoryAdaptor.getAdaptor( used, null );
		invMissing = InventoryAdaptor.getAdaptor( missing, null );
		invCrafted = InventoryAdaptor.getAdaptor( crafted, null );
	}

}
