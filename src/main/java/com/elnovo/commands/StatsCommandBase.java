/*
 * Shared executor for the stats commands. onCommand takes the first argument as the target, or
 * else the sender's own name, and passes it to the subclass's handle. A non-player sender with no
 * argument gets false, which makes the server answer with the command's usage line.
 */
package com.elnovo.commands;

import com.elnovo.ElnoVoPlugin;
import com.elnovo.StatsService;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/** Base of the stats commands: the target is the first argument, else the player's own name. */
public abstract class StatsCommandBase implements CommandExecutor {

    protected final ElnoVoPlugin plugin;
    protected final StatsService stats;

    protected StatsCommandBase(ElnoVoPlugin plugin, StatsService stats) {
        this.plugin = plugin;
        this.stats = stats;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0 && !(sender instanceof Player)) {
            return false;
        }
        handle(sender, args.length > 0 ? args[0] : sender.getName());
        return true;
    }

    protected abstract void handle(CommandSender sender, String target);
}
