/*
 * Callback that receives a new integer cell index.
 */
package appeng.interfaces;

public interface ICellFeedBack {

	void updateCellIndex(int index);

}
