// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.stream.*;

public class Inventory {
    private final String name;
    private final ItemStack[] items;

    public Inventory(String name, int size) { this.name = name; items = new ItemStack[size]; }
    public String getName() { return name; }
    public int getSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack item) { items[slot] = item; }
    public void clear() { Arrays.fill(items, null); }

    public void addItem(ItemStack... add) {
        for (ItemStack item : add) {
            // Takes the first empty slot, never stacks, and throws when full; Bukkit stacks and
            // returns leftovers.
            setItem(Arrays.asList(items).indexOf(null), item);
        }
    }

    @Override
    public String toString() {
        return IntStream.range(0, items.length).filter(slot -> items[slot] != null)
                .mapToObj(slot -> slot + " " + items[slot].getType()).collect(Collectors.joining(", "));
    }
}
