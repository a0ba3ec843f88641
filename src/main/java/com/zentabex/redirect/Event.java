/*
 * Redirects commands: each typed command is compared in upper case against every FromTo in both
 * lists. On a match, permission and price are checked, placeholders are filled in, and the command
 * runs as the player or from the console. A matched command is always cancelled, even when the
 * player is refused.
 */
package com.zentabex.redirect;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Event implements Listener
{
	@EventHandler
	public void onPlayerCommandPreprocessEvent(PlayerCommandPreprocessEvent event)
	{
		if(event.getPlayer() == null)
		{
			return;
		}
		// Player-run entries are tried before console-run ones, and every matching entry in both
		// lists runs, not just the first.
		for(int i=0;i<Redirect.playerToPlayerFromTo.size();i++)
		{
			AttemptFromTo(false,Redirect.playerToPlayerFromTo.get(i),event);
		}
		for(int i=0;i<Redirect.playerToServerFromTo.size();i++)
		{
			AttemptFromTo(true,Redirect.playerToServerFromTo.get(i),event);
		}
	}
	boolean PlayerTakeMoney(int money,String playerName)
	{
		// Prices of zero or below, such as the -1 used when none is configured, make the command
		// free.
		if(money <= 0)
		{
			return true;
		}
		double playersMoney = Redirect.econ.getBalance(playerName);
		if(playersMoney >= money)
		{
			Redirect.econ.withdrawPlayer(playerName, money);
			return true;
		}
		return false;
	}
	void AttemptFromTo(boolean server,FromTo fromTo,PlayerCommandPreprocessEvent event)
	{
		// The whole message must match, so "/Spawn" matches a from of "/spawn" (stored as
		// "/SPAWN") but "/spawn now" does not.
		if (event.getMessage().toUpperCase().equals(fromTo.from))
		{
			if(fromTo.permission.equals("NULL") || event.getPlayer().hasPermission(fromTo.permission))
			{
				if(PlayerTakeMoney(fromTo.price,event.getPlayer().getName()))
				{
					String to = fromTo.to;
					to = to.replaceAll("@", event.getPlayer().getName());
					to = to.replaceAll("\\{X\\}", ""+event.getPlayer().getLocation().getX());
					to = to.replaceAll("\\{Y\\}", ""+event.getPlayer().getLocation().getY());
					to = to.replaceAll("\\{Z\\}", ""+event.getPlayer().getLocation().getZ());
					if(server)
					{
						Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), to);
					}
					else
					{
						event.getPlayer().performCommand(to);
					}
					if(!fromTo.completeMessage.equals("NULL"))
					{
						event.getPlayer().sendMessage(fromTo.completeMessage);
					}
				}
				else
				{
					String message = Redirect.noMoneyMessage;
					// Each '$' is followed by the price, so "Costs $" with price 50 becomes "Costs
					// $50".
					// "\\$" in the replacement keeps a literal '$' before the price
					message = message.replaceAll("\\$", "\\$"+fromTo.price);
					event.getPlayer().sendMessage(message);
				}
			}
			else
			{
				event.getPlayer().sendMessage(Redirect.noPermissionsMessage);
			}
			event.setCancelled(true);
		}
	}
	
}
