/*
 * Credits a player's killer with the configured coins-per-kill, saves the data file and redraws
 * the killer's sidebar so the new total shows at once.
 */
package nordabex.souppvp.events;

import nordabex.souppvp.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * Pays a player's killer the configured coins for the kill.
 */
public class Death implements Listener {
    private Main plugin;

    public Death(Main pl) {
        plugin = pl;
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();
        // getKiller gives null for deaths without a player killer, and instanceof is false for
        // null, so those deaths pay nothing.
        if (player.getKiller() instanceof Player) {
            Player killer = player.getKiller();
            int coinsperkill = plugin.getConfig().getInt("settings.coins-per-kill");
            // A killer with no coins entry reads as 0.0, so a first kill at 100 per kill stores
            // 100.0.
            double coins = plugin.playerdata.playerdata.getDouble(killer.getUniqueId() + ".coins");
            plugin.playerdata.playerdata.set(killer.getUniqueId() + ".coins", coins + coinsperkill);
            plugin.playerdata.saveKitPvPPlayerData();
            killer.sendMessage(ChatColor.GREEN + "You killed " + player.getName() + " and earned " + coinsperkill + " Coins!");
            plugin.scoreboard.scoreboard(killer);
        }
    }
}
