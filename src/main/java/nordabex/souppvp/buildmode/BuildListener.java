/*
 * Cancels each block placement by a player missing from the plugin's shared buildmode collection,
 * which BuildModeCommand toggles; placements by players in that collection are left uncancelled.
 */
package nordabex.souppvp.buildmode;

import nordabex.souppvp.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Lets only players in build mode place blocks.
 */
public class BuildListener implements Listener {
    private Main plugin;

    public BuildListener(Main pl) {
        plugin = pl;
    }

    @EventHandler
    public void onBuild(BlockPlaceEvent event) {
        if (!plugin.buildmode.contains(event.getPlayer())) {
            event.setCancelled(true);
        }
    }
}
