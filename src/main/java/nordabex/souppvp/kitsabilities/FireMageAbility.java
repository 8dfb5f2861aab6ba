/*
 * Sets a player on fire for 100 ticks when another player hits them while holding a blaze rod. The
 * rod the Fire Mage kit hands out is enough; nothing else about the kit is checked, and the damage
 * event is left uncancelled.
 */
package nordabex.souppvp.kitsabilities;

import nordabex.souppvp.main.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Sets a player on fire when a player holding a blaze rod hits them.
 */
public class FireMageAbility implements Listener {
    private Main plugin;

    public FireMageAbility(Main pl) {
        plugin = pl;
    }

    @EventHandler
    public void onHit(EntityDamageByEntityEvent event) {
        if (event.getEntity() instanceof Player && event.getDamager() instanceof Player) {
            Player damager = (Player) event.getDamager();
            if (damager.getItemInHand() != null && damager.getItemInHand().getType() == Material.BLAZE_ROD) {
                ((Player) event.getEntity()).setFireTicks(100);
            }
        }
    }
}
