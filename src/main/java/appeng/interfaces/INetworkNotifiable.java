package appeng.interfaces;

import appeng.api.IAEItemStack;

public interface INetworkNotifiable
{

	/**
	 * Told of items taken out of the network.
	 */
	void notifyExtractItems(IAEItemStack powerThrough);

	void notifyAddItems(IAEItemStack powerThrough);

	String getName();

}
