/*
 * Loads redirect rules from the config into two static lists that Event reads: one for commands
 * run as the player and one for commands run from the console. Enabling first looks up a Vault
 * economy, because priced entries depend on it. It then writes default config values, reads the
 * refusal messages and registers the listener.
 */
package com.zentabex.redirect;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Redirect extends JavaPlugin
{
	public final JavaPlugin plugin = this;
	public static Logger logger;
	PluginDescriptionFile pdfFile;
	public static ArrayList<FromTo> playerToPlayerFromTo = new ArrayList<FromTo>();
	public static ArrayList<FromTo> playerToServerFromTo = new ArrayList<FromTo>();
	
	public static String noPermissionsMessage,noMoneyMessage;
	@Override public void onEnable()
	{
		logger = this.getLogger();
		pdfFile = this.getDescription();
		logger.info(pdfFile.getName()+" has started enabling! Version:"+pdfFile.getVersion());
		// Must run before LoadCommands, since CreateFromTo rejects priced entries unless
		// hasEconomy is already set.
		LoadVault();
		getConfig().options().copyDefaults(true);
		saveConfig();
		noPermissionsMessage = plugin.getConfig().getString("No-Permissions-Message");
		noMoneyMessage = plugin.getConfig().getString("No-Money-Message");
		// Clearing keeps the static lists from collecting duplicate entries if enabling runs
		// again.
		playerToPlayerFromTo.clear();
		playerToServerFromTo.clear();
		LoadCommands();
		// This fixed entry is appended after the configured ones, so it is tried last among
		// console entries.
		playerToServerFromTo.add(new FromTo("/Fennick","say Hail Papa Fennick!","NULL","NULL",-1));
		getServer().getPluginManager().registerEvents(new Event(), this);
		logger.info(pdfFile.getName()+" has been enabled! Version:"+pdfFile.getVersion());
	}
	public void LoadCommands()
	{
		List<String> playerToPlayer = plugin.getConfig().getStringList("Payer-To-Player");
		List<String> playerToServer = plugin.getConfig().getStringList("Payer-To-Server");
		for(String s:playerToPlayer)
		{
			CreateFromTo(s,false);
		}
		for(String s:playerToServer)
		{
			CreateFromTo(s,true);
		}
	}
	public void AddFromToToList(FromTo fromTo,boolean serverCommand)
	{
		if(serverCommand)
		{
			playerToServerFromTo.add(fromTo);
		}
		else
		{
			playerToPlayerFromTo.add(fromTo);
		}
	}
	// Entry format: from;to[;completeMessage[;permission[;price]]]
	public void CreateFromTo(String s,boolean serverCommand)
	{
		// Entries without a price get -1, which Event treats as free. For example, "/spawn;spawn"
		// gives two parts: no message, no permission and no charge. One part, or more than five,
		// reaches the warning at the end.
		String[] parts = s.split(";");
		if (parts.length == 2)
		{
			AddFromToToList(new FromTo(parts[0],parts[1],"NULL","NULL",-1),serverCommand);
			return;
		}
		if (parts.length == 3)
		{
			AddFromToToList(new FromTo(parts[0],parts[1],parts[2],"NULL",-1),serverCommand);
			return;
		}
		if (parts.length == 4)
		{
			AddFromToToList(new FromTo(parts[0],parts[1],parts[2],parts[3],-1),serverCommand);
			return;
		}
		if (parts.length == 5)
		{
			if(hasEconomy)
			{
				try
				{
					// A non-integer such as "2.5" throws NumberFormatException, and the entry is
					// skipped with a warning.
					int price = Integer.parseInt(parts[4]);
					
					AddFromToToList(new FromTo(parts[0],parts[1],parts[2],parts[3],price),serverCommand);
				}
				catch(NumberFormatException e)
				{
					logger.info("WARNING:");
					logger.info("Failed to add "+s+". The last value needs to be a number without decimal places!");
				}
				return;
			}
			else
			{
				// Without Vault this branch does not return, so the general warning below is
				// logged too.
				logger.info("WARNING:");
				logger.info("Cant register "+s+". You need to add Vault to put prices on commands.");
			}
		}
		logger.info("WARNING:");
		logger.info("Failed to add "+s+". Make sure you have the right amount of ; added. If you want to add money compatibilities add Vault");
	}
	public void LoadVault()
	{
		// econ stays null when this fails, which is why priced entries are only accepted when
		// hasEconomy is true.
		hasEconomy = setupEconomy();
        if(hasEconomy)
        {
        	logger.info(pdfFile.getName()+" has found Vault");
        }
        else
        {
        	logger.info(pdfFile.getName()+" has failed to find Vault. Include Vault into your plugins to enable more features.");
        }
	}
    static Economy econ = null;
    static boolean hasEconomy = false;
    
    private boolean setupEconomy()
    {
        // Fails when the Vault plugin is absent or no plugin has registered an Economy service.
        if (getServer().getPluginManager().getPlugin("Vault") == null)
        {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null)
        {
            return false;
        }
        econ = rsp.getProvider();
        return (econ != null);
    }
	
}
