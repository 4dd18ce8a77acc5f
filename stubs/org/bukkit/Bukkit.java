// Stand-in for Bukkit's static entry point: the online players, by lower-case name.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Bukkit {

	public static Map<String, Player> players = new HashMap<>();

	public static Player getPlayer(String name){
		return players.get(name.toLowerCase());
	}
}
