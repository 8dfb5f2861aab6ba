/*
 * Reloads config.yml from disk for any sender, the console included, and confirms in green. Later
 * getConfig() reads, such as coins per kill or soup heal, then see the new values.
 */
package nordabex.souppvp.commands;

import nordabex.souppvp.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Reads config.yml again.
 */
public class ConfigReload implements CommandExecutor {
    private Main plugin;

    public ConfigReload(Main pl) {
        plugin = pl;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        plugin.reloadConfig();
        sender.sendMessage(ChatColor.GREEN + "The config has been reloaded.");
        return true;
    }
}
