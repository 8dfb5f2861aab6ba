/*
 * Serves as the entry point of a Bukkit plugin. On enable it attaches command executors and event
 * listeners, some only when a config flag is on, and each one is handed this instance. It also
 * creates the shared scoreboard, effect and kit helpers, sets up player data, and starts repeating
 * tasks. Those tasks count down bounty cooldowns and combat timers and redraw sidebars. The public
 * player lists and maps are the state these tasks and the other classes share, and onDisable
 * empties them and removes the sidebars.
 */
package nordabex.souppvp.main;

import java.util.ArrayList;
import java.util.HashMap;

import nordabex.souppvp.bounties.BountyClaim;
import nordabex.souppvp.bounties.BountyCommand;
import nordabex.souppvp.buildmode.BreakListener;
import nordabex.souppvp.buildmode.BuildListener;
import nordabex.souppvp.buildmode.BuildModeCommand;
import nordabex.souppvp.combattimer.CombatCommands;
import nordabex.souppvp.combattimer.CombatTag;
import nordabex.souppvp.combattimer.CombatTimerCommand;
import nordabex.souppvp.commands.ConfigReload;
import nordabex.souppvp.commands.GiveKitSelector;
import nordabex.souppvp.commands.ToggleScoreboard;
import nordabex.souppvp.data.JoinData;
import nordabex.souppvp.data.PlayerData;
import nordabex.souppvp.events.Death;
import nordabex.souppvp.events.Join;
import nordabex.souppvp.events.NoDrop;
import nordabex.souppvp.events.NoHunger;
import nordabex.souppvp.events.SoupEvent;
import nordabex.souppvp.kits.KitItems;
import nordabex.souppvp.kits.Kits;
import nordabex.souppvp.kitsabilities.FireMageAbility;
import nordabex.souppvp.other.RemoveEffects;
import nordabex.souppvp.scoreboard.PlayerScoreboard;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;

public class Main extends JavaPlugin {

    /**
     * Helper that the timer tasks and onEnable call to redraw a player's sidebar; it is a separate
     * object from the PlayerScoreboard registered as a listener.
     */
    public PlayerScoreboard scoreboard;
    public RemoveEffects removeEffects;
    public Kits kits;
    public PlayerData playerdata;
    public ArrayList<Player> scoreboardtoggle = new ArrayList<Player>();
    public ArrayList<Player> buildmode = new ArrayList<Player>();
    /**
     * Seconds of bounty cooldown left per player; the bounty task takes off 0.1 per run and
     * removes the entry once it reaches zero or less.
     */
    public HashMap<Player, Double> bountycooldown = new HashMap<Player, Double>();
    /**
     * Seconds of combat tag left per player; the combat task counts it down and removes it in the
     * same way as the bounty cooldown.
     */
    public HashMap<Player, Double> combat = new HashMap<Player, Double>();

    /**
     * The scoreboard helper is created before the timer tasks start, because the combat task and
     * the refresh loop call it.
     */
    public void onEnable() {
        registerCommands();
        registerEvents();
        registerScoreboard();
        loadPlayerData();
        registerRemoveEffects();
        registerKits();
        bountycooldownrunnable();
        combattimerrunnable();
        // The periodic sidebar refresh is only scheduled when scoreboards are enabled.
        if (getConfig().getBoolean("scoreboard.enabled")) {
            scoreboardrunnable();
        }
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
        reloadConfig();
        // Players who are already online when the plugin is enabled again do not join, so their
        // sidebars are built here instead.
        if (getConfig().getBoolean("scoreboard.enabled") && Bukkit.getOnlinePlayers().size() > 0) {
            for (Player player : Bukkit.getOnlinePlayers()) {
                scoreboard.scoreboard(player);
                player.sendMessage(ChatColor.GREEN + "Automatically refreshed scoreboard because the plugin reloaded.");
            }
        }
    }

    /**
     * The timers, toggles and build-mode entries live only in memory, so a disable drops all of
     * them.
     */
    public void onDisable() {
        combat.clear();
        bountycooldown.clear();
        scoreboardtoggle.clear();
        buildmode.clear();
        if (Bukkit.getOnlinePlayers().size() > 0) {
            for (Player player : Bukkit.getOnlinePlayers()) {
                // Only the sidebar slot is cleared; the rest of each player's scoreboard is left
                // as it is.
                player.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
            }
        }
    }

    public void registerCommands() {
        getCommand("reloadconfig").setExecutor(new ConfigReload(this));
        getCommand("togglescoreboard").setExecutor(new ToggleScoreboard(this));
        getCommand("bounty").setExecutor(new BountyCommand(this));
        // When build mode or combat is turned off, the matching command gets no executor here.
        if (getConfig().getBoolean("settings.build-mode")) {
            getCommand("buildmode").setExecutor(new BuildModeCommand(this));
        }
        if (getConfig().getBoolean("combat.enabled")) {
            getCommand("combattimer").setExecutor(new CombatTimerCommand(this));
        }
        getCommand("givekitselector").setExecutor(new GiveKitSelector(this));
    }

