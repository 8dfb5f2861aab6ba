/*
 * Handles a right-click in air or on a block while holding mushroom soup. For a player below
 * maximum health, it adds the configured soup-heal and swaps the held soup for a bowl. The event
 * itself is not cancelled.
 */
package nordabex.souppvp.events;

import nordabex.souppvp.main.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Heals a hurt player who right-clicks with mushroom soup and leaves them the bowl.
 */
public class SoupEvent implements Listener {
    private Main plugin;

    public SoupEvent(Main pl) {
        plugin = pl;
    }

    @EventHandler
    public void onSoup(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        if (event.getItem() != null && event.getItem().getType() == Material.MUSHROOM_SOUP && player.getHealth() < player.getMaxHealth()) {
            double heal = plugin.getConfig().getDouble("settings.soup-heal");
            // Health is capped at the maximum. At 16 of 20 with a heal of 7, the player ends at
            // 20, not 23. A full-health player keeps the soup because the check above fails.
            player.setHealth(Math.min(player.getHealth() + heal, player.getMaxHealth()));
            player.setItemInHand(new ItemStack(Material.BOWL));
        }
    }
}
