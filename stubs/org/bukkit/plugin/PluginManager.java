// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
	public final Map<String,JavaPlugin> plugins = new HashMap<String,JavaPlugin>();
	List<Listener> listeners = new ArrayList<Listener>();
	public JavaPlugin getPlugin(String name)
	{
		return plugins.get(name);
	}
	public void registerEvents(Listener listener,JavaPlugin plugin)
	{
		listeners.add(listener);
	}
	public void callEvent(Object event) throws Exception
	{
		for(Listener listener:listeners)
		{
			for(Method method:listener.getClass().getMethods())
			{
				// Calls every EventHandler method for any event, unlike Bukkit, which calls only
				// handlers taking that event's type.
				if(method.isAnnotationPresent(EventHandler.class))
				{
					method.invoke(listener,event);
				}
			}
		}
	}
}
