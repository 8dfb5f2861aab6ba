// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class PlayerDeathEvent extends org.bukkit.event.Event {
    private final Player player;

    public PlayerDeathEvent(Player player) { this.player = player; }
    public Player getEntity() { return player; }
}
