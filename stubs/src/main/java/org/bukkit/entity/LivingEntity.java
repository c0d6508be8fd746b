// Stand-in for Bukkit's LivingEntity.
package org.bukkit.entity;

public class LivingEntity extends Entity {
    private double maxHealth;
    private double health;

    public LivingEntity(EntityType type) {
        super(type);
        maxHealth = health = type.maxHealth;
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        if (health < 0 || health > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth);
        }
        this.health = health;
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    public void setMaxHealth(double maxHealth) {
        // No positive-value check here, unlike Bukkit, which rejects non-positive values.
        this.maxHealth = maxHealth;
        health = Math.min(health, maxHealth);
    }
}
