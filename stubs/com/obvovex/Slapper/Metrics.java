// Stand-in for the Plugin Metrics client: its stats server is gone, so it sends nothing.
package com.obvovex.Slapper;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {

	public Metrics(JavaPlugin plugin) throws IOException{
	}

	public void start(){
	}
}
