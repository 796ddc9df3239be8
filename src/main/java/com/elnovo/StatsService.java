/*
 * Turns a target name into one chat reply. request applies the cooldown on the caller's thread,
 * then a task on the scheduler's asynchronous pool looks the player up, from the cache first and
 * else from the API. It then sends the line built by the given Reply, the player-not-found message
 * or the api-error message. The three public requests differ only in their Reply and share one
 * cache and one cooldown table, so any of them starts a player's wait for all. todayMatches keeps
 * the whole match list cached and filters it to today on every call.
 */
package com.elnovo;

import com.elnovo.api.RankedApiClient;
import com.elnovo.api.model.MatchInfo;
import com.elnovo.api.model.UserDetails;
import com.elnovo.managers.CacheManager;
import com.elnovo.managers.ConfigManager;
import com.elnovo.managers.CooldownManager;
import com.elnovo.util.StatFormatter;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;

/** Looks players up, from the cache or the API, and sends the formatted line to the sender. */
public class StatsService {

    /** Builds the line for a found player. */
    private interface Reply {
        String line(UserDetails user) throws Exception;
    }

    private final ElnoVoPlugin plugin;
    private final ConfigManager config;
    private final RankedApiClient api;
    private final StatFormatter formatter;
    private final CacheManager cache = new CacheManager();
    private final CooldownManager cooldowns = new CooldownManager();

    public StatsService(ElnoVoPlugin plugin) {
        this.plugin = plugin;
        this.config = plugin.getConfigManager();
        this.api = new RankedApiClient(config.apiUrl());
        this.formatter = new StatFormatter(config);
    }

    public void requestElo(CommandSender sender, String target) {
        request(sender, target, formatter::formatElo);
    }

    public void requestPb(CommandSender sender, String target) {
        request(sender, target, formatter::formatPb);
    }

    public void requestToday(CommandSender sender, String target) {
        // todayMatches runs inside the asynchronous task after the user was found, so its API call
        // and any exception pass through the same try block as the user lookup.
        request(sender, target, user -> formatter.formatToday(user, todayMatches(target)));
    }

    public void clearCache() {
        cache.clear();
    }

    private void request(CommandSender sender, String target, Reply reply) {
        if (sender instanceof Player player) {
            long wait = cooldowns.tryUse(player.getUniqueId(), config.cooldownSeconds());
            if (wait > 0) {
                sender.sendMessage(config.message("cooldown", Map.of("seconds", String.valueOf(wait))));
                return;
            }
        }
        plugin.getServer().getScheduler().runTaskAsynchronously(plugin, () -> {
            try {
                UserDetails user = user(target);
                sender.sendMessage(user != null ? reply.line(user)
                        : config.message("player-not-found", Map.of("player", target)));
            } catch (Exception e) {
                // Any thrown error, from the network, the JSON parsing or building the line, ends
                // as this single api-error message.
                sender.sendMessage(config.message("api-error", Map.of()));
            }
        });
    }

    private UserDetails user(String target) throws Exception {
        UserDetails user = cache.getUser(target);
        // A null from the API, an unknown player, is not cached, so each later request for that
        // name asks the API again.
        if (user == null && (user = api.getUser(target)) != null) {
            cache.putUser(target, user, config.cacheTtlSeconds());
        }
        return user;
    }

    private List<MatchInfo> todayMatches(String target) throws Exception {
        List<MatchInfo> matches = cache.getMatches(target);
        if (matches == null) {
            matches = api.getMatches(target);
            cache.putMatches(target, matches, config.cacheTtlSeconds());
        }
        // Midnight is taken in the server's time zone, so a match dated 23:30 the evening before
        // falls below it and is dropped.
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        return matches.stream().filter(match -> match.date >= midnight).toList();
    }
}
