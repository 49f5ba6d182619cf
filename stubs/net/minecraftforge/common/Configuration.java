// Stand-in for Minecraft Forge for 1.6.4 (the host), not part of the mod.
package net.minecraftforge.common;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Settings in a file, one "category.key=value" line each; a setting not in the file takes the
 * default it is asked with.
 */
public class Configuration
{

	private final File file;
	private final Map<String, Property> props = new TreeMap<String, Property>();

	public Configuration(File file)
	{
		this.file = file;
	}

	public void load()
	{
		props.clear();
		// A missing file is left uncreated here, unlike Forge, which creates an empty one.
		if (!file.exists())
			return;
		try
		{
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
			{
				int eq = line.indexOf('=');
				if (eq > 0)
					props.put(line.substring(0, eq), new Property(line.substring(eq + 1)));
			}
		}
		catch (IOException e)
		{
			// Throws in this stub, where Forge prints the read error and goes on.
			throw new RuntimeException(e);
		}
	}

	public Property get(String category, String key, String def)
	{
		String k = category + "." + key;
		if (!props.containsKey(k))
			props.put(k, new Property(def));
		return props.get(k);
	}

	public Property get(String category, String key, int def)
	{
		return get(category, key, Integer.toString(def));
	}

	public Property get(String category, String key, boolean def)
	{
		return get(category, key, Boolean.toString(def));
	}

	public Property get(String category, String key, double def)
	{
		return get(category, key, Double.toString(def));
	}

	public void save()
	{
		List<String> lines = new ArrayList<String>();
		for (Map.Entry<String, Property> e : props.entrySet())
			lines.add(e.getKey() + "=" + e.getValue().getString());
		try
		{
			if (file.getParentFile() != null)
				file.getParentFile().mkdirs();
			Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}
}
