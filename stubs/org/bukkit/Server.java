// Stand-in for the Minecraft server: loads the plugin and runs typed commands.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	public final PrintStream out;
	CommandSender console = new CommandSender("CONSOLE",new ArrayList<String>());
	Map<String,Player> players = new HashMap<String,Player>();
	PluginManager pluginManager = new PluginManager();
	ServicesManager servicesManager = new ServicesManager();
	/**
	 * Bukkit's Server is an interface; this constructor itself builds players from server.yml,
	 * adds Vault only when a balance exists, and enables the plugin.
	 */
	public Server(File folder,PrintStream out) throws Exception
	{
		this.out = out;
		Bukkit.server = this;
		Map<String,Map<String,Object>> entries = new Yaml().load(new String(Files.readAllBytes(new File(folder,"server.yml").toPath())));
		Map<String,Double> balances = new HashMap<String,Double>();
		for(String name:entries.keySet())
		{
			Map<String,Object> player = entries.get(name);
			players.put(name,new Player(name,(List<String>)player.getOrDefault("permissions",new ArrayList<String>()),new Location((List<Number>)player.get("location"))));
			if(player.get("balance") != null)
			{
				balances.put(name,((Number)player.get("balance")).doubleValue());
			}
		}
		if(!balances.isEmpty())
		{
			pluginManager.plugins.put("Vault",new JavaPlugin());
			servicesManager.providers.put(Economy.class,new Economy(balances));
		}
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin)Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description,new File(folder,"plugins/"+description.getName()));
		plugin.onEnable();
	}
	// Takes a typed line "<player> <text>".
	public void type(String line) throws Exception
	{
		String[] parts = line.split(" ",2);
		Player player = players.get(parts[0]);
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player,parts[1]);
		pluginManager.callEvent(event);
		if(!event.isCancelled() && player != null)
		{
			player.performCommand(parts[1].substring(1));
		}
	}
	/**
	 * Only prints the sender and command, running nothing; Bukkit's dispatchCommand executes it
	 * and returns whether it was found.
	 */
	public void dispatchCommand(CommandSender sender,String command)
	{
		out.println(sender.getName()+" runs: "+command);
	}
	public PluginManager getPluginManager()
	{
		return pluginManager;
	}
	public ServicesManager getServicesManager()
	{
		return servicesManager;
	}
	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new File(args[0]),System.out);
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine())
		{
			server.type(in.nextLine());
		}
	}
}
