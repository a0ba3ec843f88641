// Stand-in for Vault's Economy and the plugin behind it: balances kept in memory.
package net.milkbowl.vault.economy;

import java.util.Map;

import org.bukkit.Bukkit;

public class Economy
{
	Map<String,Double> balances;
	public Economy(Map<String,Double> balances)
	{
		this.balances = balances;
	}
	public double getBalance(String playerName)
	{
		return balances.getOrDefault(playerName,0.0);
	}
	public void withdrawPlayer(String playerName,double amount)
	{
		balances.put(playerName,getBalance(playerName)-amount);
		Bukkit.getServer().out.println(playerName+" pays "+amount+", balance "+getBalance(playerName));
	}
}
