package nordabex.souppvp.data;

import nordabex.souppvp.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Makes a player's entry in the data file on their first join.
 */
public class JoinData implements Listener {
    private Main plugin;

    public JoinData(Main pl) {
        plugin = pl;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // No coins entry is written; a missing one reads as 0.
        if (plugin.playerdata.playerdata.get(player.getUniqueId().toString()) == null) {
            // Writing the name creates the UUID section, so the check above fails on later joins
            // and a new name is not stored.
            plugin.playerdata.playerdata.set(player.getUniqueId() + ".name", player.getName());
            plugin.playerdata.saveKitPvPPlayerData();
        }
    }
}
