/*
 * Flips whether the sending player is in the plugin's scoreboardtoggle collection, whose members
 * get no sidebar. Non-player senders are refused.
 */
package nordabex.souppvp.commands;

import nordabex.souppvp.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Hides or shows the sender's sidebar.
 */
public class ToggleScoreboard implements CommandExecutor {
    private Main plugin;

    public ToggleScoreboard(Main pl) {
        plugin = pl;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("You may not do this.");
            return true;
        }
        Player player = (Player) sender;
        if (plugin.scoreboardtoggle.contains(player)) {
            plugin.scoreboardtoggle.remove(player);
            player.sendMessage(ChatColor.GREEN + "Your scoreboard is now shown.");
        } else {
            plugin.scoreboardtoggle.add(player);
            player.sendMessage(ChatColor.RED + "Your scoreboard is now hidden.");
        }
        // Redrawing right away applies the change. PlayerScoreboard.scoreboard clears the sidebar
        // slot for a player now in the collection and builds a new board for one just removed.
        plugin.scoreboard.scoreboard(player);
        return true;
    }
}
