/*
 * Extends IMEInventoryHandler with a setter for an integer cell index.
 */
package appeng.interfaces;

import appeng.api.me.util.IMEInventoryHandler;

public interface IMEInterfaceHandlerExtended extends IMEInventoryHandler {

	void setCellIndex(int index);
}
