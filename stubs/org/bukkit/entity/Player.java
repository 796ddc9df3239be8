package org.bukkit.entity;

import org.bukkit.command.CommandSender;

import java.util.UUID;

/** Stand-in for Bukkit's Player: a sender with a unique id. */
public interface Player extends CommandSender {
    UUID getUniqueId();
}
