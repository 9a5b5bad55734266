// Stand-in for the Bukkit API, not the real one: only what RezPlug calls (see README).
package org.bukkit;

public class World {

    private final String name;

    World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
