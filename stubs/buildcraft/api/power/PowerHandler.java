// Stand-in for the BuildCraft power and tools API (Minecraft 1.6.4), not part of the mod.
package buildcraft.api.power;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.ForgeDirection;

/**
 * A machine's energy store: engines put energy in through its receiver, the machine takes it out.
 */
public final class PowerHandler
{

	public static enum Type
	{
		ENGINE, GATE, MACHINE, PIPE, STORAGE
	}

	/**
	 * What engines and pipes see of the store.
	 */
	public class PowerReceiver
	{

		public float getEnergyStored()
		{
			return energyStored;
		}

		/**
		 * Takes up to the most it may receive at once, as far as the store has room; returns what
		 * it took.
		 */
		public float receiveEnergy(Type source, float quantity, ForgeDirection from)
		{
			if (quantity < minEnergyReceived)
				return 0;
			float used = Math.min(Math.min(quantity, maxEnergyReceived), maxEnergyStored - energyStored);
			energyStored += used;
			if (energyStored >= activationEnergy)
				receptor.doWork(PowerHandler.this);
			return used;
		}
	}

	private final IPowerReceptor receptor;
	private final PowerReceiver receiver = new PowerReceiver();
	private float minEnergyReceived, maxEnergyReceived, activationEnergy, maxEnergyStored, energyStored;

	/**
	 * Type is ignored and stored energy never drains over time in this stub, unlike BuildCraft,
	 * whose handler loses energy as it updates.
	 */
	public PowerHandler(IPowerReceptor receptor, Type type)
	{
		this.receptor = receptor;
	}

	public void configure(float minEnergyReceived, float maxEnergyReceived, float activationEnergy, float maxStoredEnergy)
	{
		this.minEnergyReceived = minEnergyReceived;
		this.maxEnergyReceived = maxEnergyReceived;
		this.activationEnergy = activationEnergy;
		this.maxEnergyStored = maxStoredEnergy;
	}

	public PowerReceiver getPowerReceiver()
	{
		return receiver;
	}

	public float getMaxEnergyStored()
	{
		return maxEnergyStored;
	}

	public float getEnergyStored()
	{
		return energyStored;
	}

	/**
	 * Takes between min and max out of the store, nothing when it holds less than min.
	 */
	public float useEnergy(float min, float max, boolean doUse)
	{
		if (energyStored < min)
			return 0;
		float result = Math.min(max, energyStored);
		if (doUse)
			energyStored -= result;
		return result;
	}

	public void readFromNBT(NBTTagCompound data)
	{
		energyStored = data.func_74775_l("powerProvider").func_74760_g("storedEnergy");
	}

	public void writeToNBT(NBTTagCompound data)
	{
		NBTTagCompound c = new NBTTagCompound();
		c.func_74776_a("storedEnergy", energyStored);
		data.func_74766_a("powerProvider", c);
	}
}
