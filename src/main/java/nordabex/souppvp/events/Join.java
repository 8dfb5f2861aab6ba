/*
 * Replaces a joining player's whole inventory with the kit selector chest through
 * Kits.giveKitSelector, so each join starts at kit choice.
 */
package nordabex.souppvp.events;

import nordabex.souppvp.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Gives a joining player the kit selector.
 */
public class Join implements Listener {
    private Main plugin;

    public Join(Main pl) {
        plugin = pl;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        plugin.kits.giveKitSelector(event.getPlayer());
    }
}
