// Stand-in for Bukkit's ServicesManager.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager
{
	public final Map<Class<?>,Object> providers = new HashMap<Class<?>,Object>();
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service)
	{
		T provider = service.cast(providers.get(service));
		return provider == null ? null : new RegisteredServiceProvider<T>(provider);
	}
}
