package org.bukkit.plugin;

/** Stand-in for Bukkit's Plugin: the type that listeners and tasks are registered for. */
public interface Plugin {
}
