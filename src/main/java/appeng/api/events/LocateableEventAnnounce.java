/*
 * A Forge event saying a locateable object registers or unregisters its serial; the mod registers
 * its locateable registry on the Forge event bus.
 */
package appeng.api.events;

import appeng.api.me.tiles.ILocateable;

import net.minecraftforge.event.Event;

/**
 * A locateable thing registers or unregisters its serial.
 */
public class LocateableEventAnnounce extends Event
{

	public enum LocateableEvent
	{
		Register, Unregister
	}

	public final ILocateable target;
	public final LocateableEvent change;

	public LocateableEventAnnounce(ILocateable target, LocateableEvent change)
	{
		this.target = target;
		this.change = change;
	}
}
