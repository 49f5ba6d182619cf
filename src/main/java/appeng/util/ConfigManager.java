package appeng.util;

import appeng.api.config.IConfigEnum;
import appeng.api.me.util.IConfigManager;
import appeng.interfaces.IConfigEnabledTile;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;

/**
 * The settings of a tile by name; a change is told to the tile.
 */
public class ConfigManager implements IConfigManager
{

	private final IConfigEnabledTile owner;
	private final Map<String, IConfigEnum> settings = new HashMap<String, IConfigEnum>();

	public ConfigManager(IConfigEnabledTile owner)
	{
		this.owner = owner;
	}

	/**
	 * Adds a setting with its starting value; its values are the constants of that enum.
	 */
	public void registerSetting(String name, IConfigEnum value)
	{
		settings.put(name, value);
	}

	@Override
	public IConfigEnum getSetting(String name)
	{
		return settings.get(name);
	}

	/**
	 * A setting the tile does not have, or a value its enum does not have, changes nothing.
	 */
	@Override
	public void setConfiguration(String name, String value)
	{
		IConfigEnum old = settings.get(name);
		if (old == null)
			return;
		// The value is matched by constant name among the current value's enum; the setting must
		// hold an enum constant or the cast throws.
		for (Object o : ((Enum) old).getDeclaringClass().getEnumConstants())
			if (((Enum) o).name().equals(value))
			{
				settings.put(name, (IConfigEnum) o);
				// Setting the value already held still tells the tile.
				owner.updateSetting((IConfigEnum) o);
			}
	}

	public void writeToNBT(NBTTagCompound c)
	{
		// Saved by constant name, which readFromNBT matches back, so renaming a constant loses the
		// saved value.
		for (Map.Entry<String, IConfigEnum> e : settings.entrySet())
			c.func_74778_a(e.getKey(), e.getValue().name());
	}

	public void readFromNBT(NBTTagCompound c)
	{
		// Only registered names are read: other keys in the compound are ignored, and a missing
		// key keeps the current value.
		for (String name : settings.keySet().toArray(new String[0]))
			if (c.func_74764_b(name))
				setConfiguration(name, c.func_74779_i(name));
	}
}
