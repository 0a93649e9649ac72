/*
 * Bootstraps the plugin by building one shared config and one mining service at construction. On
 * enable it loads the config and hands both objects to the /endportal command and the block-damage
 * listener, and on disable it stops all mining in progress.
 */
package net.lanrivio.endPortal;

import java.util.Objects;

import net.lanrivio.endPortal.command.EndPortalCommand;
import net.lanrivio.endPortal.listener.EndPortalBreakListener;
import net.lanrivio.endPortal.service.ConfigManager;
import net.lanrivio.endPortal.service.EndPortalService;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

public final class EndPortal extends JavaPlugin {
    private final EndPortalService service;
    private final ConfigManager config;

    public EndPortal() {
        this.config = new ConfigManager(this);
        this.service = new EndPortalService(this, config);
    }

    @Override
    public void onEnable() {
        saveDefaultConfig();
        config.reload();
        // A missing command in plugin.yml fails enable with this message instead of a bare
        // NullPointerException.
        Objects.requireNonNull(getCommand("endportal"), "Command 'endportal' is not defined in plugin.yml")
                .setExecutor(new EndPortalCommand(config, service));
        getServer().getPluginManager().registerEvents(
                new EndPortalBreakListener(service),
                this
        );
    }

    @Override
    public void onDisable() {
        // Cancels every mining timer and clears crack overlays so none outlive the plugin.
        service.cancelAllMining();
    }

    public @NotNull EndPortalService getService() {
        return service;
    }
}
