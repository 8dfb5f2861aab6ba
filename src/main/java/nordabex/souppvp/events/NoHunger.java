/*
 * Cancels every food level change, so hunger never falls and eating never raises it.
 */
package nordabex.souppvp.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

/**
 * Keeps players' food level from changing.
 */
public class NoHunger implements Listener {

    @EventHandler
    public void onHunger(FoodLevelChangeEvent event) {
        event.setCancelled(true);
    }
}
