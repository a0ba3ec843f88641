// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender
{
	Location location;
	public Player(String name,List<String> permissions,Location location)
	{
		super(name,permissions);
		this.location = location;
	}
	public Location getLocation()
	{
		return location;
	}
	/**
	 * Returns nothing here; Bukkit's performCommand returns whether the command ran.
	 */
	public void performCommand(String command)
	{
		Bukkit.getServer().dispatchCommand(this,command);
	}
}
