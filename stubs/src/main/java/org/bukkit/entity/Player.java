// Stand-in for the Bukkit API: a player; what they are sent prints on the console.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.*;
import org.bukkit.inventory.*;
import org.bukkit.potion.*;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender, OfflinePlayer, Entity {
    private final String name;
    private final UUID uuid;
    private final Inventory inventory = new Inventory("Inventory", 36);
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private Scoreboard scoreboard = new Scoreboard();
    private double health = 20;
    private int fireTicks;
    private Player killer;
    public Inventory openInventory;
    public int heldSlot;

    public Player(String name, UUID uuid) { this.name = name; this.uuid = uuid; }
    public String getName() { return name; }
    public UUID getUniqueId() { return uuid; }
    public void sendMessage(String message) { Bukkit.getServer().print(name, message); }
    public void sendTitle(String title, String subtitle) { sendMessage("title: " + (title + " " + subtitle).trim()); }
    public void playSound(Location location, Sound sound, float volume, float pitch) { sendMessage("sound: " + sound); }
    public Location getLocation() { return new Location(); }
    public Player getKiller() { return killer; }
    public double getHealth() { return health; }
    /**
     * Fixed at 20 here; Bukkit reports the player's current maximum.
     */
    public double getMaxHealth() { return 20; }

    /**
     * At zero or below this fires the death event, then at once restores full health and clears
     * fire, inventory and effects; Bukkit rejects values outside 0 to max health and respawns the
     * player only later.
     */
    public void setHealth(double health) {
        this.health = health;
        if (health <= 0) {
            Bukkit.getServer().getPluginManager().callEvent(new PlayerDeathEvent(this));
            this.health = getMaxHealth();
            fireTicks = 0;
            inventory.clear();
            effects.clear();
        }
    }

    public void damage(double amount, Player source) {
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(source, this);
        Bukkit.getServer().getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            killer = source;
            setHealth(Math.max(0, health - amount));
        }
    }

    public int getFireTicks() { return fireTicks; }
    public void setFireTicks(int ticks) { fireTicks = ticks; }
    public Scoreboard getScoreboard() { return scoreboard; }
    public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }
    public Inventory getInventory() { return inventory; }
    public ItemStack getItemInHand() { return inventory.getItem(heldSlot); }
    public void setItemInHand(ItemStack item) { inventory.setItem(heldSlot, item); }
    public void openInventory(Inventory menu) { openInventory = menu; sendMessage("opens " + menu.getName() + ": " + menu); }
    public void closeInventory() { openInventory = null; }
    public void addPotionEffect(PotionEffect effect) { effects.put(effect.getType(), effect); }
    public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
    public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects.values()); }
}
