// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    public final Set<String> permissions = new HashSet<>();
    public final List<String> messages = new ArrayList<>();
    private final String name;
    private final Server server;
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name, Server server) {
        this.name = name;
        this.server = server;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    @Override
    public boolean hasPermission(String node) {
        // Only nodes set through lp count; Bukkit also grants plugin.yml defaults and operator
        // rights.
        return permissions.contains(node);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public boolean performCommand(String command) {
        server.dispatch(this, command);
        // True even for unknown commands.
        return true;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }
}
