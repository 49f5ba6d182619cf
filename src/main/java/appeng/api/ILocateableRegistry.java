/*
 * Finds a registered locateable object by its serial number.
 */
package appeng.api;

public interface ILocateableRegistry
{

	Object findLocateableBySerial(long serial);
}
