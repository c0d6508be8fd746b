package me.ralvira.com;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.SpawnerSpawnEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Listens to its own spawn events, setting each mob type's health from config.yml keyed by the
 * EntityType name, and adding unseen types with their own max health.
 */
public class MobBuff extends JavaPlugin implements Listener
{
    
    @Override
    public void onEnable()
    {
        //registers the event listeners
        getServer().getPluginManager().registerEvents(this, this);
        
        //copy's default config.yml
        this.getConfig().options().copyDefaults(true);
        // copyDefaults(true) is set first so every save also writes the added defaults to the
        // file.
        saveConfig();
        
        //adds default value
        //allows users to toggle printing to the log
        this.getConfig().addDefault("LogMobs", true);
        
        // Writes LogMobs, since it is added after the first save.
        saveConfig();
    }
    
    
    /**
     * setMaxHealth runs before setHealth because setHealth rejects values above the current max;
     * e.g. 40 set on a mob with max 20 would fail the other way round.
     */
    @EventHandler
    public void CreatureSpawnEvent(CreatureSpawnEvent event)
    {
        
        //retrieves entity information
        LivingEntity entity = event.getEntity();
        
        //if entity found in config.yml
        if(getConfig().contains(entity.getType().toString()))
        {
            //gets health value from config.yml
            int health = getConfig().getInt(entity.getType().toString());
            
            //sets the mob's max health
            entity.setMaxHealth(health);
            
            //sets the mob's current health
            entity.setHealth(health);
            
        }
        else //add entity to config.yml
        {
            //if enable console output
            if(getConfig().getBoolean("LogMobs"))
            {
                //outputs info to console
                System.out.println("[MobBuff] Added " + entity.getType() + " to the configuration file. [default health set as input]");
            }
            
            //gets mob's max health
            Integer initial = (int) entity.getMaxHealth();
            
            //adds the mob to the config.yml
            getConfig().addDefault(entity.getType().toString(), initial);
            
            // contains() also sees defaults, so later spawns of this type take the branch above;
            // the health is stored truncated to an int, e.g. 20.0 becomes 20.
            saveConfig();
        }
    }
    
    
    @EventHandler
    public void SpawnerSpawnEvent(SpawnerSpawnEvent event)
    {
        //retrieves entity information
        
        if(!(event.getEntity() instanceof LivingEntity))
            return;
        
        // Only living entities have health, so other spawner entities return above.
        LivingEntity entity = (LivingEntity) event.getEntity();
        
        
        //if entity found in config.yml
        if(getConfig().contains(entity.getType().toString()))
        {
            //gets health value from config.yml
            int health = getConfig().getInt(entity.getType().toString());
            
            //sets the mob's max health
            entity.setMaxHealth(health);
            
            //sets the mob's current health
            entity.setHealth(health);
            
        }
        else //add entity to config.yml
        {
            //if enable console output
            if(getConfig().getBoolean("LogMobs"))
            {
                //outputs info to console
                System.out.println("[MobBuff] Added " + entity.getType() + " to the configuration file. [default health set as input]");
            }
            
            //gets mob's max health
            Integer initial = (int) entity.getMaxHealth();
            
            //adds the mob to the config.yml
            getConfig().addDefault(entity.getType().toString(), initial);
            
            // Every new type rewrites the whole file.
            saveConfig();
        }
    }
}
