// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

public class SoundManager
{

	/**
	 * Stand-in only: the sounds played, for a test to read.
	 */
	public final List<String> played = new ArrayList<String>();

	public void func_77364_b(String name, float x, float y, float z, float volume, float pitch)
	{
		played.add(name);
	}
}
