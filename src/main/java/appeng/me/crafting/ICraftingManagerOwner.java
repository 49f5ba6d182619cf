/*
 * Callbacks a CraftingManager fires on tree changes and finished children.
 */
package appeng.me.crafting;

public interface ICraftingManagerOwner
{

	void OnCraftingChange(CraftingManager craftingManager);

	void jobDone(CraftingManager craftingManager);

}
