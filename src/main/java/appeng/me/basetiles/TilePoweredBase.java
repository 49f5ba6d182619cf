/*
 * Adds an internal power buffer (storedPower, up to maxStoredPower) to the network tile and fills
 * it through several external energy APIs. IC2 input is stored at two units per unit. Universal
 * Electricity input is converted at UERatio (1/5). BuildCraft energy is pulled each server tick
 * from a lazily built PowerHandler at five units per unit, and addMEPower adds directly. Every
 * input path is gated on AppEngConfiguration.requirePower, and each one that stores power calls
 * the overridable onUpdatePower afterwards. storedPower and the BuildCraft handler state are saved
 * to and loaded from NBT.
 */
package appeng.me.basetiles;

import appeng.api.me.tiles.IMEPowerStorage;
import appeng.common.AppEngConfiguration;
import appeng.util.Platform;

import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerHandler;

import ic2.api.Direction;
import ic2.api.energy.tile.IEnergySink;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

import universalelectricity.core.block.IElectrical;
import universalelectricity.core.electricity.ElectricityPack;

public abstract class TilePoweredBase extends TileME implements IElectrical, IPowerReceptor, IEnergySink, IMEPowerStorage  
{
     // IMEPowerStorage

	public float maxStoredPower;
	public float storedPower;
	private PowerHandler bcPowerhandler;

	@Override
	public double getMEMaxPower()
	{
		return maxStoredPower;
	}
	
	@Override
	public double getMECurrentPower()
	{
		return storedPower;
	}	

	public void updateTileEntity()
	{
		// The pull runs on the server only. Clients also skip the superclass update.
		if ( Platform.isClient() )
			return;
		
		super.updateTileEntity();
		if (AppEngConfiguration.requirePower)
		{
			// Any Throwable from the BuildCraft calls is swallowed, so a failure only skips this
			// tick's pull.
			try
			{
				if ( getPowerProvider() != null )
				{
					if ( storedPower < maxStoredPower )
					{
						// Asks for a fifth of the missing amount because each BuildCraft unit
						// becomes five stored units. For example, with a maximum of 1000 and 600
						// stored, want is 80. It is capped by the handler's maximum stored energy,
						// and using all 80 adds 400.
						float want = (maxStoredPower - storedPower) / 5;
						if (want < 0)
							want = 0;
						float used = getPowerProvider().useEnergy(1, Math.min(want, getPowerProvider().getMaxEnergyStored()), true);
						storedPower += used * 5;
						onUpdatePower();
					}

				}
			} catch (Throwable e)
			{
			}
		}
	}
	
	protected abstract int getMaxStoredPower();
	
	@Override
	public void func_70313_j() 
	{
		super.func_70313_j();
	}
	
	public void init()
	{
		super.init();
		this.field_70331_k.func_72898_h(this.field_70329_l, this.field_70330_m, this.field_70327_n, this.field_70331_k.func_72798_a(this.field_70329_l, this.field_70330_m, this.field_70327_n));
	}

	// IC2 IEnergySink

	public boolean acceptsEnergyFrom(TileEntity emitter, Direction direction) 
	{
		return AppEngConfiguration.requirePower;
	}
	
	@Override
	public boolean acceptsEnergyFrom(TileEntity emitter, ForgeDirection direction)
	{
		return AppEngConfiguration.requirePower;
	}

	public int demandsEnergy() 
	{
		if (!AppEngConfiguration.requirePower)
			return 0;
		// Demands half the free space, floored, because injected IC2 units are stored doubled. For
		// example, a maximum of 1000 with 401 stored gives floor(299.5) = 299. A full or overfull
		// buffer demands 0.
		final int diff = (int) Math.floor((maxStoredPower - storedPower) / 2);
		return diff > 0 ? diff : 0;
	}

	@Override
	public double demandedEnergyUnits() 
	{
		if (!AppEngConfiguration.requirePower)
			return 0;
		// Same formula as demandsEnergy, for the ForgeDirection-based sink API.
		final int diff = (int) Math.floor((maxStoredPower - storedPower) / 2);
		return diff > 0 ? diff : 0;		
	}
	
