package appeng.api.exceptions;

import net.minecraft.world.World;

/**
 * The tile a reference points at is gone.
 */
public class AppEngTileMissingException extends AppEngException
{

	public AppEngTileMissingException(World w, int x, int y, int z)
	{
		// The world is accepted but left out; only the coordinates appear in the message.
		super("Missing Tile at " + x + ", " + y + ", " + z);
	}
}
