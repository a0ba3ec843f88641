/*
 * Drives the Redirect plugin end to end. Each test writes a server.yml of players, and optionally
 * a config.yml, into a temporary folder. It then starts a Server there that enables the plugin,
 * types lines as players and compares what the server printed with the expected text. Plugin log
 * messages are gathered into log through a filter on the Redirect logger. A test that calls Run
 * twice shares one folder, so the second start sees the config.yml left by the first.
 */
package com.zentabex.redirect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RedirectTest
{
	@TempDir
	Path folder;
	String players = "Steve: {location: [12.5, 64, -3], permissions: [kit.use]}\nAlex: {location: [0, 64, 0]}";
	String log = "";
	
	// Returns what the server printed for the lines typed.
	String Run(String config,String... lines) throws Exception
	{
		Files.write(folder.resolve("server.yml"),players.getBytes());
		if(config != null)
		{
			Files.createDirectories(folder.resolve("plugins/Redirect"));
			Files.write(Config(),config.getBytes());
		}
		// The filter always returns true, so records are still logged; setting it on each Run
		// points the shared logger at this test's log.
		Logger.getLogger("Redirect").setFilter(record -> (log += record.getMessage()+"\n") != null);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Server server = new Server(folder.toFile(),new PrintStream(out,true));
		for(String line:lines)
		{
			server.type(line);
		}
		return out.toString();
	}
	Path Config()
	{
		return folder.resolve("plugins/Redirect/config.yml");
	}
	@Test
	void FirstStart() throws Exception
	{
		Run(null);
		assertTrue(log.startsWith("Redirect has started enabling! Version:1.0\nRedirect has failed to find Vault."));
		assertEquals(new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml"))),new String(Files.readAllBytes(Config())));
		// The re-saved file must keep the written value first, with the missing defaults added
		// after it.
		Run("No-Money-Message: Pay $");
		assertTrue(new String(Files.readAllBytes(Config())).startsWith("No-Money-Message: Pay $\nNo-Permissions-Message:"));
	}
	@Test
	void PlayerRunEntry() throws Exception
	{
		// Case is ignored on the name, @ becomes the player and coordinates print as doubles (64
		// to 64.0); /spawn with an argument is not matched, so it runs as typed.
		assertEquals("Steve runs: tp Steve 12.5 64.0 -3.0\nto Steve: Off you go\nSteve runs: spawn 1\n",Run("Payer-To-Player: ['/Spawn;tp @ {X} {Y} {Z};Off you go']","Steve /SPAWN","Steve /spawn 1"));
	}
	@Test
	void ConsoleRunEntryWithPermission() throws Exception
	{
		assertEquals("CONSOLE runs: give Steve bread 2\nto Alex: Nope\n",Run("No-Permissions-Message: Nope\nPayer-To-Server: ['/kit;give @ bread 2;NULL;kit.use']","Steve /kit","Alex /kit"));
	}
	@Test
	void BuiltInEntry() throws Exception
	{
		Run(null);
		assertEquals("CONSOLE runs: say Hail Papa Fennick!\n",Run(null,"Steve /fennick"));
	}
	@Test
	void UnreadableEntries() throws Exception
	{
		assertEquals("Steve runs: one\nSteve runs: buy\n",Run("Payer-To-Server: [/one, '/buy;give @ bread 1;NULL;NULL;60']","Steve /one","Steve /buy"));
		assertEquals(2,log.split("Failed to add").length-1);
		assertTrue(log.contains("Cant register /buy;"));
	}
	@Test
	void Prices() throws Exception
	{
		players = "Steve: {location: [0, 64, 0], balance: 100}\nAlex: {location: [0, 64, 0]}";
		// Steve pays 60 of 100, and his second /buy finds only 40. Alex has no balance and counts
		// as 0. Both get the message with each $ as $60, and the 5.5 price is refused.
		assertEquals("Steve pays 60.0, balance 40.0\nCONSOLE runs: give Steve bread 1\nto Steve: Bought\nto Steve: Pay $60 or $60\nto Alex: Pay $60 or $60\nCONSOLE runs: give Alex stick 1\nSteve runs: odd\n",Run("No-Money-Message: Pay $ or $\nPayer-To-Server: ['/buy;give @ bread 1;Bought;NULL;60', '/free;give @ stick 1;NULL;NULL;0', '/odd;give @ apple 1;NULL;NULL;5.5']","Steve /buy","Steve /buy","Alex /buy","Alex /free","Steve /odd"));
		assertTrue(log.contains("Redirect has found Vault"));
		assertTrue(log.contains("add /odd;give @ apple 1;NULL;NULL;5.5. The last value needs to be a number"));
	}
}
