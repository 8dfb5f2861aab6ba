/*
 * Cancels each block break by a player missing from the plugin's shared buildmode collection,
 * which BuildModeCommand toggles; breaks by players in that collection are left uncancelled.
 */
package nordabex.souppvp.buildmode;

import nordabex.souppvp.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Lets only players in build mode break blocks.
 */
public class BreakListener implements Listener {
    private Main plugin;

    public BreakListener(Main pl) {
        plugin = pl;
    }

    @EventHandler
    public void onBreak(BlockBreakEvent event) {
        if (!plugin.buildmode.contains(event.getPlayer())) {
            event.setCancelled(true);
        }
    }
}
