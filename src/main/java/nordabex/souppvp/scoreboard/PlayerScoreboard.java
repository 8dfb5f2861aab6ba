/*
 * Rebuilds a player's sidebar from the config and player data each time scoreboard() is called: on
 * join, and from the commands and listeners that change what it shows. Each call creates a fresh
 * board, so lines never go stale.
 */
package nordabex.souppvp.scoreboard;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import nordabex.souppvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Draws a player's sidebar with their coins, their bounty and their combat time left.
 */
public class PlayerScoreboard implements Listener {
    private Main plugin;

    public PlayerScoreboard(Main pl) {
        plugin = pl;
    }

    public void scoreboard(Player player) {
        // When scoreboards are disabled in the config or the player has hidden theirs, the sidebar
        // slot of the current board is cleared and nothing is drawn.
        if (!plugin.getConfig().getBoolean("scoreboard.enabled") || plugin.scoreboardtoggle.contains(player)) {
            player.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
            return;
        }
        // Canadian English groups thousands with commas, so 12500.5 shows as 12,500.5.
        NumberFormat format = NumberFormat.getInstance(new Locale("en", "CA"));
        String uuid = player.getUniqueId().toString();
        // A new board per call replaces whatever board the player had.
        Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
        Objective objective = board.registerNewObjective("souppvp", "dummy");
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        objective.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("scoreboard.title")));
        // Scores 3, 2 and 1 order the lines top to bottom as Coins, Bounty and Combat. A missing
        // coins entry shows as 0.
        objective.getScore(ChatColor.GREEN + "Coins: " + format.format(plugin.playerdata.playerdata.getDouble(uuid + ".coins"))).setScore(3);
        // The bounty line appears only while a bounty key exists for this player.
        if (plugin.playerdata.playerdata.get(uuid + ".bounty") != null) {
            objective.getScore(ChatColor.RED + "Bounty: " + format.format(plugin.playerdata.playerdata.getDouble(uuid + ".bounty"))).setScore(2);
        }
        if (plugin.combat.containsKey(player)) {
            // The "###.#" pattern keeps at most one decimal and drops a zero one, so 9.0 shows as
            // 9.
            objective.getScore(ChatColor.RED + "Combat: " + new DecimalFormat("###.#").format(plugin.combat.get(player))).setScore(1);
        }
        player.setScoreboard(board);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        scoreboard(event.getPlayer());
    }
}
