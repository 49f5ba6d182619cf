/*
 * A DelayedCraftRequest subtype that adds no behaviour and differs only by its class.
 */
package appeng.me.crafting;

import net.minecraft.item.ItemStack;

public class MissingMaterialsCraftRequest extends DelayedCraftRequest
{

	public MissingMaterialsCraftRequest(String NetworkID, ItemStack is) {
		super( NetworkID, is );
	}

}
