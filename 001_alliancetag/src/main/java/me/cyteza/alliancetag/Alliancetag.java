/*
 * Plugin entry point: on enable it stores itself in a static field, which the command and listener
 * classes use to read the config. It then writes the default config, binds the two commands,
 * registers the command listener and starts bStats metrics.
 */
package me.cyteza.alliancetag;

import me.cyteza.alliancetag.commands.AllianceReload;
import me.cyteza.alliancetag.commands.AllianceTagCommand;
import me.cyteza.alliancetag.events.AllianceTagEvent;

import org.bstats.bukkit.Metrics;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public final class Alliancetag extends JavaPlugin {

    /**
     * Set only in onEnable, so it is null until the plugin is enabled.
     */
    public static Alliancetag plugin;

    @Override
    public void onEnable() {
        // Plugin startup logic
        plugin = this;
        System.out.println(ChatColor.GREEN + "Alliance Tag has launched successfully");

        // Writes config.yml only if it is missing, so the command lookups find their keys.
        saveDefaultConfig();

        registerCommands();

        getServer().getPluginManager().registerEvents(new AllianceTagEvent(), this);

        int pluginId = 11035;
        new Metrics(this, pluginId);
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        System.out.println(ChatColor.RED + "Alliance Tag has been disabled");
    }

    /**
     * Registers all the commands for the plugin
     *
     */
    public void registerCommands() {
        // getCommand returns null for commands missing from plugin.yml, which would throw here.
        getCommand("alliance").setExecutor(new AllianceTagCommand());
        getCommand("areload").setExecutor(new AllianceReload());
    }
}
