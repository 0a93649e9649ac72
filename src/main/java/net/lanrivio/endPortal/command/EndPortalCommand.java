/*
 * Handles the reload subcommand: with exactly the argument reload and the endportal.reload
 * permission, it cancels every running mining job and then rereads the config. Any other input
 * gets a usage line or a refusal message.
 */
package net.lanrivio.endPortal.command;

import net.lanrivio.endPortal.service.ConfigManager;
import net.lanrivio.endPortal.service.EndPortalService;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

public class EndPortalCommand implements CommandExecutor {
    private final ConfigManager config;
    private final EndPortalService service;

    public EndPortalCommand(@NotNull ConfigManager config, @NotNull EndPortalService service) {
        this.config = config;
        this.service = service;
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label,
            @NotNull String[] args) {
        // The argument is checked before the permission, so a sender without permission who
        // mistypes still sees the usage line, not the refusal.
        if (args.length != 1 || !args[0].equalsIgnoreCase("reload")) {
            sender.sendMessage("Usage: /" + label + " reload");
            // Returning true stops Bukkit from also printing the usage text from plugin.yml.
            return true;
        }
        if (!sender.hasPermission("endportal.reload")) {
            sender.sendMessage("You do not have permission.");
            return true;
        }
        // Running jobs were timed with the old values.
        service.cancelAllMining();
        config.reload();
        sender.sendMessage("Config reloaded.");
        return true;
    }
}
