// Stand-in for Bukkit's FileConfiguration: config.yml over the plugin's defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	File file;
	Map<String,Object> values,defaults;
	boolean copyDefaults;
	public FileConfiguration(File file,InputStream defaults) throws IOException
	{
		this.file = file;
		this.defaults = new Yaml().load(defaults);
		values = file.exists() ? new Yaml().load(new String(Files.readAllBytes(file.toPath()))) : new LinkedHashMap<String,Object>();
	}
	public FileConfiguration options()
	{
		return this;
	}
	public void copyDefaults(boolean copyDefaults)
	{
		this.copyDefaults = copyDefaults;
	}
	public String getString(String key)
	{
		// A key missing from both maps gives the text "null" here, where Bukkit's getString gives
		// null.
		return String.valueOf(values.getOrDefault(key,defaults.get(key)));
	}
	public List<String> getStringList(String key)
	{
		return (List<String>)values.getOrDefault(key,defaults.getOrDefault(key,new ArrayList<String>()));
	}
	public void save()
	{
		if(copyDefaults)
		{
			defaults.forEach(values::putIfAbsent);
		}
		file.getParentFile().mkdirs();
		try
		{
			Files.write(file.toPath(),new Yaml().dump(values).getBytes());
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
