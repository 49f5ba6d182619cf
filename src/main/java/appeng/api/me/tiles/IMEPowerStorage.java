package appeng.api.me.tiles;

public interface IMEPowerStorage
{

	/**
	 * The capacity; addMEPower returns whatever goes above it.
	 */
	double getMEMaxPower();

	double getMECurrentPower();

	/**
	 * Stores the amount; returns what did not fit.
	 */
	double addMEPower(double amt);
}
