// Stand-in for WorldGuard's RegionManager.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import java.util.HashMap;
import java.util.Map;

public class RegionManager {
    private final Map<String, ProtectedRegion> regions = new HashMap<>();

    /**
     * Lookup is case-sensitive here; WorldGuard matches region IDs ignoring case.
     */
    public ProtectedRegion getRegion(String id) {
        return regions.get(id);
    }

    public void addRegion(ProtectedRegion region) {
        regions.put(region.getId(), region);
    }
}
