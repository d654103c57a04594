package me.cyteza.alliancetag.events;

import java.util.HashMap;
import java.util.UUID;

import me.cyteza.alliancetag.Alliancetag;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class AllianceTagEvent implements Listener {
    /**
     * Player UUID to the result of their latest command's word check; read and removed by
     * /alliance create.
     */
    public static HashMap<UUID, Boolean> banned = new HashMap<>();

    /**
     * Runs for every player command, checking each space-separated word including the command
     * name.
     */
    @EventHandler
    public void onPlayerCommand(PlayerCommandPreprocessEvent e) {
        // Split message to separate words on their own

        String[] words = e.getMessage().split(" ");

        // Check if each word is a banned word
        for (String word : words) {

            // If banned word then cancel
            if (Alliancetag.plugin.getConfig().getStringList("banned-words").contains(word)) {
                // Each word overwrites the entry, so the last word decides it; cancelling still
                // stops this command.
                e.setCancelled(true);
                e.getPlayer().sendMessage(ChatColor.RED + "That Alliance name is not available");

                // Store UUID in HashMap with negative return value
                banned.put(e.getPlayer().getUniqueId(), false);
            } else {
                // If no banned word store in hashmap with positive return value
                banned.put(e.getPlayer().getUniqueId(), true);
            }
        }
    }

}
