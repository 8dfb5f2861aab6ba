/*
 * Holds the YAML tree keyed by player UUID in a public field that listeners read and change
 * directly, and moves it to and from playerdata.yml. setupKitPvPData must run before any access,
 * because until then the field is null. Changes live only in memory until saveKitPvPPlayerData
 * writes the whole tree.
 */
package nordabex.souppvp.data;

import java.io.File;
import java.io.IOException;

import nordabex.souppvp.main.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Keeps every player's name, coins and bounty in playerdata.yml in the plugin's data folder.
 */
public class PlayerData {

    public FileConfiguration playerdata;
    /**
     * Resolved when the object is built, so Main must already be loaded as the plugin by then.
     */
    private File file = new File(JavaPlugin.getPlugin(Main.class).getDataFolder(), "playerdata.yml");

    public void setupKitPvPData() {
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        playerdata = YamlConfiguration.loadConfiguration(file);
    }

    public void saveKitPvPPlayerData() {
        try {
            playerdata.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void reloadKitPvPData() {
        playerdata = YamlConfiguration.loadConfiguration(file);
    }
}
