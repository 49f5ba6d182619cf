package appeng.api.me.tiles;

/**
 * A part of the assembler chamber's shell.
 */
public interface IAssemblerMB
{

	/**
	 * Whether this part's chamber is complete.
	 */
	boolean isComplete();
}
