package appeng.api.config;

/**
 * What a condenser makes of its matter energy, and how much of it one output needs.
 */
public enum CondenserOutput implements IConfigEnum
{
	/**
	 * Trash needs no energy; a singularity needs a thousand times what a matter ball needs.
	 */
	Trash(0), MatterBalls(256), Singularity(256000);

	public final double requiredPower;

	private CondenserOutput(double requiredPower)
	{
		this.requiredPower = requiredPower;
	}
}
