/*
 * Handles elo lookups for the shared stats command base by passing the sender and target name
 * unchanged to the stats service.
 */
package com.elnovo.commands;

import com.elnovo.ElnoVoPlugin;
import com.elnovo.StatsService;

import org.bukkit.command.CommandSender;

/** Command that shows a player's elo statistics. */
public class EloCommand extends StatsCommandBase {

    public EloCommand(ElnoVoPlugin plugin, StatsService stats) {
        super(plugin, stats);
    }

    @Override
    protected void handle(CommandSender sender, String target) {
        stats.requestElo(sender, target);
    }
}
