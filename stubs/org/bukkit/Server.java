package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Bukkit/Paper server, the host's part only: enables the plug-in of plugin.yml
 * and runs lines "Name: text", commands or chat, as the console or a player.
 */
public class Server {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Map<String, String>> declared;
    private final Set<String> defaultPermissions = new HashSet<>();
    private final Map<String, Sender> senders = new ConcurrentHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final JavaPlugin plugin;

    @SuppressWarnings("unchecked")
    public Server(File serverDir) throws ReflectiveOperationException {
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        declared = (Map<String, Map<String, String>>) yml.get("commands");
        declared.keySet().forEach(name -> commands.put(name, new PluginCommand()));
        ((Map<String, Map<String, Object>>) yml.get("permissions")).entrySet().stream()
                .filter(permission -> Boolean.TRUE.equals(permission.getValue().get("default")))
                .forEach(permission -> defaultPermissions.add(permission.getKey()));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(serverDir, "plugins/" + yml.get("name")));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public void run(String name, String text) {
        Sender sender = sender(name);
        String[] words = text.substring(1).trim().split("\\s+");
        // The label is matched as typed and aliases are not registered, unlike Bukkit, which
        // lowercases the label and also maps plugin.yml aliases.
        PluginCommand command = commands.get(words[0]);
        Map<String, String> declaration = declared.get(words[0]);
        if (!text.startsWith("/")) {
            scheduler.runTaskAsynchronously(plugin, () -> {
                if (sender instanceof Player player) {
                    pluginManager.callEvent(new AsyncPlayerChatEvent(player, text));
                }
                // The line is printed whatever the listeners did, unlike Bukkit, which drops the
                // chat line when a listener cancels the event.
                System.out.println("<" + name + "> " + text);
            });
        } else if (command == null) {
            sender.sendMessage("Unknown command.");
        } else if (!sender.hasPermission(declaration.get("permission"))) {
            sender.sendMessage("You do not have permission.");
        } else if (!command.getExecutor().onCommand(sender, command, words[0],
                Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(declaration.get("usage").replace("<command>", words[0]));
        }
    }

    private Sender sender(String name) {
        return senders.computeIfAbsent(name, n -> n.equals("console") ? new Sender(n) : new OnlinePlayer(n));
    }

    public void removePermission(String name, String permission) {
        ((OnlinePlayer) sender(name)).permissions.remove(permission);
    }

    public List<String> received(String name) {
        return List.copyOf(sender(name).received);
    }

    /** Usage: Server [server dir]; reads lines "Name: text" until the end of input. */
    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server(new File(args.length > 0 ? args[0] : "."));
        Scanner in = new Scanner(System.in, StandardCharsets.UTF_8);
        while (in.hasNextLine()) {
            String[] line = in.nextLine().split(":", 2);
            if (line.length == 2 && !line[1].isBlank()) {
                server.run(line[0].trim(), line[1].trim());
            }
        }
        server.scheduler.await();
        server.plugin.onDisable();
        System.exit(0);
    }

    /** The console, holding every permission. */
    private static class Sender implements CommandSender {
        private final String name;
        private final List<String> received = new ArrayList<>();

        Sender(String name) {
            this.name = name;
        }

        @Override
        public synchronized void sendMessage(String message) {
            received.add(message);
            System.out.println("[" + name + "] " + message);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    }

    /** A player with the permissions that plugin.yml grants by default. */
    private class OnlinePlayer extends Sender implements Player {
        private final Set<String> permissions = new HashSet<>(defaultPermissions);

        OnlinePlayer(String name) {
            super(name);
        }

        @Override
        public UUID getUniqueId() {
            return UUID.nameUUIDFromBytes(getName().getBytes());
        }

        @Override
        public boolean hasPermission(String permission) {
            return permissions.contains(permission);
        }
    }
}
