// Stand-in for the Bukkit API.
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {
    @Override
    public boolean hasPermission(String node) {
        return true;
    }
}
