package me.gardavan.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ToolsTest {

    @TempDir
    File folder;
    Server server;
    Player steve;

    @BeforeEach
    void start() throws Exception {
        server = new Server(folder);
        server.start();
        steve = server.join("Steve");
    }

    String slotZero() {
        return String.valueOf(steve.getInventory().getContents()[0]);
    }

    @Test
    void moveInventorySavesClearsAndRestores() {
        server.dispatch(steve, "give Steve DIAMOND 5");
        assertTrue(server.dispatch(steve, "MoveInventory"));
        assertEquals("null", slotZero());
        assertTrue(server.dispatch(steve, "GetSavedInventory"));
        assertEquals("5 DIAMOND", slotZero());
        assertFalse(server.dispatch(steve, "GetSavedInventory"));
        assertTrue(steve.messages.contains("You have no saved inventory to restore."));
        assertFalse(server.dispatch(server.getConsoleSender(), "MoveInventory"));
    }

    @Test
    void savedInventorySurvivesRestart() throws Exception {
        server.dispatch(steve, "give Steve DIAMOND 5");
        server.dispatch(steve, "MoveInventory");
        server.shutdown();
        start();
        assertTrue(server.dispatch(steve, "GetSavedInventory"));
        assertEquals("5 DIAMOND", slotZero());
    }

    @Test
    void stopServerSavesInventories() throws Exception {
        server.dispatch(steve, "give Steve DIAMOND 5");
        server.dispatch(steve, "MoveInventory");
        assertTrue(server.dispatch(server.getConsoleSender(), "stopServer"));
        assertTrue(Files.readString(new File(folder, "plugins/Tools/config.yml").toPath()).contains("DIAMOND"));
    }

    @Test
    void launchSendsPlayerUp() {
        assertTrue(server.dispatch(steve, "launch"));
        assertEquals(2, steve.getVelocity().getY());
        assertFalse(server.dispatch(server.getConsoleSender(), "launch"));
    }
}
