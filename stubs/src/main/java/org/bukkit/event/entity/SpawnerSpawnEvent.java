// Stand-in for Bukkit's SpawnerSpawnEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Lacks Bukkit's getSpawner and cancelling.
 */
public class SpawnerSpawnEvent {
    private final Entity entity;

    public SpawnerSpawnEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }
}
