// Stand-in for the Bukkit server and its console.
package org.bukkit;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.SpawnerSpawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.PluginManager;

/**
 * Bukkit's Server is an interface; this one is built directly and is itself the op console.
 */
public class Server extends CommandSender {
    private final PluginManager pluginManager;
    private final WorldGuardPlugin worldGuard = new WorldGuardPlugin();
    private final World world = new World();
    private final World nether = new World();
    private final Player player = new Player(world);

    public Server(File pluginsFolder) {
        super("", true);
        Bukkit.server = this;
        pluginManager = new PluginManager(this, pluginsFolder);
        pluginManager.enable(worldGuard, "WorldGuard");
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        for (String plugin : args) {
            server.getPluginManager().loadPlugin(new File(plugin));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            server.run(line);
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Not in Bukkit: runs one script line as a game action or, failing those words, as a command,
     * sent by the player when it starts with a slash, and prints any exception as Error.
     */
    public void run(String line) {
        String[] words = line.split(" ");
        try {
            switch (words[0]) {
                case "spawn", "spawner" -> {
                    EntityType type = EntityType.valueOf(words[1]);
                    Entity entity = type.isAlive() ? new LivingEntity(type) : new Entity(type);
                    pluginManager.callEvent(words[0].equals("spawn") ? new CreatureSpawnEvent((LivingEntity) entity) : new SpawnerSpawnEvent(entity));
                    sendMessage(type + (entity instanceof LivingEntity living ? " health " + living.getHealth() + "/" + living.getMaxHealth() : " spawned"));
                }
                case "region" -> worldGuard.getRegionManager(world).addRegion(
                        new ProtectedRegion(words[1], Arrays.stream(words, 2, 8).mapToInt(Integer::parseInt).toArray()));
                case "tp" -> {
                    double[] to = Arrays.stream(words, 1, 4).mapToDouble(Double::parseDouble).toArray();
                    PlayerTeleportEvent event = new PlayerTeleportEvent(player, new Location(words.length > 4 ? nether : world, to[0], to[1], to[2]));
                    pluginManager.callEvent(event);
                    sendMessage(event.isCancelled() ? "teleport cancelled" : "teleported");
                }
                case "op", "deop" -> player.setOp(words[0].equals("op"));
                case "perm" -> player.addPermission(words[1]);
                default -> pluginManager.dispatchCommand(line.startsWith("/") ? player : this, line.replaceFirst("^/", ""));
            }
        } catch (Exception e) {
            sendMessage("Error: " + e);
        }
    }
}
