package me.ralvira.com;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class NoTeleportArea extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        // register this class as an event listener.
        getServer().getPluginManager().registerEvents(this, this);
        // copy default values into the config.
        getConfig().options().copyDefaults(true);
        // save the config.
        saveConfig();
        // add default values anyways
        getConfig().addDefault("Prefix", "§dNoTeleportRegion §8➠");
        // save default values
        saveConfig();
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("ntpr")) {
            String prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix")); // fixes prefix color coding
            // Returning false makes the server show the command's usage text.
            if(!sender.isOp()) { // only gives rights to op.
                return false;
            }
            if(args.length <= 1) { // shows the help if fewer than two arguments are given.
                sender.sendMessage("§5§m§l---------------------------------"); // padding
                sender.sendMessage("§fv0.1  §dNoTeleportRegion §fDeveloped by §7§oplugindev.");
                sender.sendMessage("§f"); // padding (invisible)
                sender.sendMessage("§7§oCommands");
                sender.sendMessage("§d/§fntpr add Region ");
                sender.sendMessage("§d/§fntpr remove Region");
                sender.sendMessage("§5§m§l---------------------------------");
                return true; // return true, else the usage message is shown
            }
            if(args[0].equalsIgnoreCase("add")) { // grabs what they set after /ntpr add
                // Safe to index, since the help branch above returns whenever fewer than two
                // arguments are given.
                String newRegion = args[1];
                // Only players can add a region, because the lookup needs their world; other
                // senders fall through to return false.
                if(sender instanceof Player) {
                    Player player = (Player) sender;
                    ProtectedRegion region = getWorldGuard().getRegionManager(player.getWorld()).getRegion(newRegion); // look up the region by name in the player's world.
                     if(region == null) { // if region is null.
                        player.sendMessage(prefix + " §7That region either does not exist, you are not in the same world as the region, or both.");
                        return false;
                     } else if(getConfig().contains("Region." + newRegion)) { // if the region already exists. (you can't have duplicates here.)
                        player.sendMessage(prefix + " §7Already contains this region.");
                        return false;
                    } else {
                         player.sendMessage(prefix + " §7You successfully added the region §f'§d" + newRegion + "§r'");
                         if(!getConfig().isConfigurationSection("Region")) {
                             getConfig().createSection("Region");
                         }
                         // An empty section is enough, because the key's presence marks the region
                         // and onTeleport reads only the key names.
                         getConfig().createSection("Region." + newRegion);
                         saveConfig();
                         return true;
                     }

                }
            }
            // Removal needs no world, so the console can use it as well.
            if(args[0].equalsIgnoreCase("remove")) {    // remove region
                String removedRegion = args[1];         // grab the second argument after "remove"
                if(getConfig().contains("Region." + removedRegion)) {  // if the region exist
                    getConfig().set("Region." + removedRegion, null);  // setting the path to null removes the entry.
                    saveConfig();
                    sender.sendMessage(prefix + " §7Removed the region §f'§d" + removedRegion + "§r'");
                    return true;
                } else {
                    sender.sendMessage(prefix + " §7Could not remove the region name §f'§d" + removedRegion + "§f'. §7(COULD_NOT_FIND_IN_CONFIG)");
                }

            }
        }
        return false;
    }

    @EventHandler
    public void onTeleport(PlayerTeleportEvent event) {
        Player player = event.getPlayer();
        String prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix"));
        if(!getConfig().isConfigurationSection("Region")) { // no regions stored yet.
            return;
        }
        // Each stored region is an empty section, so its keys are just the region names.
        for(String regionName : getConfig().getConfigurationSection("Region").getKeys(true)) { // every region name stored in the config.
            // The region is looked up in the world the player teleports to.
            ProtectedRegion region = getWorldGuard().getRegionManager(event.getTo().getWorld()).getRegion(regionName);
            if(region == null) {
                continue;
            }

            // Op or the permission skips every remaining check for a teleport into the region.
            if((player.isOp() || player.hasPermission("ntpr.bypass")) && region.contains(event.getTo().getBlockX(), event.getTo().getBlockY(), event.getTo().getBlockZ())) {
                event.getPlayer().sendMessage(prefix + " §7You bypassed no teleport region.");
                return;
            }
            // Only the destination block is tested; the starting position does not matter.
            if(region.contains(event.getTo().getBlockX(), event.getTo().getBlockY(), event.getTo().getBlockZ())) {
                event.getPlayer().sendMessage(prefix + " §7You cannot teleport to that region!");
                // Cancelling keeps the player where they were.
                event.setCancelled(true);

            }
        }

    }

    /**
     * Returns the loaded WorldGuard plugin, or null if it is not available.
     */
    private WorldGuardPlugin getWorldGuard() {
        Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("WorldGuard");
        // The type check rejects a different plugin registered under the name WorldGuard.
        if(plugin == null || !(plugin instanceof WorldGuardPlugin)){
            return null;
        }
        return (WorldGuardPlugin) plugin;
    }

}
