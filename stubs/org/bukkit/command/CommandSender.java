// Stand-in for Bukkit's CommandSender: a name and its permissions.
package org.bukkit.command;

import java.util.List;

import org.bukkit.Bukkit;

public class CommandSender
{
	String name;
	List<String> permissions;
	public CommandSender(String name,List<String> permissions)
	{
		this.name = name;
		this.permissions = permissions;
	}
	public String getName()
	{
		return name;
	}
	/**
	 * Only exact list entries count; Bukkit also weighs permission defaults and operator status.
	 */
	public boolean hasPermission(String permission)
	{
		return permissions.contains(permission);
	}
	public void sendMessage(String message)
	{
		Bukkit.getServer().out.println("to "+name+": "+message);
	}
}
