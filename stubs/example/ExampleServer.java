// Example server on the Bukkit API stand-in, for one player and frame; tests extend it.
package example;

import net.lanrivio.endPortal.EndPortal;
import net.lanrivio.endPortal.listener.EndPortalBreakListener;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.inventory.ItemStack;

public class ExampleServer {
    public EndPortal plugin;
    public EndPortalBreakListener listener;
    public World world;
    public Block frame;
    public Player player;

    public void enable() {
        plugin = new EndPortal();
        plugin.onEnable();
        listener = (EndPortalBreakListener) plugin.getServer().listeners.get(0);
        world = new World();
        frame = new Block(new Location(world, 0, 64, 0), Material.END_PORTAL_FRAME);
        player = new Player();
        player.location = new Location(world, 2, 64, 0);
        player.target = frame;
        player.permissions.add("endportal.use");
        plugin.getServer().players.put(player.getUniqueId(), player);
    }

    public boolean hit(Material material, Enchantment enchantment, int level) {
        ItemStack tool = new ItemStack(material);
        tool.enchantments().put(enchantment, level);
        BlockDamageEvent event = new BlockDamageEvent(player, frame, tool);
        listener.onBlockDamage(event);
        return event.cancelled;
    }

    public int tick(int max) {
        int ticks = 0;
        for (; ticks < max && !plugin.getServer().tasks.isEmpty(); ticks++) plugin.getServer().tick();
        return ticks;
    }

    public static void main(String[] args) {
        ExampleServer server = new ExampleServer();
        server.enable();
        server.hit(Material.valueOf(args[0]), Enchantment.EFFICIENCY, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("ticks: " + server.tick(100_000) + ", frame: " + server.frame.getType()
                + ", drops: " + server.world.drops.stream().map(ItemStack::getType).toList());
        server.plugin.onDisable();
    }
}
