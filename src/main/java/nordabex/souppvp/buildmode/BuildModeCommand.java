/*
 * Toggles the sending player's membership in the plugin's buildmode collection, which
 * BreakListener and BuildListener check before allowing block breaking and placing, and tells the
 * player the new state. The console and other non-player senders are refused with a message. Every
 * path returns true, so Bukkit never prints the command's usage text.
 */
package nordabex.souppvp.buildmode;

import nordabex.souppvp.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Turns build mode on or off for the sender.
 */
public class BuildModeCommand implements CommandExecutor {
    private Main plugin;

    public BuildModeCommand(Main pl) {
        plugin = pl;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("You may not do this.");
            return true;
        }
        Player player = (Player) sender;
        if (plugin.buildmode.contains(player)) {
            plugin.buildmode.remove(player);
            player.sendMessage(ChatColor.RED + "Build mode disabled.");
        } else {
            plugin.buildmode.add(player);
            player.sendMessage(ChatColor.GREEN + "Build mode enabled.");
        }
        return true;
    }
}
