// Stand-in for Bukkit's EntityType, with vanilla max health.
package org.bukkit.entity;

public enum EntityType {
    ZOMBIE(20), SPIDER(16), PIG(10), MINECART(0);

    final double maxHealth;

    EntityType(double maxHealth) {
        this.maxHealth = maxHealth;
    }

    public boolean isAlive() {
        return maxHealth > 0;
    }
}
