// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin
{
	PluginDescriptionFile description;
	FileConfiguration config;
	public void init(PluginDescriptionFile description,File dataFolder) throws Exception
	{
		this.description = description;
		config = new FileConfiguration(new File(dataFolder,"config.yml"),getClass().getResourceAsStream("/config.yml"));
	}
	public void onEnable()
	{
	}
	public Server getServer()
	{
		return Bukkit.getServer();
	}
	public PluginDescriptionFile getDescription()
	{
		return description;
	}
	/**
	 * A plain named Logger; Bukkit's PluginLogger adds a "[name] " prefix to every message.
	 */
	public Logger getLogger()
	{
		return Logger.getLogger(description.getName());
	}
	public FileConfiguration getConfig()
	{
		return config;
	}
	public void saveConfig()
	{
		config.save();
	}
}
