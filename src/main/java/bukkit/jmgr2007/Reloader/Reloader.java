/*
 * Lets a permitted sender reload, disable or enable another plugin by name through the server's
 * plugin manager. Each command is first echoed to standard output, then gated on the
 * reloader.reload permission, then dispatched on the command name. The enable and disable hooks do
 * nothing, so all work happens in onCommand.
 */
package bukkit.jmgr2007.Reloader;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Reloader extends JavaPlugin {
	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}
	/**
	 * Returns true for each handled case, so the server shows no usage text for those cases.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		String allArgs = "";
		// Each argument is joined with a leading space, so args ["Foo","x"] give " Foo x" and the
		// log line reads "/reloader Foo x".
		for (int i = 0; i < args.length; i++) {
			allArgs = allArgs + " " + args[i];
		}
		System.out.println("[Command] " + sender.getName() + ": " + "/" + cmd.getName() + allArgs);
		// Without this permission every command falls through to return false.
		if (sender.hasPermission("reloader.reload")) {
			if (cmd.getName().equalsIgnoreCase("reloader")) {
				// Any argument count other than exactly one shows the help text instead.
				if (args.length != 1) {
					// Players get section-sign colour codes, while the console gets plain lines
					// through the logger.
					if (sender instanceof Player) {
						sender.sendMessage("§6----------- §cReloader help §6-----------");
						sender.sendMessage("§4/reloader <Plugin> §6-- §cReload <Plugin>");
						sender.sendMessage("§4/reload §6-- §cReload all plugins");
						sender.sendMessage("§4/disable <Plugin> §6-- §cDisable <Plugin>");
						sender.sendMessage("§4/enable <Plugin> §6-- §cEnable <Plugin>");
						
						return true;
					} else {
						getLogger().info("----------- Reloader help -----------");
						getLogger().info("reloader <plugin> -- Reload <Plugin>");
						getLogger().info("reload -- Reload all plugins");
						getLogger().info("disable <Plugin> -- Disable <Plugin>");
						getLogger().info("enable <Plugin> -- Enable <Plugin>");
						
						return true;
					}
				} if (getServer().getPluginManager().getPlugin(args[0]) != null) {
					// A reload disables and then re-enables the same plugin instance, in that
					// order.
					Plugin target = getServer().getPluginManager().getPlugin(args[0]);
					getServer().getPluginManager().disablePlugin(target);
					getServer().getPluginManager().enablePlugin(target);
					sender.sendMessage(ChatColor.GREEN + "Plugin reloaded");
				} else {
					sender.sendMessage(ChatColor.RED + "Not a plugin (note this is case sensitive");
				}
				return true;
			}
			if (cmd.getName().equalsIgnoreCase("disable")) {
				
				if (args.length == 1) {
					// This is an exact, case-sensitive string comparison against the name
					// "Reloader".
					if (!args[0].equals("Reloader")) {
						if (getServer().getPluginManager().getPlugin(args[0]) != null) {
							Plugin target = getServer().getPluginManager().getPlugin(args[0]);
							getServer().getPluginManager().disablePlugin(target);
							sender.sendMessage(ChatColor.GREEN + "Plugin disabled");
						} else {
							sender.sendMessage(ChatColor.RED + "Not a plugin (note this is case sensitive");
						}
					} else {
						sender.sendMessage(ChatColor.RED + "You cant disable this plugin");
					}
					return true;
				} else {
					sender.sendMessage(ChatColor.RED + "Invalid Args");
					return true;
				}
			}
			if (cmd.getName().equalsIgnoreCase("enable")) {
				
				if (args.length == 1) {
					if (getServer().getPluginManager().getPlugin(args[0]) != null) {
						Plugin target = getServer().getPluginManager().getPlugin(args[0]);
						getServer().getPluginManager().enablePlugin(target);
						sender.sendMessage(ChatColor.GREEN + "Plugin enabled");
					} else {
						sender.sendMessage(ChatColor.RED + "Not a plugin (note this is case sensitive");
					}
					return true;
				} else {
					sender.sendMessage(ChatColor.RED + "Invalid Args");
					return true;
				}
			}
		}
		// This is reached when the sender lacks permission or the command name matches none of the
		// three.
		return false;
	}

}
