/*
 * Runs the kit flow. giveKitSelector clears the inventory and adds a chest, and openKitMenu shows
 * a nine-slot inventory titled Kits with one icon per kit. onClick turns a click on an icon into
 * giveKit. giveKit strips potion effects, replaces the inventory with the kit items and fills
 * every remaining empty slot with soup.
 */
package nordabex.souppvp.kits;

import nordabex.souppvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Gives the kit selector, shows the kit menu and gives the kit a player picks there.
 */
public class Kits implements Listener {
    private Main plugin;

    public Kits(Main pl) {
        plugin = pl;
    }

    public void giveKitSelector(Player player) {
        player.getInventory().clear();
        player.getInventory().addItem(new ItemStack(Material.CHEST));
    }

    public void openKitMenu(Player player) {
        Inventory menu = Bukkit.createInventory(null, 9, "Kits");
        menu.setItem(0, new ItemStack(Material.DIAMOND_SWORD));
        menu.setItem(1, new ItemStack(Material.BLAZE_ROD));
        player.openInventory(menu);
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        // The menu is recognised only by its title, so clicks in views whose top inventory has
        // another name pass through untouched.
        if (!event.getInventory().getName().equals("Kits")) {
            return;
        }
        // Cancelled before the icon check, so nothing in this view can be moved, including the
        // player's own items and empty slots.
        event.setCancelled(true);
        Player player = (Player) event.getWhoClicked();
        ItemStack icon = event.getCurrentItem();
        if (icon == null) {
            return;
        }
        if (icon.getType() == Material.DIAMOND_SWORD) {
            giveKit(player, "PvP", new ItemStack(Material.DIAMOND_SWORD));
        } else if (icon.getType() == Material.BLAZE_ROD) {
            giveKit(player, "Fire Mage", new ItemStack(Material.STONE_SWORD), new ItemStack(Material.BLAZE_ROD));
            // Added after giveKit because giveKit first removes all potion effects; in the other
            // order, fire resistance would be stripped at once.
            player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Integer.MAX_VALUE, 0));
        }
    }

    private void giveKit(Player player, String kit, ItemStack... items) {
        plugin.removeEffects.removeEffects(player);
        Inventory inventory = player.getInventory();
        inventory.clear();
        // Runs before the soup loop, so the kit items take the first free slots.
        inventory.addItem(items);
        // Fills every slot still empty after the kit items. With 36 slots, the two Fire Mage items
        // sit in 0 and 1, and soup fills 2 through 35.
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) == null) {
                inventory.setItem(slot, new ItemStack(Material.MUSHROOM_SOUP));
            }
        }
        // Closes the Kits menu the click came from.
        player.closeInventory();
        player.sendMessage(ChatColor.GREEN + "You have chosen the " + kit + " kit.");
    }
}
