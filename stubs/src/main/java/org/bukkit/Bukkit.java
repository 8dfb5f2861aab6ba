// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }
    public static Collection<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
    public static OfflinePlayer getOfflinePlayer(String name) { return server.getOfflinePlayer(name); }
    /**
     * Prints one console line; Bukkit also sends it to online players.
     */
    public static void broadcastMessage(String message) { server.print("Broadcast", message); }
    public static ScoreboardManager getScoreboardManager() { return new ScoreboardManager(); }
    public static Inventory createInventory(Player owner, int size, String title) { return new Inventory(title, size); }
}
