/*
 * Blocks configured commands for players who are in combat, meaning players that CombatTag has put
 * into plugin.combat.
 */
package nordabex.souppvp.combattimer;

import java.util.List;

import nordabex.souppvp.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CombatCommands implements Listener {

    private Main plugin;

    public CombatCommands(Main pl) {
        plugin = pl;
    }

    @EventHandler
    public void onPreprocess(PlayerCommandPreprocessEvent event) {
        Player player = event.getPlayer();
        String command = event.getMessage();
        List<String> bCmds = plugin.getConfig().getStringList("combat.blocked-commands");
        if (plugin.combat.containsKey(player)) {
            for (String bCmd : bCmds) {
                // The whole chat message, including its leading slash and any arguments, must
                // equal a list entry ignoring case, so an entry "/spawn" blocks "/SPAWN" but not
                // "/spawn now".
                if (command.equalsIgnoreCase(bCmd)) {
                    String message = plugin.getConfig().getString("combat.messages.command-blocked");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
                    event.setCancelled(true);
                }
            }
        }
    }
}
