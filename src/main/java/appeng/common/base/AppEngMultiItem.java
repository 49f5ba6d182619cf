package appeng.common.base;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * One Minecraft item holding several kinds of item; the damage picks the AppEngSubItem.
 */
public class AppEngMultiItem extends Item
{

	/**
	 * The index is the damage value, in the order sub-items were added. Unlike the multi-block,
	 * there is no upper limit.
	 */
	private final List<AppEngSubItem> subItems = new ArrayList<AppEngSubItem>();

	public AppEngMultiItem(int id)
	{
		super(id);
		func_77627_a(true);
	}

	void addSubItem(AppEngSubItem si)
	{
		subItems.add(si);
	}

	public AppEngSubItem getSubItem(ItemStack is)
	{
		int dmg = is.func_77960_j();
		// Null for a damage with no sub-item.
		return dmg >= 0 && dmg < subItems.size() ? subItems.get(dmg) : null;
	}
}
