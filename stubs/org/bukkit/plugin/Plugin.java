// Stand-in for the Bukkit API, not the real one: only what RezPlug calls (see README).
package org.bukkit.plugin;

public interface Plugin {
}
