// Bukkit API stand-in.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
    public final Set<String> permissions = new HashSet<>();
    public final List<String> messages = new ArrayList<>();

    /**
     * Only names added by hand count; no defaults or operator rights apply.
     */
    public boolean hasPermission(String name) { return permissions.contains(name); }
    public void sendMessage(String message) { messages.add(message); }
}
