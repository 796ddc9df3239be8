package org.bukkit.command;

/** Stand-in for Bukkit's PluginCommand: a command of plugin.yml and the executor the plug-in sets. */
public final class PluginCommand extends Command {
    private CommandExecutor executor;

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
