/*
 * Opens the kit menu from Kits when a player right-clicks in air or on a block while holding a
 * chest. The item is matched by its material alone, and the event is left uncancelled.
 */
package nordabex.souppvp.kits;

import nordabex.souppvp.main.Main;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Opens the kit menu when a player right-clicks with the kit selector.
 */
public class KitItems implements Listener {
    private Main plugin;

    public KitItems(Main pl) {
        plugin = pl;
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        if (event.getItem() != null && event.getItem().getType() == Material.CHEST) {
            plugin.kits.openKitMenu(event.getPlayer());
        }
    }
}
