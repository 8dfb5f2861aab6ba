/*
 * Shows a player the combat timer value stored for them in plugin.combat, or tells them they are
 * not in combat when no entry exists.
 */
package nordabex.souppvp.combattimer;

import java.text.DecimalFormat;

import nordabex.souppvp.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CombatTimerCommand implements CommandExecutor {
    private Main plugin;

    public CombatTimerCommand(Main pl) {
        plugin = pl;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage("You may not do this.");
            return true;
        }

        Player player = (Player) sender;

        if (!plugin.combat.containsKey(player)) {
            player.sendMessage(ChatColor.RED + "You are not in combat.");
            return true;
        }

        // The pattern prints at most one decimal and drops a trailing zero, so 7.25 shows as "7.2"
        // under half-even rounding and 8.0 as "8".
        DecimalFormat df = new DecimalFormat("###.#");

        String message = plugin.getConfig().getString("combat.messages.time-left");
        message = message.replaceAll("%time%", df.format(plugin.combat.get(player)));
        player.sendMessage(ChatColor.translateAlternateColorCodes('&',message));

        return true;
    }
}
