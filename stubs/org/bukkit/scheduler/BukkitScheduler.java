// Stand-in for the Bukkit API, not the real one: only what RezPlug calls (see README).
package org.bukkit.scheduler;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.Plugin;

/** Runs the plug-in's tasks later, one at a time on its own thread; a tick is 50 ms. */
public class BukkitScheduler extends ScheduledThreadPoolExecutor {

    public BukkitScheduler() {
        super(1);
    }

    public void runTaskLater(Plugin plugin, Runnable task, long delay) {
        schedule(task, delay * 50, TimeUnit.MILLISECONDS);
    }
}
