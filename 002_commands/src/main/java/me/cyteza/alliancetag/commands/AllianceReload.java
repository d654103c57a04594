/*
 * Reloads the plugin config from disk for the console, or for a player who holds both reload
 * permissions, and reports the result.
 */
package me.cyteza.alliancetag.commands;

import me.cyteza.alliancetag.Alliancetag;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class AllianceReload implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission("alliancetag.reload")) {
                // A player who passes any arguments skips the reload and falls through to return
                // false.
                if (args.length == 0) {
                    // A second, separate permission is needed on top of the outer check before the
                    // config is reloaded.
                    if (p.hasPermission("se.reload")) {
                        Alliancetag.plugin.reloadConfig();
                        p.sendMessage(ChatColor.GREEN + "AllianceTag config reloaded!");
                        return true;
                    } else {
                        p.sendMessage(ChatColor.RED + "You do not have the required permission for that command");
                        return true;
                    }
                }
            } else {
                p.sendMessage(ChatColor.RED + "You don't have the permissions to use this command!");
                return true;
            }
        } else if (sender instanceof ConsoleCommandSender) {
            if (args.length == 0) {
                Alliancetag.plugin.reloadConfig();
                // Printed to standard output instead of through the sender.
                System.out.println(ChatColor.GREEN + "AllianceTag config reloaded!");
                return true;
            }
        }

        // Reached for extra arguments or other sender types; false lets Bukkit show the command's
        // usage text.
        return false;
    }
}
