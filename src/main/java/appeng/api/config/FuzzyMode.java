package appeng.api.config;

/**
 * How worn items may be and still count as the same: damageable items match while both are on the
 * same side of the percentage of durability left.
 */
public enum FuzzyMode implements IConfigEnum
{
	Percent_99(99);

	/**
	 * The percentage that splits worn from unworn, here 99.
	 */
	public final int breakPoint;

	private FuzzyMode(int breakPoint)
	{
		this.breakPoint = breakPoint;
	}
}
