/*
 * Puts players into combat and punishes leaving during it. A hit from one player on another stores
 * both players in plugin.combat with the configured "combat.timer" value. CombatCommands and
 * CombatTimerCommand read those entries. Quitting while stored kills the player and removes their
 * entry.
 */
package nordabex.souppvp.combattimer;

import nordabex.souppvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class CombatTag implements Listener {
    private Main plugin;

    public CombatTag(Main pl) {
        plugin = pl;
    }

    @EventHandler
    public void tag(EntityDamageByEntityEvent event) {
        if (event.getEntity() instanceof Player) {
            // Only direct hits count: when damage comes from an arrow or other projectile, the
            // damager is the projectile entity, not a Player.
            if (event.getDamager() instanceof Player) {
                Player victim = (Player) event.getEntity();
                Player attacker = (Player) event.getDamager();
                if (!plugin.combat.containsKey(victim)) {
                    String message = plugin.getConfig().getString("combat.messages.tagged");
                    victim.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
                }
                if (!plugin.combat.containsKey(attacker)) {
                    String message = plugin.getConfig().getString("combat.messages.tagged");
                    attacker.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
                }
                // The tagged message goes only to players not yet in the map, but both entries are
                // reset on every hit, so continued fighting keeps restarting the tag.
                double combattimer = plugin.getConfig().getDouble("combat.timer");
                plugin.combat.put(victim, combattimer);
                plugin.combat.put(attacker, combattimer);
            }
        }
    }
    @EventHandler
    public void combatlog(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        if (plugin.combat.containsKey(player)) {
            player.setHealth(0);
            Bukkit.broadcastMessage(ChatColor.RED + player.getName() + ChatColor.GRAY + " has logged out while in combat.");
            // The entry is removed after the kill so the player is not still tagged when they
            // rejoin.
            plugin.combat.remove(player);
        }
    }


}
