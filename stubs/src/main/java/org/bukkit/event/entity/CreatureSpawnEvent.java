// Stand-in for Bukkit's CreatureSpawnEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

/**
 * Has no spawn reason or cancel flag, both of which Bukkit's event has.
 */
public class CreatureSpawnEvent {
    private final LivingEntity entity;

    public CreatureSpawnEvent(LivingEntity entity) {
        this.entity = entity;
    }

    public LivingEntity getEntity() {
        return entity;
    }
}
