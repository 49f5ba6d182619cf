package appeng.api.config;

/**
 * A setting's values: an enum whose constants a tile's config manager steps through.
 */
public interface IConfigEnum
{

	/**
	 * Every enum already has these, so constants need no code of their own.
	 */
	String name();

	int ordinal();
}
