// Stand-in for the Bukkit API.
package org.bukkit.command;

public class CommandSender {
	String name;
	boolean operator;

	public CommandSender(String name, boolean operator) {
		this.name = name;
		this.operator = operator;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("To " + name + ": " + message);
	}

	/**
	 * Ignores the permission name and returns the operator flag; Bukkit checks the named
	 * permission.
	 */
	public boolean hasPermission(String permission) {
		return operator;
	}
}
