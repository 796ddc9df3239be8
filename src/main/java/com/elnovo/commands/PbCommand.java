/*
 * Handles personal-best lookups for the shared stats command base by passing the sender and target
 * name unchanged to the stats service.
 */
package com.elnovo.commands;

import com.elnovo.ElnoVoPlugin;
import com.elnovo.StatsService;

import org.bukkit.command.CommandSender;

/** Command that shows a player's personal best times. */
public class PbCommand extends StatsCommandBase {

    public PbCommand(ElnoVoPlugin plugin, StatsService stats) {
        super(plugin, stats);
    }

    @Override
    protected void handle(CommandSender sender, String target) {
        stats.requestPb(sender, target);
    }
}
