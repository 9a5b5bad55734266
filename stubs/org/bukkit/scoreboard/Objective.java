// Stand-in for the Bukkit API, not the real one: only what RezPlug calls (see README).
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {

    private final Map<String, Score> scores = new LinkedHashMap<>();
    private DisplaySlot displaySlot;
    private String displayName;

    public DisplaySlot getDisplaySlot() {
        return displaySlot;
    }

    public void setDisplaySlot(DisplaySlot displaySlot) {
        this.displaySlot = displaySlot;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Score getScore(String entry) {
        return scores.computeIfAbsent(entry, key -> new Score());
    }

    /** The title, then the entries, highest score first. */
    @Override
    public String toString() {
        List<Map.Entry<String, Score>> lines = new ArrayList<>(scores.entrySet());
        lines.sort((a, b) -> b.getValue().getScore() - a.getValue().getScore());
        StringBuilder text = new StringBuilder(displayName);
        for (Map.Entry<String, Score> line : lines) {
            text.append('\n').append(line.getKey());
        }
        return text.toString();
    }
}
