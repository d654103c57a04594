package me.cyteza.alliancetag.commands;

import me.cyteza.alliancetag.Alliancetag;
import me.cyteza.alliancetag.events.AllianceTagEvent;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

public class AllianceTagCommand implements Listener, CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {

        if (sender instanceof Player) {
            Player player = (Player) sender;
            // Check if player has permission to do this command
            if (!player.hasPermission("alliancetag.use")) {
                player.sendMessage(ChatColor.RED + "You have no permission to use that command");
                return true;
            }

            // Only the exact form "create <name>" is handled, so a name containing spaces falls
            // through to return false.
            if (args.length == 2 && args[0].equalsIgnoreCase("create")) {
                // Get resource cost and item cost for create
                int cost = Alliancetag.plugin.getConfig().getInt("alliance-cost");
                // Must match a Material constant name exactly, since Material.valueOf throws for
                // anything else.
                String item = Alliancetag.plugin.getConfig().getString("alliance-item");

                // Check if player has correct amount and correct item, in their inventory.
                if (!player.getInventory().contains(Material.valueOf(item), cost)) {
                    // contains with an amount counts across all stacks, so a cost of 10 passes
                    // with stacks of 4 and 6.
                    player.sendMessage(ChatColor.RED + "To create an alliance you need: " + ChatColor.WHITE + cost + " " + item);
                    return true;
                }

                // Names must not contain characters that would end the quoted suffix
                if (args[1].indexOf('"') >= 0 || args[1].indexOf('\\') >= 0) {
                    player.sendMessage(ChatColor.RED + "That Alliance name is not available");
                    return true;
                }

                // Check if name player has typed is banned

                if (AllianceTagEvent.banned.get(player.getUniqueId()) == Boolean.TRUE) {

                    // Get prefix
                    String prefix = Alliancetag.plugin.getConfig().getString("message-prefix");

                    // Send success message + set alliance name to player

                    String msg = ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.YELLOW + " Alliance successfully set to " + ChatColor.WHITE + args[1];

                    // Reached only with a TRUE entry from the listener; == holds because autoboxed
                    // true is Boolean.TRUE.
                    player.performCommand("lp user " + player.getName() + " meta setsuffix 1 \" | " + ChatColor.WHITE + ChatColor.BOLD + args[1] + "\"");
                    // Items are taken only after the suffix command has been issued.
                    player.getInventory().removeItem(new ItemStack(Material.valueOf(item), cost));
                    player.sendMessage(msg);

                    // Remove tag from banned list for next use

                    AllianceTagEvent.banned.remove(player.getUniqueId());
                    return true;
                }


            }
        }

        // Also reached when the listener stored no entry or a false one, and Bukkit then shows the
        // usage.
        return false;
    }


}
