// Stand-in for the Bukkit API.
package org.bukkit;

/**
 * Only two of Bukkit's methods.
 */
public interface OfflinePlayer {
    java.util.UUID getUniqueId();
    String getName();
}
