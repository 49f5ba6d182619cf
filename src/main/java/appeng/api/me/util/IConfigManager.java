package appeng.api.me.util;

import appeng.api.config.IConfigEnum;

/**
 * The settings of a tile, by name.
 */
public interface IConfigManager
{

	/**
	 * The current value as an IConfigEnum; cast it to the setting's own enum.
	 */
	IConfigEnum getSetting(String name);

	/**
	 * Sets the named setting to the value with that name.
	 */
	void setConfiguration(String name, String value);
}
