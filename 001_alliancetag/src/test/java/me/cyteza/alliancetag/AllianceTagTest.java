/*
 * Loads the AllianceTag plugin into an in-process Server before each test, using a new temporary
 * folder, then sends console lines or player commands to it. Checks read a player's last message,
 * the recorded suffixes, inventory totals and the alliance-cost the plugin's config reports;
 * grants and items stay on the cached players for the whole test.
 */
package me.cyteza.alliancetag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AllianceTagTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Server server;

    @Before
    public void start() throws Exception {
        server = new Server(folder.getRoot());
        // Registers the commands from plugin.yml and enables the plugin with its data folder under
        // the root, which setCost expects to be named AllianceTag.
        server.load(getClass().getClassLoader());
    }

    // Grants the nodes, types the command and gives the player's last message
    private String type(String player, String command, String... nodes) {
        for (String node : nodes) {
            // Each node goes through the console lp command, and grants stay on the cached player,
            // so later calls need not repeat them.
            server.line("lp user " + player + " permission set " + node);
        }
        server.line(player + ": /" + command);
        List<String> messages = server.player(player).messages;
        return messages.get(messages.size() - 1);
    }

    private void setCost(int cost) throws Exception {
        Path config = folder.getRoot().toPath().resolve("AllianceTag/config.yml");
        // Rewrites every "cost: <digits>", e.g. alliance-cost: 10 becomes alliance-cost: 3; the
        // file must already exist, so call this after start.
        Files.writeString(config, Files.readString(config).replaceAll("cost: \\d+", "cost: " + cost));
    }

    private static int cost() {
        return Alliancetag.plugin.getConfig().getInt("alliance-cost");
    }

    @Test
    public void startWritesDefaultConfigAndKeepsEditedOne() throws Exception {
        assertEquals(10, cost());
        setCost(3);
        // A second load must keep the edited file instead of writing the default again.
        start();
        assertEquals(3, cost());
    }

    @Test
    public void createSetsSuffixTakesItemsAndConfirms() {
        server.line("give Steve DIAMOND 4");
        server.line("give Steve DIAMOND 6");
        assertEquals("§8[§6Alliance§8]§e Alliance successfully set to §fWolves", type("Steve", "alliance create Wolves", "alliancetag.use"));
        assertEquals(" | §f§lWolves", server.suffixes.get("Steve"));
        assertFalse(server.player("Steve").getInventory().contains(Material.DIAMOND, 1));
    }

    @Test
    public void createRefusals() {
        assertEquals("§cYou have no permission to use that command", type("Alex", "alliance create Wolves"));
        server.line("give Bob DIAMOND 9");
        assertEquals("§cTo create an alliance you need: §f10 DIAMOND", type("Bob", "alliance create Wolves", "alliancetag.use"));
        server.line("give Bob DIAMOND 1");
        // Bob now holds 10 diamonds and kept the node, so only the quote in the name causes this
        // refusal.
        assertEquals("§cThat Alliance name is not available", type("Bob", "alliance create Wo\"lves"));
        assertEquals("/alliance create <name>", type("Bob", "alliance create"));
        // Called straight on the command, so no player event handlers run, and still no suffix is
        // set.
        server.commands.get("alliance").execute(new ConsoleCommandSender(), "alliance", new String[] {"create", "Wolves"});
        assertTrue(server.suffixes.isEmpty());
        assertTrue(server.player("Bob").getInventory().contains(Material.DIAMOND, 10));
    }

    @Test
    public void bannedWordCancelsTheCommand() {
        // Eve holds no diamonds, yet the name refusal is what she gets.
        assertEquals("§cThat Alliance name is not available", type("Eve", "alliance create admin", "alliancetag.use"));
        assertTrue(server.suffixes.isEmpty());
    }

    @Test
    public void reloadReadsEditedConfigForConsoleAndPermittedPlayerOnly() throws Exception {
        setCost(3);
        server.line("areload");
        assertEquals(3, cost());
        setCost(5);
        assertEquals("§aAllianceTag config reloaded!", type("Op", "areload", "alliancetag.reload", "se.reload"));
        assertEquals(5, cost());
        setCost(6);
        assertEquals("§cYou do not have the required permission for that command", type("Half", "areload", "alliancetag.reload"));
        // The refusal may not be the last message, hence contains.
        type("None", "areload");
        assertTrue(server.player("None").messages.contains("§cYou don't have the permissions to use this command!"));
        // Neither refused reload read the 6, so the config still holds 5.
        assertEquals(5, cost());
    }
}
