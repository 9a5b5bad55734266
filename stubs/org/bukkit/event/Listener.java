// Stand-in for the Bukkit API, not the real one: only what RezPlug calls (see README).
package org.bukkit.event;

public interface Listener {
}
