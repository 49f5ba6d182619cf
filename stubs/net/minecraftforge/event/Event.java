// Stand-in for Minecraft Forge for 1.6.4 (the host), not part of the mod.
package net.minecraftforge.event;

public class Event
{

	/**
	 * Never set here, unlike Forge's setCanceled, so isCanceled stays false.
	 */
	private boolean canceled;

	public boolean isCanceled()
	{
		return canceled;
	}
}
