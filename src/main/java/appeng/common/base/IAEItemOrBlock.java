package appeng.common.base;

/**
 * A sub-item or sub-block of the mod: one of the kinds a multi-item or multi-block holds.
 */
public interface IAEItemOrBlock
{

	/**
	 * A disabled one was never added, so it has no metadata or damage value.
	 */
	boolean isEnabled();
}
