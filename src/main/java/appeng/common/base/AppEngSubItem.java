package appeng.common.base;

/**
 * One kind of item inside an AppEngMultiItem, picked by damage.
 */
public class AppEngSubItem implements IAEItemOrBlock
{

	public final boolean enabled;

	public AppEngSubItem(AppEngMultiItem mi, boolean enable)
	{
		enabled = enable;
		// Only an enabled sub-item takes a damage value, in the order the sub-items are made.
		if (enable)
			mi.addSubItem(this);
	}

	@Override
	public boolean isEnabled()
	{
		return enabled;
	}
}
