// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import java.util.*;

public class Objective {
    private final Scoreboard scoreboard;
    private String displayName = "";
    final Map<String, Integer> scores = new LinkedHashMap<>();

    Objective(Scoreboard scoreboard) { this.scoreboard = scoreboard; }
    /**
     * Any slot puts this objective on its scoreboard's sidebar; the argument is ignored.
     */
    public void setDisplaySlot(DisplaySlot slot) { scoreboard.sidebar = this; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public Score getScore(String entry) { return new Score(this, entry); }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(displayName);
        scores.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .forEach(line -> text.append(" | ").append(line.getKey()));
        return org.bukkit.ChatColor.stripColor(text.toString());
    }
}
