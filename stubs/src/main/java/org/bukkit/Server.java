// Stand-in for the Bukkit server and its console: loads the plugin in plugin.yml, runs console lines until stop.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final File folder;
    private final PrintStream out;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private PluginManager pluginManager;
    private BukkitScheduler scheduler;
    public JavaPlugin plugin;
    public File pluginFolder;

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        // Overwritten by each new Server, whereas Bukkit.setServer refuses to replace a server
        // already set.
        Bukkit.server = this;
        enable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                server.line(line.trim());
            } catch (Exception e) {
                System.out.println("Cannot do that: " + e);
            }
        }
        server.plugin.onDisable();
    }

    private void enable() {
        Map<String, Object> description = new org.yaml.snakeyaml.Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        pluginFolder = new File(folder, "plugins/" + description.get("name"));
        pluginManager = new PluginManager();
        scheduler = new BukkitScheduler();
        commands.clear();
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(name.toString(), new Command());
        }
        try {
            plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        plugin.onEnable();
    }

    public void print(String name, String text) { out.println("[" + name + "] " + ChatColor.stripColor(text)); }
    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public Command getPluginCommand(String name) { return commands.get(name); }
    public Collection<Player> getOnlinePlayers() { return players.values(); }

    public OfflinePlayer getOfflinePlayer(String name) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return players.containsKey(name) ? players.get(name) : new OfflinePlayer() {
            public UUID getUniqueId() { return uuid; }
            public String getName() { return name; }
        };
    }

    private void command(Player player, String line) {
        CommandSender sender = player == null ? message -> print("CONSOLE", message) : player;
        if (player != null && call(new PlayerCommandPreprocessEvent(player, line))) {
            return;
        }
        String[] words = line.substring(1).split(" +");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command.");
            return;
        }
        try {
            command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
        }
    }

    private boolean call(Event event) {
        pluginManager.callEvent(event);
        return event.isCancelled();
    }

    public void line(String line) {
        String[] words = line.split(" +");
        Player player = players.get(words[words[0].equals("hit") ? 2 : Math.min(1, words.length - 1)]);
        if (line.startsWith("/") || words.length > 1 && words[1].startsWith("/")) {
            command(line.startsWith("/") ? null : Objects.requireNonNull(players.get(words[0])), line.substring(line.indexOf('/')));
            return;
        }
        switch (words[0]) {
            case "join" -> {
                players.put(words[1], new Player(words[1], getOfflinePlayer(words[1]).getUniqueId()));
                call(new PlayerJoinEvent(players.get(words[1])));
            }
            case "quit" -> {
                call(new PlayerQuitEvent(player));
                players.remove(words[1]);
            }
            case "tick" -> {
                for (int i = 0; i < Integer.parseInt(words[1]); i++) {
                    scheduler.tick();
                }
            }
            case "reload" -> {
                plugin.onDisable();
                enable();
            }
            case "hit" -> player.damage(Double.parseDouble(words[3]), Objects.requireNonNull(players.get(words[1])));
            case "use" -> {
                player.heldSlot = Integer.parseInt(words[2]);
                call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getItemInHand()));
            }
            case "click" -> call(new InventoryClickEvent(player, player.openInventory == null ? player.getInventory() : player.openInventory,
                    Integer.parseInt(words[2])));
            case "show" -> out.println(words[1] + ": health " + player.getHealth() + ", fire ticks " + player.getFireTicks() + ", effects "
                    + player.getActivePotionEffects().stream().map(effect -> effect.getType()).toList() + ", slot " + player.heldSlot
                    + "\ninventory: " + player.getInventory() + "\nsidebar: " + player.getScoreboard());
            case "drop", "hunger", "break", "place" -> {
                Event event = words[0].equals("drop") ? new PlayerDropItemEvent(player) : words[0].equals("hunger") ? new FoodLevelChangeEvent()
                        : words[0].equals("break") ? new BlockBreakEvent(player) : new BlockPlaceEvent(player);
                out.println(words[0] + (call(event) ? " cancelled" : " not cancelled"));
            }
            default -> out.println("Unknown line.");
        }
    }
}
