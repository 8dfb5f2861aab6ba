/*
 * Cancels every item drop by any player, so kit items and bowls stay in inventories.
 */
package nordabex.souppvp.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

/**
 * Stops players dropping items.
 */
public class NoDrop implements Listener {

    @EventHandler
    public void onDrop(PlayerDropItemEvent event) {
        event.setCancelled(true);
    }
}
