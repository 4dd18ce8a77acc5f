// Stand-in for Bukkit's Player: its chat and launches go to standard out.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Player implements CommandSender {

	String name;
	boolean op;
	Vector velocity;

	public Player(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public boolean isOnline(){
		return Bukkit.getPlayer(name) == this;
	}

	// Undeclared permissions go to operators alone, as on a Bukkit server.
	public boolean hasPermission(String permission){
		return op;
	}

	public void setOp(boolean op){
		this.op = op;
	}

	public void sendMessage(String message){
		System.out.println("[" + name + "] " + message);
	}

	public void setVelocity(Vector velocity){
		this.velocity = velocity;
		System.out.println(name + " is launched by " + velocity);
	}

	public Vector getVelocity(){
		return velocity;
	}
}
