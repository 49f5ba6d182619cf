// Stand-in for Minecraft Forge for 1.6.4 (the host), not part of the mod.
package net.minecraftforge.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Calls each registered object's @ForgeSubscribe methods whose parameter takes the posted event.
 */
public class EventBus
{

	private final List<Object> listeners = new ArrayList<Object>();

	public void register(Object target)
	{
		if (!listeners.contains(target))
			listeners.add(target);
	}

	public void unregister(Object target)
	{
		listeners.remove(target);
	}

	/**
	 * Stand-in only: a new game starts with no listeners.
	 */
	public void clear()
	{
		listeners.clear();
	}

	public boolean post(Event event)
	{
		// Handlers run in registration order here; Forge orders them by priority.
		for (Object l : new ArrayList<Object>(listeners))
			for (Method m : l.getClass().getMethods())
				if (m.isAnnotationPresent(ForgeSubscribe.class) && m.getParameterTypes().length == 1 && m.getParameterTypes()[0].isInstance(event))
				{
					try
					{
						m.invoke(l, event);
					}
					catch (java.lang.reflect.InvocationTargetException e)
					{
						throw new RuntimeException(e.getCause());
					}
					catch (IllegalAccessException e)
					{
						throw new RuntimeException(e);
					}
				}
		return event.isCanceled();
	}
}
