// Stand-in for a Minecraft server and its plugin manager.
package org.bukkit;

import java.net.URL;
import java.util.*;
import java.util.regex.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Server {
	List<String> operators;
	Map<String, Plugin> plugins = new HashMap<>();
	TreeMap<String, Plugin> commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	Set<Plugin> enabled = new HashSet<>();

	public Server(List<String> operators) throws Exception {
		this.operators = operators;
		// Finds plugins as plugin.yml files on the classpath and enables each one as soon as it is
		// built, unlike Bukkit, which loads plugin jars from its plugins folder.
		for (URL url : Collections.list(ClassLoader.getSystemResources("plugin.yml"))) {
			Map<String, String> yml = new HashMap<>();
			List<String> names = new ArrayList<>();
			String section = "";
			int indent = 0;
			for (String line : new String(url.openStream().readAllBytes()).strip().split("\\s*\n")) {
				String key = line.split(":")[0].trim();
				int depth = line.indexOf(key);
				if (depth == 0) {
					section = key;
					yml.put(key, line.substring(line.indexOf(":") + 1).trim());
				} else if (section.equals("commands") && (names.isEmpty() || depth == indent)) {
					indent = depth;
					names.add(key);
				}
			}
			Plugin plugin = (Plugin) Class.forName(yml.get("main")).getDeclaredConstructor().newInstance();
			plugin.init(this, yml.get("name"));
			plugins.put(yml.get("name"), plugin);
			for (String name : names) {
				commands.put(name, plugin);
			}
			enablePlugin(plugin);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(Arrays.asList(args));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.dispatch(in.nextLine());
		}
	}

	// "Name: /cmd args" is typed by player Name, any other line at the console.
	public void dispatch(String line) {
		CommandSender sender = new CommandSender("CONSOLE", true);
		Matcher chat = Pattern.compile("(\\w+): /(.*)").matcher(line);
		if (chat.matches()) {
			sender = new Player(chat.group(1), operators.contains(chat.group(1)));
			line = chat.group(2);
		}
		String[] words = line.split(" ");
		Plugin plugin = commands.get(words[0]);
		String name = commands.ceilingKey(words[0]); // as plugin.yml writes it
		if (plugin == null) {
			sender.sendMessage("Unknown command");
		} else if (!plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage("/" + name);
		}
	}

	/**
	 * Returns the server itself, unlike Bukkit, whose plugin manager is a separate object.
	 */
	public Server getPluginManager() {
		return this;
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void enablePlugin(Plugin plugin) {
		if (enabled.add(plugin)) {
			plugin.onEnable();
		}
	}

	public void disablePlugin(Plugin plugin) {
		if (enabled.remove(plugin)) {
			plugin.onDisable();
		}
	}
}
