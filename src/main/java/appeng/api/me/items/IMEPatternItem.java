package appeng.api.me.items;

/**
 * A pattern item: blank, or an encoded kind.
 */
public interface IMEPatternItem
{

	/**
	 * False for a blank pattern, true once it holds an encoded kind.
	 */
	boolean isEncoded();
}
