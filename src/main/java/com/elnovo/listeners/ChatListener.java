/*
 * Turns chat messages that start with the configured prefix into elo, pb or today stats requests.
 * onPlayerChat checks the config toggle, strips the prefix and reads the alias and an optional
 * target. run then calls the stats service only if the player has the matching permission, and the
 * chat message is not modified.
 */
package com.elnovo.listeners;

import com.elnovo.ElnoVoPlugin;
import com.elnovo.StatsService;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Optional alias support for players who type the configured chat prefix
 * followed by {@code elo}, {@code pb} or {@code today} in chat.
 */
public class ChatListener implements Listener {

    private final ElnoVoPlugin plugin;
    private final StatsService stats;

    public ChatListener(ElnoVoPlugin plugin, StatsService stats) {
        this.plugin = plugin;
        this.stats = stats;
    }

    /**
     * With ignoreCancelled set, chat cancelled by another listener never triggers a lookup.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        if (!plugin.getConfigManager().chatAliasesEnabled()) {
            return;
        }

        String prefix = plugin.getConfigManager().chatPrefix();
        String message = event.getMessage().trim();
        if (!message.startsWith(prefix)) {
            return;
        }

        // With prefix "!", the message "!elo Steve" splits to ["elo", "Steve"]. A bare "!" or "!
        // elo" leaves an empty first token and is ignored.
        String[] split = message.substring(prefix.length()).split("\\s+");
        if (split.length == 0 || split[0].isEmpty()) {
            return;
        }

        String alias = split[0].toLowerCase();
        Player player = event.getPlayer();
        // Without a second token, players look up themselves. Any tokens after the target are
        // ignored.
        String target = split.length > 1 ? split[1] : player.getName();

        switch (alias) {
            case "elo" -> run(player, "elnovo.elo", () -> stats.requestElo(player, target));
            case "pb" -> run(player, "elnovo.pb", () -> stats.requestPb(player, target));
            case "today" -> run(player, "elnovo.today", () -> stats.requestToday(player, target));
            default -> {
            }
        }
    }

    private void run(Player player, String permission, Runnable action) {
        if (player.hasPermission(permission)) {
            action.run();
        }
    }
}
