/*
 * Runs the MobBuff plugin under the stub server from console script lines and checks its output
 * and the config.yml it writes. Each run builds a fresh server on the same temporary folder, so a
 * later run reads the config the earlier one saved.
 */
package me.ralvira.com;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.Arrays;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MobBuffTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Stub senders print to System.out, so it is captured for the result.
     */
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

    @Test
    public void unseenTypesAreRecorded() throws Exception {
        File config = new File(folder.getRoot(), "MobBuff/config.yml");
        String printed = run("spawn ZOMBIE", "spawner MINECART");
        // LogMobs starts true, so the unseen ZOMBIE is announced; MINECART is not alive, so it is
        // not stored.
        assertTrue(printed.startsWith("[MobBuff] Added ZOMBIE") && printed.endsWith("health 20.0/20.0\nMINECART spawned\n"));
        assertEquals("{LogMobs=true, ZOMBIE=20}", YamlConfiguration.loadConfiguration(config).getValues(true).toString());

        // With LogMobs false nothing is announced, yet types first seen through either event kind
        // are still stored at their default health.
        Files.writeString(config.toPath(), "LogMobs: false\n");
        assertEquals("PIG health 10.0/10.0\nSPIDER health 16.0/16.0\n", run("spawn PIG", "spawner SPIDER"));
        assertEquals("{PIG=10, SPIDER=16, LogMobs=false}", YamlConfiguration.loadConfiguration(config).getValues(true).toString());
    }

    @Test
    public void configuredHealthIsApplied() throws Exception {
        folder.newFolder("MobBuff");
        Files.writeString(folder.newFile("MobBuff/config.yml").toPath(), "ZOMBIE: 40\nPIG: 4\n");
        // 40 exceeds ZOMBIE's default 20 and 4 is under PIG's 10, so raising and lowering are both
        // covered.
        assertEquals("ZOMBIE health 40.0/40.0\nZOMBIE health 40.0/40.0\nPIG health 4.0/4.0\nPIG health 4.0/4.0\n",
                run("spawn ZOMBIE", "spawner ZOMBIE", "spawn PIG", "spawner PIG"));
    }
}
