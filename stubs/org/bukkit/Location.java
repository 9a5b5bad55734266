// Stand-in for the Bukkit API, not the real one: only what RezPlug calls (see README).
package org.bukkit;

public class Location {

    private final World world;
    private final double x, y, z;

    /** Yaw and pitch are not kept. */
    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() {
        return (world == null ? "null" : world.getName()) + " " + x + " " + y + " " + z;
    }
}
