// Stand-in for the Bukkit API, not the real one: only what RezPlug calls (see README).
package org.bukkit.command;

/** A player or the console. Every message received is printed with the sender's name. */
public interface CommandSender {

    String getName();

    default void sendMessage(String message) {
        System.out.println("[" + getName() + "] " + message);
    }
}