    public void registerEvents() {
        PluginManager manager = Bukkit.getServer().getPluginManager();
        manager.registerEvents(new Death(this), this);
        manager.registerEvents(new Join(this), this);
        if (getConfig().getBoolean("scoreboard.enabled")) {
            manager.registerEvents(new PlayerScoreboard(this), this);
        }
        manager.registerEvents(new JoinData(this), this);
        manager.registerEvents(new Kits(this), this);
        manager.registerEvents(new SoupEvent(this), this);
        manager.registerEvents(new NoDrop(), this);
        manager.registerEvents(new NoHunger(), this);
        manager.registerEvents(new KitItems(this), this);
        if (getConfig().getBoolean("settings.build-mode")) {
            manager.registerEvents(new BreakListener(this), this);
            manager.registerEvents(new BuildListener(this), this);
        }
        manager.registerEvents(new BountyClaim(this), this);
        if (getConfig().getBoolean("combat.enabled")) {
            manager.registerEvents(new CombatTag(this), this);
            manager.registerEvents(new CombatCommands(this), this);
        }
        manager.registerEvents(new FireMageAbility(this), this);
    }

    public void registerScoreboard() {
        this.scoreboard = new PlayerScoreboard(this);
    }

    public void registerRemoveEffects() {
        this.removeEffects = new RemoveEffects();
    }

    public void registerKits() {
        this.kits = new Kits(this);
    }

    public void loadPlayerData() {
        // The data store is set up, saved, then reloaded before any listener that needs it handles
        // an event.
        playerdata = new PlayerData();
        playerdata.setupKitPvPData();
        playerdata.saveKitPvPPlayerData();
        playerdata.reloadKitPvPData();
    }

    public void bountycooldownrunnable() {
        // Runs every 2 ticks, so each run takes 0.1 seconds off the cooldown
        new BukkitRunnable() {

            public void run() {
                if (bountycooldown.isEmpty()) {
                    return;
                }
                // The loop goes over online players, so a player who is offline keeps their
                // remaining cooldown unchanged until they come back.
                for (Player player : Bukkit.getOnlinePlayers()) {
                    if (bountycooldown.containsKey(player)) {
                        double timeleft = bountycooldown.get(player);
                        bountycooldown.put(player, timeleft - 0.1);
                        double newtimeleft = bountycooldown.get(player);
                        // Subtracting 0.1 again and again is inexact, so the test is <= 0 rather
                        // than equality. For example, a 3.0 cooldown ends after about 30 runs,
                        // which is 3 seconds.
                        if (newtimeleft <= 0.0) {
                            bountycooldown.remove(player);
                            player.sendMessage(ChatColor.GREEN + "You bounty cooldown has expired!");
                        }
                    }
                }
            }
        }.runTaskTimer(this, 0L, 2L);
    }

    public void combattimerrunnable() {
        // Runs every 2 ticks, so each run takes 0.1 seconds off the combat timer
        new BukkitRunnable() {

            public void run() {
                if (combat.isEmpty()) {
                    return;
                }
                for (Player player : Bukkit.getOnlinePlayers()) {
                    if (combat.containsKey(player)) {
                        double timeleft = combat.get(player);
                        combat.put(player, timeleft - 0.1);
                        double newtimeleft = combat.get(player);
                        // The sidebar is redrawn on every run so that the combat time it shows
                        // stays current. It is redrawn again after removal so the tag disappears.
                        scoreboard.scoreboard(player);
                        if (newtimeleft <= 0.0) {
                            combat.remove(player);
                            player.sendMessage(ChatColor.GREEN + "You are now out of combat!");
                            scoreboard.scoreboard(player);
                        }
                    }
                }
            }
        }.runTaskTimer(this, 0L, 2L);
    }

    public void scoreboardrunnable() {
        // The delay is read in seconds and multiplied by 20 ticks per second, so a value of 5
        // schedules a run every 100 ticks. A value of -1 disables the refresh task.
        int refreshrate = getConfig().getInt("scoreboard.refresh-delay");
        if (refreshrate == -1) {
            return;
        }
        new BukkitRunnable() {

            public void run() {
                // With nobody online, the run does nothing until the next period.
                if (Bukkit.getServer().getOnlinePlayers().size() == 0) {
                    return;
                }
                for (Player player : Bukkit.getOnlinePlayers()) {
                    scoreboard.scoreboard(player);
                }
            }
        }.runTaskTimer(this, 0L, 20 * refreshrate);
    }
}
