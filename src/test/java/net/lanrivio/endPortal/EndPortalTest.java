/*
 * Drives the plugin through the example server. Each test deletes config.yml and enables a new
 * plugin, then hits the frame with an enchanted tool and counts scheduler ticks until no task is
 * left. hit returns whether the damage event was cancelled. The guard tests expect false, meaning
 * the frame and the event were left alone. Config edits rewrite the file on disk and then run the
 * command so the change takes effect.
 */
package net.lanrivio.endPortal;

import static org.bukkit.Material.*;
import static org.bukkit.enchantments.Enchantment.*;
import static org.junit.jupiter.api.Assertions.*;

import example.ExampleServer;
import java.nio.file.*;
import java.util.List;
import org.bukkit.*;
import org.bukkit.event.block.BlockDamageAbortEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.*;

class EndPortalTest extends ExampleServer {
    Path file = Path.of("plugins/EndPortal/config.yml");

    @BeforeEach
    void start() throws Exception {
        // Deleting the file first keeps one test's edits from carrying into the next.
        Files.deleteIfExists(file);
        enable();
        player.permissions.add("endportal.reload");
    }

    void edit(String from, String to, String... args) throws Exception {
        Files.writeString(file, Files.readString(file).replace(from, to));
        // The command always runs, even with no arguments, in which case it only replies with
        // usage. The text is replaced verbatim, so from must appear in the file exactly.
        plugin.getCommand("endportal").execute(player, "endportal", args);
    }

    @Test
    void enableKeepsAnEditedConfig() throws Exception {
        edit("enabled: true", "enabled: false");
        // A fresh enable rereads the edited file instead of replacing it, so the disabled flag
        // holds.
        enable();
        assertFalse(hit(NETHERITE_PICKAXE, SILK_TOUCH, 1));
    }

    @Test
    void frameBreaksAfterComputedTicksAndDropsOnce() {
        assertTrue(hit(DIAMOND_PICKAXE, EFFICIENCY, 3));
        // tick stops early once no task remains, so 1000 is only a cap and 270 is the tick on
        // which the job ended.
        assertEquals(270, tick(1000));
        assertEquals(AIR, frame.getType());
        assertEquals(List.of(END_PORTAL_FRAME), world.drops.stream().map(ItemStack::getType).toList());
    }

    @Test
    void guardsLeaveFrameAndEventAlone() throws Exception {
        assertFalse(hit(IRON_PICKAXE, SILK_TOUCH, 1));
        player.gameMode = GameMode.CREATIVE;
        assertFalse(hit(NETHERITE_PICKAXE, SILK_TOUCH, 1));
        player.gameMode = GameMode.SURVIVAL;
        // The misspelt key no longer matches any material, so the diamond pickaxe drops out of the
        // tool map while the other tools still load.
        edit("DIAMOND_PICKAXE", "DIAMOND_PICKAX", "reload");
        assertFalse(hit(DIAMOND_PICKAXE, SILK_TOUCH, 1));
        edit("silk-touch-required: false", "silk-touch-required: true", "reload");
        assertFalse(hit(NETHERITE_PICKAXE, EFFICIENCY, 1));
        // Clearing the permissions also removes endportal.use.
        player.permissions.clear();
        assertFalse(hit(NETHERITE_PICKAXE, SILK_TOUCH, 1));
        assertEquals(0, tick(9));
    }

    @Test
    void interruptionsStopTheJobAndResetTheCrack() throws Exception {
        for (Runnable interruption : List.<Runnable>of(
                () -> listener.onAbort(new BlockDamageAbortEvent(player, frame)),
                () -> player.target = null,
                () -> player.location = new Location(world, 7, 64, 0),
                () -> player.online = false,
                () -> frame.setType(AIR, true),
                () -> plugin.getCommand("endportal").execute(player, "endportal", new String[] {"reload"}),
                () -> plugin.onDisable())) {
            start();
            assertTrue(hit(NETHERITE_PICKAXE, SILK_TOUCH, 1));
            tick(5);
            interruption.run();
            // One extra tick is allowed for the job to notice the change and stop; the crack shown
            // to the player must then be back at zero.
            assertTrue(tick(9) <= 1);
            assertEquals(0, player.blockDamage);
        }
    }

    @Test
    void reloadNeedsPermissionAndOneArgument() throws Exception {
        // Without endportal.reload the first edit is refused, and the mistyped argument only gets
        // usage. The config therefore stays enabled, so the hit still goes through.
        player.permissions.remove("endportal.reload");
        edit("enabled: true", "enabled: false", "reload");
        edit("", "", "relaod");
        assertTrue(hit(NETHERITE_PICKAXE, SILK_TOUCH, 1));
        assertEquals(List.of("You do not have permission.", "Usage: /endportal reload"), player.messages);
    }
}
