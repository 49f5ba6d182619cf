package appeng.api.me.tiles;

/**
 * A bus; its version decides how it matches items.
 */
public interface ITileIOCable
{

	enum Version
	{
		/**
		 * One for each of the basic, fuzzy and precision output cable blocks.
		 */
		Basic, Fuzzy, Precision
	}
}
