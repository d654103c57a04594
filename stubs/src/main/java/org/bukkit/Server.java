// Stand-in for a Bukkit server and plugin manager, with vanilla give and LuckPerms' lp command.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    /** By player name */
    public final Map<String, String> suffixes = new HashMap<>();
    public final Map<String, Command> commands = new HashMap<>();
    private final File pluginsFolder;
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();
    private final Map<String, Player> players = new HashMap<>();

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        List<JavaPlugin> plugins = new ArrayList<>();
        for (String jar : args) {
            plugins.add(server.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()})));
        }
        new BufferedReader(new InputStreamReader(System.in)).lines().takeWhile(line -> !line.equals("stop")).forEach(server::line);
        plugins.forEach(plugin -> plugin.setEnabled(false));
    }

    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> commands.put(name, new Command(command.get("usage"))));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        plugin.setEnabled(true);
        return plugin;
    }

    /**
     * Bukkit returns a separate PluginManager; here the server itself.
     */
    public Server getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.put(method, listener);
            }
        }
    }

    public Player player(String name) {
        return players.computeIfAbsent(name, n -> new Player(n, this));
    }

    /** "<player>: /<command>" is typed by that player, other lines by the console */
    public void line(String line) {
        int colon = line.indexOf(": /");
        if (colon < 0) {
            dispatch(new ConsoleCommandSender(), line);
            return;
        }
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player(line.substring(0, colon)), line.substring(colon + 2));
        // Handlers run with no priority order or ignoreCancelled skip, unlike Bukkit.
        handlers.forEach((method, listener) -> {
            try {
                if (method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        });
        if (!event.cancelled) {
            dispatch(event.getPlayer(), line.substring(colon + 3));
        }
    }

    public void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        try {
            if (commands.containsKey(words[0])) {
                commands.get(words[0]).execute(sender, words[0], args);
            } else if (words[0].equals("give")) {
                player(args[0]).getInventory().addItem(new ItemStack(Material.valueOf(args[1]), Integer.parseInt(args[2])));
            } else if (words[0].equals("lp") && args[2].equals("permission")) {
                // The true or false value is ignored, so the node is always granted, unlike
                // LuckPerms.
                player(args[1]).permissions.add(args[4]);
            } else if (words[0].equals("lp") && args[3].equals("setsuffix")) {
                String suffix = String.join(" ", Arrays.copyOfRange(args, 5, args.length)).replaceAll("^\"|\"$", "");
                // Keeps one suffix per player and ignores the priority argument, unlike LuckPerms.
                suffixes.put(args[1], suffix);
                sender.sendMessage("Set suffix \"" + suffix + "\" for " + args[1]);
            } else {
                sender.sendMessage("Unknown command: " + line);
            }
        } catch (RuntimeException e) {
            // Only a trace is printed; Bukkit also tells the sender an internal error occurred.
            e.printStackTrace();
        }
    }
}
