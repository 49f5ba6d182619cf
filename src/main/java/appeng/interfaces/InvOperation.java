/*
 * Names four inventory events: stack decrement, slot set, change notice and load.
 */
package appeng.interfaces;

public enum InvOperation
{

	decrStackSize, setInventorySlotContents, onInventoryChanged, load
};
