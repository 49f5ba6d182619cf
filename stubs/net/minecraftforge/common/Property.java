// Stand-in for Minecraft Forge for 1.6.4 (the host), not part of the mod.
package net.minecraftforge.common;

/**
 * One setting of a Configuration, kept as text.
 */
public class Property
{

	private String value;

	Property(String value)
	{
		this.value = value;
	}

	public String getString()
	{
		return value;
	}

	public int getInt()
	{
		try
		{
			return Integer.parseInt(value.trim());
		}
		catch (NumberFormatException e)
		{
			// Bad text gives 0 here; Forge's getInt() gives -1.
			return 0;
		}
	}

	public double getDouble(double def)
	{
		try
		{
			return Double.parseDouble(value.trim());
		}
		catch (NumberFormatException e)
		{
			return def;
		}
	}

	public boolean getBoolean(boolean def)
	{
		String v = value.trim();
		return v.equalsIgnoreCase("true") ? true : v.equalsIgnoreCase("false") ? false : def;
	}

	public void set(String v)
	{
		value = v;
	}
}
