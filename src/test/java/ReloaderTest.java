/*
 * Drives the plugin through a stub server with console and chat lines and checks the whole
 * captured transcript; Target prints off and on in its lifecycle hooks, so a reload shows in the
 * output.
 */
import static org.junit.Assert.*;
import java.io.*;
import java.util.List;
import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class ReloaderTest {
	public static class Target extends JavaPlugin {
		public void onEnable() {
			System.out.println("on");
		}

		public void onDisable() {
			System.out.println("off");
		}
	}

	String run(String... lines) throws Exception {
		Server server = new Server(List.of("Op"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Redirected only after the server is built, so output from plugins enabled at startup
		// stays out of the transcript.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		for (String line : lines) {
			server.dispatch(line);
		}
		return out.toString("UTF-8").replace("CONSOLE: ", "");
	}

	@Test
	public void reloads() throws Exception {
		assertEquals("[Command] /reloader Target\noff\non\nTo §aPlugin reloaded\n[Command] /reloader X\nTo §cNot a plugin (note this is case sensitive\n", run("reloader Target", "reloader X"));
	}

	@Test
	public void disablesAndEnables() throws Exception {
		assertEquals("[Command] /disable Target\noff\nTo §aPlugin disabled\n[Command] /disable Reloader\nTo §cYou cant disable this plugin\n[Command] /disable a b\nTo §cInvalid Args\n[Command] /enable Target\non\nTo §aPlugin enabled\n", run("disable Target", "disable Reloader", "disable a b", "enable Target"));
	}

	@Test
	public void helpsOnlyPlayers() throws Exception {
		assertTrue(run("Op: /reloader", "reloader").endsWith("Op: §4/enable <Plugin> §6-- §cEnable <Plugin>\n[Command] /reloader\n"));
	}

	@Test
	public void refusesNonOperator() throws Exception {
		// Bob is not in the operator list, so the command returns false and the server answers
		// with its usage, /disable.
		assertEquals("[Command] Bob: /disable Target\nTo Bob: /disable\n", run("Bob: /disable Target"));
	}
}
