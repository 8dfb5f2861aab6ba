/*
 * Hands the sending player a fresh kit selector through Kits.giveKitSelector. That call clears the
 * whole inventory and leaves only the chest that KitItems reacts to. Non-player senders get only a
 * refusal.
 */
package nordabex.souppvp.commands;

import nordabex.souppvp.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Gives the sender the kit selector.
 */
public class GiveKitSelector implements CommandExecutor {
    private Main plugin;

    public GiveKitSelector(Main pl) {
        plugin = pl;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("You may not do this.");
            return true;
        }
        plugin.kits.giveKitSelector((Player) sender);
        sender.sendMessage(ChatColor.GREEN + "You have been given the kit selector.");
        return true;
    }
}
