/*
 * Something that the locateable registry finds by its serial number.
 */
package appeng.api.me.tiles;

public interface ILocateable
{

	long getLocatableSerial();
}
