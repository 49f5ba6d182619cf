/*
 * A 3 by 3 crafting grid bound to a ContainerNull instead of a player's container.
 */
package appeng.me.crafting;

import appeng.me.container.ContainerNull;

import net.minecraft.inventory.InventoryCrafting;

class InternalCrafter extends InventoryCrafting {

	public InternalCrafter() {
		super( new ContainerNull(), 3, 3 );
	}
}
