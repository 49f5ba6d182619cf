/*
 * Maintains a server-side map from locatable serial to object, kept current by register and
 * unregister events. Lookups return null for serials never registered or already removed.
 */
package appeng.common.registries;

import appeng.api.ILocateableRegistry;
import appeng.api.events.LocateableEventAnnounce;
import appeng.api.me.tiles.ILocateable;
import appeng.util.Platform;

import java.util.HashMap;

import net.minecraftforge.event.ForgeSubscribe;

public class AppEngLocateableRegistry implements ILocateableRegistry
{

	@ForgeSubscribe
	public void updateLocateable(LocateableEventAnnounce e)
	{
		// Client-side events are ignored, so on the client the map stays empty.
		if (Platform.isClient() )
			return;
		
		if (e.change == LocateableEventAnnounce.LocateableEvent.Register )
		{
			// A second registration with the same serial replaces the earlier entry.
			set.put(e.target.getLocatableSerial(), e.target);
		}
		else if (e.change == LocateableEventAnnounce.LocateableEvent.Unregister )
		{
			set.remove( e.target.getLocatableSerial() );
		}
	}
	
	private HashMap<Long,ILocateable> set = new HashMap();

	@Override
	public Object findLocateableBySerial(long ser)
	{
		return set.get(ser);
	}

}
