/*
 * Integer energy level with use and check-only methods, each also offered taking an avoid list of
 * objects.
 */
package appeng.interfaces;

import java.util.List;

public interface IPowerSharing
{

	int getPowerLevel();

	boolean useEnergy(int amount);

	boolean canUseEnergy(int amount);

	boolean useEnergy(int amount, List<Object> avoid);

	boolean canUseEnergy(int amount, List<Object> avoid);

}
