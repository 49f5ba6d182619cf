// Stand-in for the Universal Electricity API (Minecraft 1.6.4), not part of the mod.
package universalelectricity.core.electricity;

public class ElectricityPack
{

	public float amperes;
	public float voltage;

	public ElectricityPack(float amperes, float voltage)
	{
		this.amperes = amperes;
		this.voltage = voltage;
	}

	public float getWatts()
	{
		return amperes * voltage;
	}
}
