/*
 * Enables the plug-in: it copies the default config.yml if none exists, wraps the loaded config in
 * a ConfigManager, and builds one StatsService shared by the elo, pb and today commands and the
 * chat listener. configManager must be set before StatsService is built, because that constructor
 * reads it through getConfigManager.
 */
package com.elnovo;

import com.elnovo.commands.EloCommand;
import com.elnovo.commands.PbCommand;
import com.elnovo.commands.TodayCommand;
import com.elnovo.listeners.ChatListener;
import com.elnovo.managers.ConfigManager;

import org.bukkit.plugin.java.JavaPlugin;

/** Main class of the plug-in: wires the commands and the chat aliases to the stats service. */
public class ElnoVoPlugin extends JavaPlugin {

    private ConfigManager configManager;
    private StatsService stats;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        configManager = new ConfigManager(getConfig());
        stats = new StatsService(this);
        getCommand("elo").setExecutor(new EloCommand(this, stats));
        getCommand("pb").setExecutor(new PbCommand(this, stats));
        getCommand("today").setExecutor(new TodayCommand(this, stats));
        getServer().getPluginManager().registerEvents(new ChatListener(this, stats), this);
    }

    @Override
    public void onDisable() {
        // stats stays null when onEnable stopped before building it.
        if (stats != null) {
            stats.clearCache();
        }
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }
}
