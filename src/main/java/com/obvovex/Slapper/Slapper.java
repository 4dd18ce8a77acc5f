package com.obvovex.Slapper;

import java.io.IOException;
import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class Slapper extends JavaPlugin {

	Logger log = Logger.getLogger("Minecraft");

	@Override
	public void onEnable(){

		// Enable Metrics
		try {
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {
			// Failed to submit the stats :-(
			log.info("[Slapper] Failed to report Plugin Metics data! Allow mcstats.org on port 80!");
		}
	}


	/**
	 * The commands.
	 * Usage: /slap <player> [power]
	 */
	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args){
		if(command.getName().equalsIgnoreCase("slapper") || command.getName().equalsIgnoreCase("slap")){
			try{
				// Returning false with no arguments makes Bukkit show the command's usage.
				if(args.length <= 0){
					return false;
				}

				if(!commandSender.hasPermission("slapper.slap")){
					commandSender.sendMessage("§cYou don't have permission to use this command!");
					return false;
				}

				Player slapped;
				if((slapped = Bukkit.getPlayer(args[0])) == null || !slapped.isOnline()){
					commandSender.sendMessage("§cYou can only slap online players!");
					return false;
				}


				int power = 5;
				if(args.length >= 2){
					// A non-numeric power throws NumberFormatException, handled by the catch
					// below. Otherwise the value is kept within 0 to 100.
					power = Integer.parseInt(args[1]);
					if(power > 99){
						power = 100;
					}
					if(power <= 0){
						power = 0;
					}
				}

				if(args.length >= 1){
					Bukkit.getPlayer(args[0]);
				}else{
					if(commandSender instanceof Player){
						slapped = (Player) commandSender;
					}else{
						commandSender.sendMessage("Error in command! Usage: /slap <player> [power]");
						return false;
					}
				}
				slap(getFrom(commandSender), slapped, power);
				// These thresholds (60, 30, 15, 5) match those in slap() so sender and target
				// messages agree.
				if(power >= 60){
					commandSender.sendMessage("§2You fucked up " + slapped.getName() + " with power " + power + "!");
				}else if(power >= 30){
					commandSender.sendMessage("§2You sucker punched up " + slapped.getName() + " with power " + power + "!");
				}else if(power >= 15){
					commandSender.sendMessage("§2You backhanded " + slapped.getName() + " with power " + power + "!");
				}else if(power >= 5){
					commandSender.sendMessage("§2You slapped " + slapped.getName() + " with power " + power + "!");
				}else{
					commandSender.sendMessage("§2You poked " + slapped.getName() + "!");
				}
				return true;
			}catch(Exception e){
				commandSender.sendMessage("§9Slapper §bby jdoe aka SampleUser");
				commandSender.sendMessage("§cError in command! Usage: /slap <player> [power 0-100]");
				return false;
			}
		}
		return false;
	}

	/**
	 * The real slap method!
	 * @param input name of the one who slaps
	 * @param slapped
	 * @param power
	 */
	public void slap(String input, Player slapped, int power){
		if(slapped == null || !slapped.isOnline()){
			return;
		}
		slapped.setVelocity(calculatePower(power));
		if(power >= 60){
			slapped.sendMessage("§0Your face just got fucked up by " + input + "!");
		}else if(power >= 30){
			slapped.sendMessage("§cSucker punched by " + input + "!");
		}else if(power >= 15){
			slapped.sendMessage("§cBackhanded by " + input + "!");
		}else if(power >= 5){
			slapped.sendMessage("§cSlapped by " + input + "!");
		}else{
			slapped.sendMessage("§2Poked by " + input + "!");
		}
	}
	
	/**
	 * Gets the name of the slapper.
	 * @param cs
	 * @return
	 */
	public String getFrom(CommandSender cs){
		if(cs instanceof Player){
			return ((Player) cs).getName();
		}
		// Console and other non-player senders are named "Server".
		return "Server";
	}
	
	/**
	 * Calculates the power put into the slap.
	 * Result will be a modifier to the motion of the target.
	 * @param power
	 * @return
	 */
	public Vector calculatePower(int power){
		// onCommand allows up to 100, so the launch vector is capped again here at 99.
		if(power > 99){
			power = 99;
		}
		// Each horizontal axis gets half the vertical factor with a random sign, e.g. power 20
		// gives x and z of ±1.0 and y of 2.0, and power 99 gives ±4.95 and 9.9.
		return new Vector(randomDir(power*0.05), power*0.1, randomDir(power*0.05));
	}
	
	/**
	 * Uses the method random() to pick the direction.
	 * Returns dir or -dir.
	 * @param dir
	 * @return
	 */
	public double randomDir(double dir){
		// Called once per axis, so x and z flip independently and the push is always diagonal.
		if(random()){
			return -dir;
		}else{
			return dir;
		}
	}

	/**
	 * random() uses random to get 0 or one.
	 * 0: True | 1: False
	 * @return
	 */
	public boolean random(){
		return new Random().nextInt(2) == 0;
	}

	/**
	 * Checks if all characters are digits.
	 * @param str - String to check.
	 * @return
	 */
	public boolean isNumeric(String str){
		// An empty string has no characters to reject, so it returns true.
		for (char c : str.toCharArray()) {
			if (!Character.isDigit(c)) {
				return false;
			}
		}
		return true;
	}
}
