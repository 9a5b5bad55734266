// Stand-in for the Bukkit API, not the real one: only what RezPlug calls (see README).
package org.bukkit.command;

/** A command of the plug-in's plugin.yml (a PluginCommand on a real server). */
public class Command {

    private final String name;
    private final String usage;
    private CommandExecutor executor;

    public Command(String name, String usage) {
        this.name = name;
        this.usage = usage;
    }

    public String getName() {
        return name;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the executor; when it returns false the usage is sent, as a server does. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        try {
            if (!executor.onCommand(sender, this, label, args)) {
                sender.sendMessage(usage.replace("<command>", label));
            }
        } catch (RuntimeException exception) {
            sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
            exception.printStackTrace();
        }
        return true;
    }
}
