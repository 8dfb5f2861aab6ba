package nordabex.souppvp.other;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

/**
 * Takes every potion effect off a player.
 */
public class RemoveEffects {

    public void removeEffects(Player player) {
        // One removal by type per active effect.
        for (PotionEffect effect : player.getActivePotionEffects()) {
            player.removePotionEffect(effect.getType());
        }
    }
}
