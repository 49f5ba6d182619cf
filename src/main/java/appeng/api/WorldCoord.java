/*
 * A mutable block position; two are equal when all three coordinates match.
 */
package appeng.api;

public class WorldCoord
{

	public int x;
	public int y;
	public int z;

	public WorldCoord(int x, int y, int z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof WorldCoord && ((WorldCoord) o).x == x && ((WorldCoord) o).y == y && ((WorldCoord) o).z == z;
	}

	@Override
	public int hashCode()
	{
		// Example: (1, 2, 3) hashes to (31 + 2) * 31 + 3 = 1026.
		return (x * 31 + y) * 31 + z;
	}
}
