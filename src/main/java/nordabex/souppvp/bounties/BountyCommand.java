/*
 * Handles /bounty with two subcommands chosen by args[0]. "view" reports a named player's stored
 * bounty, and "set" moves coins from the sender's "<uuid>.coins" into the target's "<uuid>.bounty"
 * in plugin.playerdata. A player counts as known only if a section keyed by their UUID exists in
 * that data. "set" also records the sender in plugin.bountycooldown and refuses them while that
 * entry exists. BountyClaim later pays out and deletes the summed bounty.
 */
package nordabex.souppvp.bounties;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.UUID;

import nordabex.souppvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BountyCommand implements CommandExecutor{
    private Main plugin;

    public BountyCommand(Main pl) {
        plugin = pl;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage("You may not do this.");
            return true;
        }

        Player player = (Player)sender;

        if (args.length == 0){
            player.sendMessage(ChatColor.RED + "/bounty set (player) (amount) - Set a bounty on a player.");
            player.sendMessage(ChatColor.RED + "/bounty view (player) - View a player's bounty.");

            return true;
        }

        if (args[0].equalsIgnoreCase("view")){
            if (args.length == 1){
                player.sendMessage(ChatColor.RED + "/bounty view (player)");
                return true;
            }
            // Looking up by name returns an object with a UUID even for names that never joined,
            // so the check on the UUID section below is what decides whether the player is known.
            OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
            UUID targetuuid = target.getUniqueId();
            if (plugin.playerdata.playerdata.get(targetuuid.toString()) == null) {
                player.sendMessage(ChatColor.RED + target.getName() + " has not joined before.");
                return true;
            }

            // A missing bounty key means no bounty; BountyClaim deletes the key when a bounty is
            // claimed, so a player whose bounty was claimed shows here as having none.
            if (plugin.playerdata.playerdata.get(targetuuid + ".bounty") == null){
                player.sendMessage(ChatColor.RED + "This player does not have a bounty!");
                return true;
            }

            double bountyamount = plugin.playerdata.playerdata.getDouble(targetuuid + ".bounty");

            player.sendMessage(ChatColor.RED + "This player has a bounty of " + ChatColor.DARK_RED + NumberFormat.getInstance(new Locale("en", "CA")).format(bountyamount) + " Coins");
            return true;
        }

        if (args[0].equalsIgnoreCase("set")){
            // The cooldown check runs before the argument checks, so a player on cooldown gets the
            // cooldown message whatever they typed; the stored value is shown with at most one
            // decimal, e.g. 12.34 as "12.3".
            if (plugin.bountycooldown.containsKey(player)){
                String message = plugin.getConfig().getString("bounties.messages.bounty-cooldown");
                DecimalFormat df = new DecimalFormat("###.#");
                message = message.replaceAll("%amount%", df.format(plugin.bountycooldown.get(player)));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
                return true;
            }

            // This and the next check together require all three arguments: "set", the target name
            // and the amount.
            if(args.length == 1){
                player.sendMessage(ChatColor.RED + "/bounty set (player) (amount)");
                return true;
            }

            if (args.length == 2){
                player.sendMessage(ChatColor.RED + "/bounty set (player) (amount)");
                return true;
            }

            OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
            UUID targetuuid = target.getUniqueId();

            if (plugin.playerdata.playerdata.get(targetuuid.toString()) == null) {
                player.sendMessage(ChatColor.RED + target.getName() + " has not joined before.");
                return true;
            }

            // A non-numeric amount such as "abc" gets the usage line rather than an exception.
            double bountyamount;
            try {
                bountyamount = Double.parseDouble(args[2]);
            } catch (NumberFormatException e) {
                player.sendMessage(ChatColor.RED + "/bounty set (player) (amount)");
                return true;
            }
            double coinbalance = plugin.playerdata.playerdata.getDouble(player.getUniqueId() + ".coins");

            // NaN fails every comparison, so it would pass the < 100 test without the explicit
            // check; infinity is refused the same way, and an amount such as 99.99 is refused by
            // the minimum.
            if (Double.isNaN(bountyamount) || Double.isInfinite(bountyamount) || bountyamount < 100){
                player.sendMessage(ChatColor.RED + "You must bounty at least 100.00 Coins.");
                return true;
            }

            // The comparison uses the balance before deduction, so a bounty equal to the whole
            // balance is allowed and leaves 0.
            if (bountyamount > coinbalance){
                player.sendMessage(ChatColor.RED + "You do not have enough Coins to bounty this player.");
                return true;
            }

            // Coins are deducted here but reach disk only through the save after the bounty update
            // below; a balance of 500 with a bounty of 150 leaves 350.
            plugin.playerdata.playerdata.set(player.getUniqueId() + ".coins", coinbalance - bountyamount);

            plugin.scoreboard.scoreboard(player);

            String message = plugin.getConfig().getString("bounties.announcements.set-bounty");
            message = message.replaceAll("%player%", player.getName()).replaceAll("%target%",target.getName()).replaceAll("%amount%", NumberFormat.getInstance(new Locale("en", "CA")).format(bountyamount));
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', message));


            // The cooldown length is read from config on each use, and it is set only after every
            // check has passed, so refused attempts start no cooldown.
            double bountytimer = plugin.getConfig().getDouble("bounties.bounty-set-cooldown");
            plugin.bountycooldown.put(player, bountytimer);

            // Bounties stack: with no existing key the amount is stored as is, otherwise it is
            // added, so 200 already on the target plus 150 gives 350.
            if (plugin.playerdata.playerdata.get(targetuuid + ".bounty") == null){
                plugin.playerdata.playerdata.set(targetuuid + ".bounty", bountyamount);
                plugin.playerdata.saveKitPvPPlayerData();
            }else{
                double currentbounty = plugin.playerdata.playerdata.getDouble(targetuuid + ".bounty");

                plugin.playerdata.playerdata.set(targetuuid + ".bounty", currentbounty + bountyamount);
                plugin.playerdata.saveKitPvPPlayerData();
            }

            // The notice goes out only when the lookup yields a Player object, and it reads the
            // total back from the data so it shows the summed bounty, not just this payment.
            if(target instanceof Player) {
                double totalbountyamount = plugin.playerdata.playerdata.getDouble(targetuuid + ".bounty");
                ((Player) target).sendMessage("");
                ((Player) target).sendMessage(ChatColor.translateAlternateColorCodes('&',"&4&lBOUNTY!"));
                ((Player) target).sendMessage(ChatColor.RED + player.getName() + " has placed a bounty on you!");
                ((Player) target).sendMessage("");
                ((Player) target).sendMessage(ChatColor.translateAlternateColorCodes('&',"&c&oWhen a player kills you, they will be given all the money that is on your head right now!"));
                ((Player) target).sendMessage("");
                ((Player) target).sendMessage(ChatColor.translateAlternateColorCodes('&',"&c&oTotal Bounty: &4&o" + NumberFormat.getInstance(new Locale("en", "CA")).format(totalbountyamount) + " Coins"));
                ((Player) target).sendMessage("");
                Location loc = ((Player) target).getLocation();
                ((Player) target).playSound(loc, Sound.ENDERDRAGON_GROWL, 1.00f, 1.00f);
            }

        }
        // Returning true on every path keeps Bukkit from printing the command's usage text.
        return true;
    }
}
