// Stand-in for the Bukkit API.
package org.bukkit;

public enum Sound {
    ENDERDRAGON_DEATH, ENDERDRAGON_GROWL
}
