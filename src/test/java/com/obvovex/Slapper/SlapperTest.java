/*
 * Drives the Slapper plug-in through the stub server. Each test types console lines, some with a
 * "Name: " prefix so that they are sent as that player. It captures what is printed to standard
 * out and checks the messages and the velocity left on Alice. start runs before each test and
 * builds a new Server, which replaces Alice and Bob in the static player map, so every test begins
 * with Alice unlaunched and Bob not an operator.
 */
package com.obvovex.Slapper;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.util.Vector;
import org.junit.Before;
import org.junit.Test;

public class SlapperTest {

	Server server;
	ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void start() throws Exception{
		server = new Server("Alice", "Bob");
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	/**
	 * Resetting the buffer first makes the result hold only what this one line printed.
	 */
	String type(String line){
		out.reset();
		server.dispatch(line);
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	Vector launch(){
		return Bukkit.getPlayer("Alice").getVelocity();
	}

	@Test
	public void consoleSlapsInTiers(){
		// Each row gives a power, Alice's message and the sender's reply. The checks after it
		// expect 0.05 per power point on x and z and 0.1 on y, so 60 gives a y of 6.0 and an x of
		// ±0.3. Only the size of x and z is checked, not their sign.
		String[][] tiers = {
			{"60", "[Alice] §0Your face just got fucked up by Server!", "You fucked up Alice with power 60!"},
			{"30", "[Alice] §cSucker punched by Server!", "You sucker punched up Alice with power 30!"},
			{"15", "[Alice] §cBackhanded by Server!", "You backhanded Alice with power 15!"},
			{"5", "[Alice] §cSlapped by Server!", "You slapped Alice with power 5!"},
			{"4", "[Alice] §2Poked by Server!", "You poked Alice!"}};
		for(String[] tier : tiers){
			String said = type("slap Alice " + tier[0]);
			int power = Integer.parseInt(tier[0]);
			assertTrue(said, said.contains(tier[1]) && said.contains(tier[2]));
			assertEquals(power * 0.05, Math.abs(launch().getX()), 1e-9);
			assertEquals(power * 0.1, launch().getY(), 1e-9);
			assertEquals(power * 0.05, Math.abs(launch().getZ()), 1e-9);
		}
	}

	@Test
	public void onlyOperatorsSlap(){
		// Bob is refused at first because the stub Player grants permissions only to operators.
		// Once opped, the slapper alias with no power slaps at 5, which gives a y of 0.5.
		assertTrue(type("Bob: slap Alice").contains("[Bob] §cYou don't have permission to use this command!"));
		assertNull(launch());
		type("op Bob");
		String said = type("Bob: slapper Alice");
		assertTrue(said, said.contains("[Alice] §cSlapped by Bob!") && said.contains("[Bob] §2You slapped Alice with power 5!"));
		assertEquals(0.5, launch().getY(), 1e-9);
	}

	@Test
	public void mistakesAreTold(){
		assertTrue(type("slapper").contains("/slapper <player> [power]"));
		assertTrue(type("slap Carol").contains("You can only slap online players!"));
		String said = type("slap Alice hard");
		// A power that is not a number prints a credit line and the usage, and launches nobody.
		assertTrue(said, said.contains("by jdoe aka SampleUser") && said.contains("Error in command! Usage: /slap <player> [power 0-100]"));
		assertNull(launch());
	}

	@Test
	public void powerIsKeptWithin0To100(){
		// A power of 150 is reported as 100 and leaves a y of 9.9. A power of -5 ends as a poke
		// with a y of exactly 0.
		assertTrue(type("slap Alice 150").contains("You fucked up Alice with power 100!"));
		assertEquals(9.9, launch().getY(), 1e-9);
		assertTrue(type("slap Alice -5").contains("[Alice] §2Poked by Server!"));
		assertEquals(0, launch().getY(), 0);
	}

	@Test
	public void isNumericTakesDigitsOnly(){
		assertTrue(new Slapper().isNumeric("42"));
		assertFalse(new Slapper().isNumeric("4a"));
	}
}
