/*
 * Named receiver of notices when IAEItemStack items are added or extracted.
 */
package appeng.interfaces;

import appeng.api.IAEItemStack;

public interface INetworkNotifiable
{

	void notifyExtractItems(IAEItemStack is);

	void notifyAddItems(IAEItemStack is);

	String getName();

}
