// Stand-in for the Bukkit API, not the real one: only what RezPlug calls (see README).
package org.bukkit.scoreboard;

public class ScoreboardManager {

    public Scoreboard getNewScoreboard() {
        return new Scoreboard();
    }
}
