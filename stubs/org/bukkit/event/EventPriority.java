package org.bukkit.event;

/** Stand-in for Bukkit's EventPriority: handlers run from the lowest to MONITOR. */
public enum EventPriority {
    NORMAL,
    MONITOR
}
