/*
 * Checked base exception of the mod's API, carrying only a message.
 */
package appeng.api.exceptions;

public class AppEngException extends Exception
{

	public AppEngException(String msg)
	{
		super(msg);
	}
}
