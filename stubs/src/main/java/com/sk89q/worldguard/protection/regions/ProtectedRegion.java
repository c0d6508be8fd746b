// Stand-in for WorldGuard's ProtectedRegion, a cuboid.
package com.sk89q.worldguard.protection.regions;

public class ProtectedRegion {
    private final String id;
    private final int[] corners;

    /**
     * Expects min x,y,z then max x,y,z; WorldGuard's cuboid sorts its two corners itself.
     */
    public ProtectedRegion(String id, int[] corners) {
        this.id = id;
        this.corners = corners;
    }

    public String getId() {
        return id;
    }

    public boolean contains(int x, int y, int z) {
        return x >= corners[0] && y >= corners[1] && z >= corners[2] && x <= corners[3] && y <= corners[4] && z <= corners[5];
    }
}
