/*
 * Tests the NoTeleportArea plugin's /ntpr command and teleport blocking by feeding script lines to
 * the stub server. Stored region names outlive each run in config.yml, but WorldGuard regions live
 * in one run's server only, so later runs define them again.
 */
package me.ralvira.com;

import static org.junit.Assert.*;

import java.io.*;
import java.util.Arrays;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class NoTeleportAreaTest {
    /**
     * Cuboid 0..10 by 60..70 by 0..10; the teleport target 5,65,5 lies inside it.
     */
    private static final String SPAWN = "region spawn 0 60 0 10 70 10";
    /**
     * The stub command prints this whenever onCommand returns false.
     */
    private static final String USAGE = "/ntpr add|remove <region>\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        Server server = new Server(folder.getRoot());
        server.getPluginManager().loadPlugin(new File("target/classes"));
        Arrays.stream(lines).forEach(server::run);
        System.setOut(out);
        return printed.toString("UTF-8");
    }

    private Object regions() {
        return YamlConfiguration.loadConfiguration(new File(folder.getRoot(), "NoTeleportArea/config.yml")).getValues(true).keySet();
    }

    @Test
    public void commandNeedsOpAndShowsHelp() throws Exception {
        // A non-op player, whose lines carry the [player] prefix, gets only the usage.
        assertEquals("[player] " + USAGE, run("/ntpr"));
        String help = run("op", "/ntpr", "/ntpr add");
        assertTrue(help.matches("(?s).*Commands.*Commands.*") && !help.contains(USAGE));
    }

    @Test
    public void addAndRemoveKeepStoredRegions() throws Exception {
        // Only spawn gets stored; the console's add of home, lacking the slash, just gets the
        // usage.
        String printed = run(SPAWN, "region home 20 60 20 30 70 30", "op",
                "/ntpr add nowhere", "/ntpr add spawn", "/ntpr add spawn", "ntpr add home");
        assertTrue(printed.matches("(?s).*does not exist.*successfully added.*Already contains this region.*") && printed.endsWith("\n" + USAGE));
        assertEquals("[Prefix, Region, Region.spawn]", regions().toString());

        // This run defines no WorldGuard region, yet spawn is still removed from the config.
        printed = run("/ntpr remove spawn", "op", "/ntpr remove spawn", "ntpr remove spawn");
        assertTrue(printed.matches("(?s)\\[player] /.*Removed the region.*Could not remove.*"));
        assertEquals("[Prefix, Region]", regions().toString());
    }

    @Test
    public void teleportsIntoStoredRegionsAreBlocked() throws Exception {
        run("region home 0 0 0 1 1 1", SPAWN, "op", "/ntpr add home", "/ntpr add spawn");
        // Inside spawn the teleport is cancelled; at x 50, or in the nether world, which has no
        // regions, it goes through.
        assertTrue(run(SPAWN, "tp 5 65 5", "tp 50 65 5", "tp 5 65 5 nether").endsWith("region!\nteleport cancelled\nteleported\nteleported\n"));
        String bypassed = "You bypassed no teleport region.\nteleported\n";
        // Op alone, or the ntpr.bypass node alone, lets the player through with a notice.
        assertTrue(run(SPAWN, "op", "tp 5 65 5").endsWith(bypassed) && run(SPAWN, "perm ntpr.bypass", "tp 5 65 5").endsWith(bypassed));
        // After the console removes spawn from the stored list, the same teleport goes through
        // although the region is still defined.
        assertTrue(run(SPAWN, "ntpr remove spawn", "tp 5 65 5").endsWith("spawn§r'\nteleported\n"));
    }
}
