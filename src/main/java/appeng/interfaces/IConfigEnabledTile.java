/*
 * Exposes an IConfigManager and accepts changed IConfigEnum setting values.
 */
package appeng.interfaces;

import appeng.api.config.IConfigEnum;
import appeng.api.me.util.IConfigManager;

public interface IConfigEnabledTile
{

	void updateSetting(IConfigEnum value);

	IConfigManager getConfigManager();

}
