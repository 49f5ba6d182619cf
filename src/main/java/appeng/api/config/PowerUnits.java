package appeng.api.config;

/**
 * Units of energy a screen shows: the mod's own, and those of the mods that feed it, each worth
 * that many of the mod's.
 */
public enum PowerUnits implements IConfigEnum
{
	/**
	 * 100 AE show as 20 MJ, 50 EU or 20 UE.
	 */
	AE(1), MJ(5), EU(2), UE(5);

	public final double conversionRatio;

	private PowerUnits(double ratio)
	{
		conversionRatio = ratio;
	}
}
