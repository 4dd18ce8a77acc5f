// Stand-in for a Bukkit server: loads the plug-in from plugin.yml and hands it console lines.
package org.bukkit;

import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	Map<String, Map<String, String>> commands;
	JavaPlugin plugin;
	CommandSender console = new CommandSender(){
		public void sendMessage(String message){
			System.out.println(message);
		}

		public boolean hasPermission(String permission){
			return true;
		}
	};

	public Server(String... players) throws Exception{
		for(String name : players){
			Bukkit.players.put(name.toLowerCase(), new Player(name));
		}
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, String>>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	/**
	 * A "Name: " prefix makes this player the sender. Bukkit's dispatchCommand instead takes the
	 * sender as an argument and returns whether the command was found.
	 */
	public void dispatch(String line){
		CommandSender sender = console;
		String[] parts = line.split(": ", 2);
		if(parts.length == 2 && Bukkit.getPlayer(parts[0]) != null){
			sender = Bukkit.getPlayer(parts[0]);
			line = parts[1];
		}
		String[] words = line.trim().split(" +");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		String name = words[0].toLowerCase();
		Map<String, String> command = commands.get(name);
		if(sender == console && words[0].equals("op") && args.length > 0 && Bukkit.getPlayer(args[0]) != null){
			Bukkit.getPlayer(args[0]).setOp(true);
			console.sendMessage("Opped " + args[0]);
		}else if(command == null){
			sender.sendMessage("Unknown command.");
		}else if(!plugin.onCommand(sender, new Command(name), words[0], args)){
			sender.sendMessage(command.get("usage").replace("<command>", words[0]));
		}
	}

	public static void main(String[] args) throws Exception{
		Server server = new Server(args);
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			server.dispatch(in.nextLine());
		}
	}
}
