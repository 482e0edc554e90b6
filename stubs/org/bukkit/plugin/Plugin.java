// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.*;

public abstract class Plugin {
	Server server;
	String name;

	public void init(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public Server getServer() {
		return server;
	}

	/**
	 * A plain Logger by plugin name, unlike Bukkit's PluginLogger, which prefixes messages.
	 */
	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		return false;
	}
}
