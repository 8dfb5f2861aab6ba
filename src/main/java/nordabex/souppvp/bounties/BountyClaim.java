/*
 * Pays out a player's bounty to whoever kills them. On a death caused by another player, it checks
 * the victim's "<uuid>.bounty" entry in plugin.playerdata. If the entry exists, it schedules a
 * task for the next tick that announces the claim and credits the killer's "<uuid>.coins". The
 * task then clears the victim's bounty, saves the data and refreshes the killer's scoreboard.
 * These are the same keys BountyCommand writes.
 */
package nordabex.souppvp.bounties;

import java.text.NumberFormat;
import java.util.Locale;

import nordabex.souppvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class BountyClaim implements Listener{
    private Main plugin;

    public BountyClaim(Main pl) {
        plugin = pl;
    }

    @EventHandler
    public void bountyclaim(PlayerDeathEvent event){
        Player player = event.getEntity();
        // getKiller() is null for deaths not caused by a player, and instanceof is false for null,
        // so only player kills go on to the bounty check.
        if (player.getKiller() instanceof Player){
            Player killer = player.getKiller();
            if (plugin.playerdata.playerdata.get(player.getUniqueId() + ".bounty") != null) {
                // The amount is read at death time and captured by the task, so the sum paid is
                // what was stored when the victim died; a stored 1500.0 credits the killer 1500.0
                // and is shown as "1,500" in the messages.
                double bountyamount = plugin.playerdata.playerdata.getDouble(player.getUniqueId() + ".bounty");
                // Pay out the bounty on the next tick
                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                    @Override
                    public void run() {
                        String bountyclaimbroadcast = plugin.getConfig().getString("bounties.announcements.claimed");
                        bountyclaimbroadcast = bountyclaimbroadcast.replaceAll("%player%", killer.getName()).replaceAll("%target%", player.getName()).replaceAll("%bounty%", NumberFormat.getInstance(new Locale("en", "CA")).format(bountyamount));
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', bountyclaimbroadcast));
                        String messagetokiller = plugin.getConfig().getString("bounties.messages.bounty-claimed");
                        messagetokiller = messagetokiller.replaceAll("%player%", player.getName()).replaceAll("%bounty%", NumberFormat.getInstance(new Locale("en", "CA")).format(bountyamount));
                        killer.sendMessage(ChatColor.translateAlternateColorCodes('&', messagetokiller));
                        Location loc = killer.getLocation();
                        killer.playSound(loc, Sound.ENDERDRAGON_DEATH, 1,1);
                        double coins = plugin.playerdata.playerdata.getDouble(killer.getUniqueId() + ".coins");
                        plugin.playerdata.playerdata.set(killer.getUniqueId() + ".coins", coins + bountyamount);
                        // Setting the key to null deletes the bounty, and the save on the next
                        // line writes both this removal and the killer's new coin balance to disk.
                        plugin.playerdata.playerdata.set(player.getUniqueId() + ".bounty", null);
                        plugin.playerdata.saveKitPvPPlayerData();
                        plugin.scoreboard.scoreboard(killer);
                        killer.sendTitle("", ChatColor.translateAlternateColorCodes('&', "&a&lBOUNTY CLAIMED"));
                    }
                }, 1);

            }
        }
    }

}
