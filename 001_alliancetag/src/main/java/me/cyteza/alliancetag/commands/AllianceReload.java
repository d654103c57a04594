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
        // Check if sender is player
        if (sender instanceof Player) {
            Player player = (Player) sender;
            // Check if player has permission

            if (!player.hasPermission("alliancetag.reload")) {
                player.sendMessage(ChatColor.RED + "You don't have the permissions to use this command!");
                // Check if proper arguments have been added
            } else if (args.length == 0) {
                // A player needs both alliancetag.reload and se.reload to reload.
                if (player.hasPermission("se.reload")) {
                    // Run of the mill reload system
                    Alliancetag.plugin.reloadConfig();
                    player.sendMessage(ChatColor.GREEN + "AllianceTag config reloaded!");
                    return true;
                } else {
                    player.sendMessage(ChatColor.RED + "You do not have the required permission for that command");
                    return true;
                }
            }

            // To allow console to also run the command
        } else if (sender instanceof ConsoleCommandSender && args.length == 0) {
            // Console reload system
            Alliancetag.plugin.reloadConfig();

            // The console gets the result on standard output, not through the sender.
            System.out.println(ChatColor.GREEN + "AllianceTag config reloaded!");
            return true;
        }

        // Reached when arguments are given, when the player lacks alliancetag.reload, or for other
        // sender types; Bukkit then shows the command usage.
        return false;
    }

}
