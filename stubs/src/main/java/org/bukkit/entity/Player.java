// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private final World world;
    private final Set<String> permissions = new HashSet<>();

    public Player(World world) {
        super("[player] ", false);
        this.world = world;
    }

    public World getWorld() {
        return world;
    }

    /**
     * Op passes every node here; in Bukkit op does not grant a node whose default is false.
     */
    public boolean hasPermission(String node) {
        return isOp() || permissions.contains(node);
    }

    public void addPermission(String node) {
        permissions.add(node);
    }
}
