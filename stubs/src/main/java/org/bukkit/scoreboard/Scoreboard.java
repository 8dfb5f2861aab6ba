// Stand-in for the Bukkit API: a player's scoreboard, with one sidebar at most.
package org.bukkit.scoreboard;

public class Scoreboard {
    Objective sidebar;

    /**
     * Duplicate names pass here; Bukkit throws.
     */
    public Objective registerNewObjective(String name, String criteria) { return new Objective(this); }
    public void clearSlot(DisplaySlot slot) { sidebar = null; }
    @Override public String toString() { return sidebar == null ? "none" : sidebar.toString(); }
}
