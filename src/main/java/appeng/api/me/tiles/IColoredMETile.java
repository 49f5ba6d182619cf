/*
 * A network tile whose color can be set, read and tested.
 */
package appeng.api.me.tiles;

public interface IColoredMETile
{

	void setColor(int offset);

	int getColor();

	boolean isColored();
}
