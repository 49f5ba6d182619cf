// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.block;

public class StepSound
{

	public final String field_72681_a;
	public final float field_72679_b;
	public final float field_72680_c;

	public StepSound(String name, float volume, float pitch)
	{
		field_72681_a = name;
		field_72679_b = volume;
		field_72680_c = pitch;
	}

	public float func_72677_b()
	{
		return field_72679_b;
	}

	public float func_72678_c()
	{
		return field_72680_c;
	}

	public String func_72676_a()
	{
		return "dig." + field_72681_a;
	}
}
