// Stand-in for Bukkit's PluginDescriptionFile: plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile
{
	Map<String,Object> values;
	/**
	 * Nothing is checked here; Bukkit throws InvalidDescriptionException when required fields are
	 * missing.
	 */
	public PluginDescriptionFile(InputStream stream)
	{
		values = new Yaml().load(stream);
	}
	public String getName()
	{
		return (String)values.get("name");
	}
	public String getVersion()
	{
		return (String)values.get("version");
	}
	public String getMain()
	{
		return (String)values.get("main");
	}
}
