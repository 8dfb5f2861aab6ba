/*
 * Drives the plugin through the stub server's console lines and matches the captured output with
 * regular expressions. In those lines, "Name /cmd" runs a command as that player, "/cmd" runs it
 * as the console, and "hit A B n" has A deal n damage to B. Alice and Bob join before each test,
 * so both already have data entries.
 */
package nordabex.souppvp;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.regex.Pattern;
import nordabex.souppvp.main.Main;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class SoupPvPTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @Before
    public void start() {
        server = new Server(folder.getRoot(), new PrintStream(out, true));
        server.line("join Alice");
        server.line("join Bob");
    }

    /**
     * Clears earlier output first, so each pattern sees only what these lines print. DOTALL lets
     * .* cross lines; without MULTILINE, ^ and $ anchor to that whole output.
     */
    private void expect(String pattern, String... lines) {
        out.reset();
        for (String line : lines) {
            server.line(line);
        }
        assertTrue(out.toString(), Pattern.compile(pattern, Pattern.DOTALL).matcher(out.toString()).find());
    }

    private Path file(String name) {
        return folder.getRoot().toPath().resolve("plugins/SoupPvP/" + name);
    }

    private String data() throws IOException {
        return Files.readString(file("playerdata.yml"));
    }

    /**
     * Changes only the in-memory data tree, so the plugin's next read sees the value while
     * playerdata.yml does not.
     */
    private void set(String name, String key, double value) {
        ((Main) server.plugin).playerdata.playerdata.set(server.getOfflinePlayer(name).getUniqueId() + "." + key, value);
    }

    @Test
    public void startReloadAndStop() {
        assertTrue(Files.exists(file("config.yml")) && Files.exists(file("playerdata.yml")));
        expect("Alice] Automatically refreshed.*sidebar: SoupPvP", "reload", "show Alice");
        server.plugin.onDisable();
        expect("sidebar: none", "show Alice");
    }

    @Test
    public void firstJoinAndKillReward() throws Exception {
        // A join writes only the name; no coins key exists before the first kill.
        assertTrue(data().contains("name: Alice") && !data().contains("coins"));
        expect("Alice] You killed Bob and earned 100 Coins!", "hit Alice Bob 20");
        assertTrue(data().contains("coins: 100.0"));
    }

    @Test
    public void bountyView() {
        expect("view \\(player\\)\n.*Carl has not joined before.\n.*This player does not have a bounty!",
                "Alice /bounty view", "Alice /bounty view Carl", "Alice /bounty view Bob");
        set("Bob", "bounty", 12500.5);
        expect("bounty of 12,500.5 Coins", "Alice /bounty view Bob");
    }

    @Test
    public void bountySetAndCooldown() throws Exception {
        set("Alice", "coins", 350);
        // With 350 coins, 99 is refused as too small, 400 as more than the balance, and 200 is
        // accepted, leaving 150.
        expect("at least.*not have enough.*Broadcast] Alice has set a bounty of 200.*Bob] Total Bounty: 200",
                "Alice /bounty set Bob 99", "Alice /bounty set Bob 400", "Alice /bounty set Bob 200");
        expect("^\\[Alice] You must wait 30 seconds", "Alice /bounty set Bob 150");
        expect("Alice] You bounty cooldown has expired!", "tick 610");
        expect("Bob] Total Bounty: 350", "Alice /bounty set Bob 150");
        // 350 - 200 - 150 leaves exactly 0.0 coins.
        assertTrue(data().contains("coins: 0.0"));
    }

    @Test
    public void bountyClaim() throws Exception {
        set("Bob", "bounty", 1500);
        // The trailing $ means nothing follows the kill message in this step; the claim is
        // expected one tick later.
        expect("You killed Bob[^\n]*\n$", "hit Alice Bob 20");
        expect("Broadcast] Alice has claimed the bounty of 1,500 Coins on Bob!.*title: BOUNTY CLAIMED", "tick 1");
        // 1600.0 is the 100 kill reward plus the 1500 bounty.
        assertTrue(data().contains("coins: 1600.0") && !data().contains("bounty"));
    }

    @Test
    public void combatTagAndSidebar() {
        expect("sidebar: SoupPvP \\| Coins: 0\n", "show Alice");
        // Only the first hit tags both players; the trailing $ shows the second hit prints
        // nothing.
        expect("^\\[Bob] You are now in combat!\n\\[Alice] You are now in combat!\n$", "hit Alice Bob 1", "hit Alice Bob 1");
        expect("Coins: 0 \\| Combat: 9\n", "tick 20", "show Alice");
        // At 210 ticks in total, the test expects combat over and the Combat line gone.
        expect("Alice] You are now out of combat!.*Coins: 0\n", "tick 190", "show Alice");
    }

    @Test
    public void toggleScoreboard() {
        expect("sidebar: none", "Alice /togglescoreboard", "show Alice");
        expect("sidebar: SoupPvP", "Alice /togglescoreboard", "show Alice");
    }

    @Test
    public void combatTimerAndBlockedCommands() {
        expect("Alice] You are not in combat.", "Alice /combattimer");
        expect("for 9.7 more seconds.*may not use", "hit Bob Alice 1", "tick 5", "Alice /combattimer", "Alice /spawn");
        expect("Alice] Unknown command.", "tick 200", "Alice /spawn");
    }

    @Test
    public void combatLog() throws Exception {
        server.line("hit Alice Bob 1");
        set("Bob", "bounty", 200);
        expect("Bob has logged out while in combat.*You claimed the bounty", "quit Bob", "tick 1");
        // 300.0 is the 200 bounty plus the 100 a kill pays, so a combat log-out is expected to pay
        // like a kill.
        assertTrue(data().contains("coins: 300.0"));
    }

    @Test
    public void buildMode() {
        expect("^break cancelled\nplace cancelled", "break Alice", "place Alice");
        expect("break not cancelled\nplace not cancelled", "Alice /buildmode", "break Alice", "place Alice");
        expect("break cancelled", "Alice /buildmode", "break Alice");
    }

    @Test
    public void reloadConfig() throws Exception {
        // "Fighting, 10" in the output shows that /reloadconfig made the plugin read the rewritten
        // file.
        Files.writeString(file("config.yml"), Files.readString(file("config.yml")).replace("You are in combat for", "Fighting,"));
        expect("CONSOLE] The config has been reloaded.\n.*Alice] Fighting, 10 more", "hit Bob Alice 1",
                "/reloadconfig", "Alice /combattimer");
    }

    @Test
    public void kits() {
        expect("inventory: 0 CHEST\n", "show Alice");
        expect("Alice] opens Kits: 0 DIAMOND_SWORD, 1 BLAZE_ROD", "use Alice 0");
        // Fire Mage fills 36 slots: the sword and rod in 0 and 1, and soup in 2 through 35.
        expect("\\[FIRE_RESISTANCE].*0 STONE_SWORD, 1 BLAZE_ROD, 2 MUSHROOM_SOUP.*35 MUSHROOM_SOUP\n", "click Alice 1", "show Alice");
        // The empty effect list shows giveKit stripped fire resistance.
        expect("\\[].*0 DIAMOND_SWORD, 1 MUSHROOM_SOUP", "Alice /givekitselector", "use Alice 0", "click Alice 0", "show Alice");
        expect("CONSOLE] You may not do this.", "/givekitselector");
    }

    @Test
    public void fireMageAbility() {
        // Bob shows 0 fire ticks after a stone-sword hit and 100 after Alice holds the rod in slot
        // 1.
        expect("fire ticks 0,.*fire ticks 100,", "use Alice 0", "click Alice 1", "hit Alice Bob 1", "show Bob", "use Alice 1",
                "hit Alice Bob 1", "show Bob");
    }

    @Test
    public void soupHeals() {
        // The hit leaves Alice at 10, and soup raises her to 17, so the configured soup-heal is
        // expected to be 7.
        expect("health 17.0.*1 BOWL, 2 MUSHROOM_SOUP", "use Alice 0", "click Alice 0", "hit Bob Alice 10",
                "use Alice 1", "show Alice");
        // From 16, the slot 2 soup would give 23 and is capped at 20; slot 3 stays soup because
        // full health skips healing.
        expect("health 20.0.*2 BOWL, 3 MUSHROOM_SOUP", "hit Bob Alice 1", "use Alice 2", "use Alice 3", "show Alice");
    }

    @Test
    public void noDropsNoHunger() {
        expect("^drop cancelled\nhunger cancelled\n$", "drop Alice 0", "hunger Alice");
    }
}
