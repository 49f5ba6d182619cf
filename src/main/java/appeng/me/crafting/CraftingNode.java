/*
 * Holds one pattern's output and condensed ingredients, scaled by a run count. Add merges another
 * node of the same shape by summing output and ingredient amounts. For example, two nodes of 2
 * runs each with 4 output per run merge to 16 output.
 */
package appeng.me.crafting;

import appeng.api.me.util.IAssemblerPattern;
import appeng.util.Platform;

import java.util.List;

import net.minecraft.item.ItemStack;

public class CraftingNode
{

	public ItemStack result;
	public int count;
	public List<ItemStack> Components;

	public CraftingNode(IAssemblerPattern pattern, int number) {
		count = number;
		result = pattern.getOutput();
		Components = pattern.condensedRequirements();

		result.field_77994_a *= count;

		for (int x = 0; x < Components.size(); x++)
			Components.get( x ).field_77994_a *= count;
	}

	public boolean SameAs(CraftingNode cn)
	{
		if ( Components.size() != cn.Components.size() )
			return false;

		boolean same = Platform.isSameItemType( cn.result, result );

		// Ingredients are compared by position, so the same items in a different order do not
		// match.
		for (int x = 0; x < Components.size(); x++)
			same = same && Platform.isSameItemType( cn.Components.get( x ), Components.get( x ) );

		return same;
	}

	public boolean Add(CraftingNode cn)
	{
		if ( SameAs( cn ) )
		{
			result.field_77994_a += cn.result.field_77994_a;

			for (int x = 0; x < Components.size(); x++)
				Components.get( x ).field_77994_a += cn.Components.get( x ).field_77994_a;

			return true;
		}
		return false;
	}

}
