/*
 * Runs the plugin end to end, with each test booting a Server in a fresh temporary folder and
 * joining a player named Steve. Each test then types command lines through dispatch and checks
 * inventories, velocity, files written under the folder and the messages each sender kept.
 */
package me.gardavan.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ToolsTest {

    @TempDir
    File folder;
    Server server;
    CommandSender console;
    Player steve;

    @BeforeEach
    void start() throws Exception {
        // Constructing a Server also makes it the one Bukkit.getServer returns, so each test's
        // Server replaces the previous one for static lookups.
        server = new Server(folder);
        server.start();
        console = server.getConsoleSender();
        steve = server.join("Steve");
    }

    boolean run(CommandSender sender, String line) {
        return server.dispatch(sender, line);
    }

    String slotZero() {
        // String.valueOf turns an empty slot into "null" and a stack into its amount then type,
        // such as "5 DIAMOND".
        return String.valueOf(steve.getInventory().getContents()[0]);
    }

    String read(String file) throws Exception {
        return Files.readString(new File(folder, file).toPath());
    }

    @Test
    void moveInventorySavesClearsAndRestores() {
        run(steve, "give Steve DIAMOND 5");
        assertTrue(run(steve, "MoveInventory"));
        assertEquals("null", slotZero());
        assertFalse(run(steve, "MoveInventory"));
        assertTrue(run(steve, "GetSavedInventory"));
        assertEquals("5 DIAMOND", slotZero());
        // The restore works once only: a second GetSavedInventory fails and tells Steve there is
        // nothing to restore.
        assertFalse(run(steve, "GetSavedInventory"));
        assertTrue(steve.messages.contains("You have no saved inventory to restore."));
        assertFalse(run(console, "MoveInventory"));
    }

    @Test
    void savedInventorySurvivesRestart() throws Exception {
        run(steve, "give Steve DIAMOND 5");
        run(steve, "MoveInventory");
        server.shutdown();
        // Calling start again builds a new Server with a new, empty Steve over the same folder, so
        // the diamonds can only come back from what the shutdown wrote to disk.
        start();
        assertTrue(run(steve, "GetSavedInventory"));
        assertEquals("5 DIAMOND", slotZero());
    }

    @Test
    void stopServerSavesInventories() throws Exception {
        run(steve, "give Steve DIAMOND 5");
        run(steve, "MoveInventory");
        assertTrue(run(console, "stopServer"));
        // The plugin's config goes to plugins/<name from plugin.yml>/config.yml, which is
        // plugins/Tools here.
        assertTrue(read("plugins/Tools/config.yml").contains("DIAMOND"));
    }

    @Test
    void launchSendsPlayerUp() {
        assertTrue(run(steve, "launch"));
        assertEquals(2, steve.getVelocity().y());
        assertFalse(run(console, "launch"));
    }

    @Test
    void hopperSpeedIsReadAndWrittenInSpigotYml() throws Exception {
        run(steve, "getHopperSpeed");
        assertFalse(run(steve, "setHopperSpeed 0"));
        assertFalse(run(steve, "setHopperSpeed fast"));
        assertTrue(run(steve, "setHopperSpeed 4"));
        assertTrue(read("spigot.yml").contains("hopper-transfer: 4"));
        run(steve, "getHopperSpeed");
        // The joined messages must show, in this order, the starting value 8, the refusal of 0 as
        // not positive, the Invalid reply to fast, the change to 4 and the reread 4.
        assertTrue(String.join("|", steve.messages).matches(".*is 8 .*positive.*Invalid.*set to 4 .*is 4 .*"));
    }

    @Test
    void chatReachesEveryPlayer() {
        Player alex = server.join("Alex");
        assertTrue(run(steve, "chat hello there"));
        assertEquals(steve.messages, alex.messages);
        assertEquals(List.of("<Steve> §cTools-1.0.jar hello there"), alex.messages);
        assertFalse(run(console, "chat hi"));
        // The console first gets the refusal, then Command.execute adds the usage line because the
        // executor returned false.
        assertEquals(List.of("Only players can use this command, use §e/sudo <player> chat <message>", "/chat <message>"),
                server.consoleMessages);
    }

    @Test
    void playMusicPlaysToNamedPlayer() {
        Player alex = server.join("Alex");
        assertTrue(run(steve, "playmusic Alex music_disc.cat"));
        assertEquals(List.of("Alex hears music_disc.cat"), alex.messages);
        assertFalse(run(steve, "playmusic Alex"));
        assertEquals("Usage: /playmusic <player> <music>", steve.messages.get(0));
    }
}
