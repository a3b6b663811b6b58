/*
 * Stand-in for Bukkit's Location: where a player stands, on the ground's two axes.
 */
package org.bukkit;

public class Location {
    private final double x;
    private final double z;

    /**
     * Only x and z, unlike Bukkit, whose Location also has a world and y.
     */
    public Location(double x, double z) {
        this.x = x;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getZ() {
        return z;
    }
}
