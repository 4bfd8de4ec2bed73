// Stand-in for FML's EventBus: posts an event to the @SubscribeEvent methods that take its class.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
	private final List<Object> listeners = new ArrayList<>();

	public void register(Object target) { listeners.add(target); }

	public void post(Object event)
	{
		for (Object target : listeners)
		{
			for (Method method : target.getClass().getMethods())
			{
				if (!method.isAnnotationPresent(SubscribeEvent.class) || !method.getParameterTypes()[0].isInstance(event)) { continue; }
				try { method.invoke(target, event); }
				catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
			}
		}
	}
}
