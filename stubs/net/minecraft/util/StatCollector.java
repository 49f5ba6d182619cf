// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Translates keys with the lang files the host loaded (key=value lines).
 */
public class StatCollector
{

	private static final Map<String, String> table = new HashMap<String, String>();

	/**
	 * Stand-in only: the host loads a mod's lang file with this.
	 */
	public static void load(InputStream in) throws IOException
	{
		BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		for (String line = r.readLine(); line != null; line = r.readLine())
		{
			int eq = line.indexOf('=');
			if (eq > 0 && !line.startsWith("#"))
				table.put(line.substring(0, eq), line.substring(eq + 1));
		}
	}

	public static String func_74838_a(String key)
	{
		String v = table.get(key);
		return v == null ? key : v;
	}
}
