/*
 * Gives access to a NetworkedIMEI alongside update and isValid methods.
 */
package appeng.interfaces;

import appeng.me.NetworkedIMEI;

public interface IMENetworkContainer
{

	NetworkedIMEI GetNetworkIME();

	void update();

	boolean isValid();

}
