/*
 * Reads settings by fixed key paths, asking the configuration again on every call rather than
 * keeping copies. message builds chat text from messages.<key>.
 */
package com.elnovo.managers;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

import java.util.Map;

/** Reads the plug-in's settings and messages from config.yml. */
public class ConfigManager {

    private final FileConfiguration config;

    public ConfigManager(FileConfiguration config) {
        this.config = config;
    }

    public String apiUrl() {
        return config.getString("api-url");
    }

    public int cooldownSeconds() {
        return config.getInt("cooldown-seconds");
    }

    public int cacheTtlSeconds() {
        return config.getInt("cache-ttl-seconds");
    }

    public boolean chatAliasesEnabled() {
        return config.getBoolean("chat-aliases.enabled");
    }

    public String chatPrefix() {
        return config.getString("chat-aliases.prefix");
    }

    /** Translates the & colours of messages.key, then fills each {name} placeholder. */
    public String message(String key, Map<String, String> placeholders) {
        String text = ChatColor.translateAlternateColorCodes('&', config.getString("messages." + key));
        for (Map.Entry<String, String> placeholder : placeholders.entrySet()) {
            // For example, {player} with "Nobody" in "Player {player} was not found." gives the
            // message the tests expect. Entries are replaced in map order, so a value that holds
            // another {name} could be replaced again.
            text = text.replace("{" + placeholder.getKey() + "}", placeholder.getValue());
        }
        return text;
    }
}