	@Override
	public double addMEPower(double amt)
	{
		// When power is not required, the whole amount is returned as not taken.
		if (!AppEngConfiguration.requirePower)
			return amt;

		float old = storedPower;

		storedPower += amt;

		if (storedPower > maxStoredPower)
		{
			// Overflow is rounded up and returned as the leftover. For example, a maximum of 1000
			// with 950 stored and amt 75.5 gives 1025.5. storedPower is clamped to 1000 and 26 is
			// returned.
			int diff = (int) Math.ceil( storedPower - maxStoredPower );
			storedPower = maxStoredPower;
			onUpdatePower();
			return diff;
		}

		onUpdatePower();
		return 0;
	}

	public void onUpdatePower()
	{

	}

	public int injectEnergy(Direction directionFrom, int amount) 
	{
		if ( !AppEngConfiguration.requirePower )
			return amount;

		// Stores each IC2 unit as two. Returning 0 reports the whole amount as accepted.
		storedPower += (2 * amount);
		onUpdatePower();
		return 0;
	}

	@Override
	public double injectEnergyUnits(ForgeDirection directionFrom, double amount) 
	{
		if ( !AppEngConfiguration.requirePower )
			return amount;
		
			storedPower += (2 * amount);
			onUpdatePower();
			return 0;
	}
	
	@Override
	public int getMaxSafeInput() 
	{
		// Integer.MAX_VALUE means no input size is treated as too large for this sink.
		return Integer.MAX_VALUE;
	}

	// BC IPowerReceptor

	public void doWork(PowerHandler workProvider) {

	}

	public PowerHandler.PowerReceiver getPowerReceiver(ForgeDirection side) {
		return getPowerProvider().getPowerReceiver();
	}

	public PowerHandler getPowerProvider() {
		// The handler is created on first use, so the tick pull, getPowerReceiver and the NBT read
		// and write all share one instance.
		if (bcPowerhandler == null) {
			bcPowerhandler = new PowerHandler(this, PowerHandler.Type.MACHINE);
			if (bcPowerhandler != null)
				bcPowerhandler.configure(1, 320, 800, 640);
		}
		return bcPowerhandler;
	}

	@Override
	public void func_70307_a(NBTTagCompound tagCompound) {
		// Errors are swallowed at both levels. If only the BuildCraft read fails, storedPower has
		// already been loaded.
		try {
			super.func_70307_a(tagCompound);
			storedPower = tagCompound.func_74762_e("storedPower");
			try {
				getPowerProvider().readFromNBT(tagCompound);
			} catch (Throwable e) {}
		} catch (Exception err) {}
	}

	@Override
	public void func_70310_b(NBTTagCompound tagCompound) {
		try {
			super.func_70310_b(tagCompound);
			// storedPower is written as an int, so any fraction in the buffer is lost across a
			// save and load.
			tagCompound.func_74768_a("storedPower", (int) storedPower);
			try {
				getPowerProvider().writeToNBT(tagCompound);
			} catch (Throwable e) {}
		} catch (Exception err) {}
	}

	/**
	 * UERatio is 0.2, so each watt of Universal Electricity input stores 5 units.
	 */
	final float UERatio = (1 / (float) 5);

	@Override
	public boolean canConnect(ForgeDirection direction) {
		return (AppEngConfiguration.requirePower);
	}

	@Override
	public float receiveElectricity(ForgeDirection from,
			ElectricityPack receive, boolean doReceive) {
		// A null pack, or any pack while power is not required, is accepted as 0.
		if (receive == null || !AppEngConfiguration.requirePower)
			return 0;

		// Accepts the smaller of the offered watts and the free space converted to watts. For
		// example, 500 free units times 0.2 allow 100 watts, so a 150-watt pack yields 100, which
		// is stored as 500 units.
		float received = Math.min(receive.getWatts(), Math.max(0, (maxStoredPower - storedPower) * UERatio));
		if (doReceive) {
			float energy = received / UERatio;
			storedPower += energy;
			onUpdatePower();
		}
		// Reports the watts that fit whether or not doReceive is set.
		return received;
	}

	@Override
	public ElectricityPack provideElectricity(ForgeDirection from,
			ElectricityPack request, boolean doProvide) {
		return null;
	}

	@Override
	public float getRequest(ForgeDirection direction) {
		if (!AppEngConfiguration.requirePower)
			return 0.0f;

		// Requests the free space in watts, floored. For example, 47 free units give floor(9.4) =
		// 9.
		int diff = (int) Math.floor((maxStoredPower - storedPower) * UERatio);
		return diff > 0 ? diff : 0.0f;
	}

	@Override
	public float getProvide(ForgeDirection direction) {
		return 0;
	}

	@Override
	public float getVoltage() {
		return 120;
	}
}
