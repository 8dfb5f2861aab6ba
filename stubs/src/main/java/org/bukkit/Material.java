// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
    /**
     * Only six; Bukkit has hundreds.
     */
    BLAZE_ROD, BOWL, CHEST, DIAMOND_SWORD, MUSHROOM_SOUP, STONE_SWORD
}
