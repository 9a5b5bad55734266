/*
 * Enables the plugin. It writes the bundled default config if none exists, registers the join
 * listener and the world-menu click listener, and binds each command name to its executor. It then
 * starts a background timer that asks the update checker for the published version every ten
 * minutes and logs whether it matches the plugin's own version. The console prints only report
 * progress. The join listener receives this instance so it can read the config later, and the
 * timer is kept in a field so onDisable can cancel it.
 */
package fr.selriro.rezhurplugin;

import fr.selriro.rezhurplugin.commands.CommandAbout;
import fr.selriro.rezhurplugin.commands.CommandDiscord;
import fr.selriro.rezhurplugin.commands.CommandGroupSocial;
import fr.selriro.rezhurplugin.commands.CommandSB;
import fr.selriro.rezhurplugin.commands.CommandreloadConfig;
import fr.selriro.rezhurplugin.commands.menu.world.CommandWorld;
import fr.selriro.rezhurplugin.commands.menu.world.EventMenuWorld;
import fr.selriro.rezhurplugin.commands.staff.CommandAlert;
import fr.selriro.rezhurplugin.commands.staff.CommandClose;
import fr.selriro.rezhurplugin.commands.staff.CommandCountdown;
import fr.selriro.rezhurplugin.commands.staff.CommandKillMonsters;
import fr.selriro.rezhurplugin.commands.staff.CommandUpdate;

import java.util.Timer;
import java.util.TimerTask;
import java.util.function.Consumer;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable() {

        System.out.println("[RezPlug] Initialising plugin...");

        System.out.println("[RezPlug] Loading config");

        // Copies the bundled config.yml into the data folder only when no file exists there yet,
        // so the join listener's spawn and name keys have values to read; an existing file is left
        // untouched.
        this.saveDefaultConfig();

        //Fin de la configuration

        System.out.println("[RezPlug] Config loaded !");

        System.out.println("[RezPlug] [EventManager] Loading event with file 'RezPluginListeners'");
        System.out.println("[RezPlug] [EventManager] Laoding event PlayerJoinEvent");

        // The listener gets this instance so that it reads the config at each join rather than
        // once now.
        this.getServer().getPluginManager().registerEvents(new RezPluginListeners(this), this);

        System.out.println("[RezPlug] [EventManager] Loading event with file 'EventMenuWorld'");
        this.getServer().getPluginManager().registerEvents(new EventMenuWorld(), this);

        // Fin du chargement des events
        System.out.println("[RezPlug] [EventManager] Event loaded !");
        //DEBUT CHARGEMENT INVENTORY
        System.out.println("[RezPlug] [InventoryManager] Loading inventory...");

        //PREMIERE INVENTAIRE
        System.out.println("[RezPlug] [InventoryManager] Loading inventory world");
        System.out.println("[RezPlug] [InventoryManager] inventory world loaded");

        //FIN CHARGEMENT INVENTORY
        System.out.println("[RezPlug] [InventoryManager] Inventory loaded !");
        // DEBUT CHARGEMENT COMMANDES
        System.out.println("[RezPlug] [CommandManager] Loading commands...");

        // COMMANDE 1
        System.out.println("[RezPlug] [CommandManager] Loading command /reloadconfig");
        // getCommand returns null for a name not declared in plugin.yml, so each name bound here
        // must be declared there or setExecutor fails during enable.
        this.getCommand("reloadconfig").setExecutor(new CommandreloadConfig(this));

        // COMMANDE 2
        System.out.println("[RezPlug] [CommandManager] Loading command /alert");
        this.getCommand("alert").setExecutor(new CommandAlert(this));

        System.out.println("[RezPlug] [CommandManager] Loading command /discord");
        this.getCommand("discord").setExecutor(new CommandDiscord());

        System.out.println("[RezPlug] [CommandManager] Loading command /countdown");
        this.getCommand("countdown").setExecutor(new CommandCountdown(this));

        System.out.println("[RezPlug] [CommandManager] Loading command killmonsters");
        this.getCommand("killmonsters").setExecutor(new CommandKillMonsters());

        System.out.println("[RezPlug] [CommandManager] Loading command /scoreboard");
        this.getCommand("scoreboard").setExecutor(new CommandSB());
        //COMMANDE CLOSE
        System.out.println("[RezPlug] [CommandManager] Loading command /close");
        this.getCommand("close").setExecutor(new CommandClose(this));
        System.out.println("[RezPlug] [CommandManager] Loading command /about");
        // Both names share one executor class, which picks its text from the command's registered
        // name.
        this.getCommand("about").setExecutor(new CommandAbout());
        System.out.println("[RezPlug] [CommandManager] Loading command /aboutrezhur");
        this.getCommand("aboutrezhur").setExecutor(new CommandAbout());
        System.out.println("[RezPlug] [CommandManager] Loading command /world (NEW)");
        System.out.println("[RezPlug] [InventoryManager] This command open an inventory.");
        this.getCommand("world").setExecutor(new CommandWorld());
        System.out.println("[RezPlug] [CommandManager] [COMMANDGROUP] Loading command group social networks");
        System.out.println("[RezPlug] [CommandManager] Loading 4 commands... (/tiktok, /dropingame, /disboard) (NEW)");
        // These are four instances of the same stateless executor; each answers only the command
        // name it is invoked under.
        this.getCommand("tiktok").setExecutor(new CommandGroupSocial());
        this.getCommand("dropingame").setExecutor(new CommandGroupSocial());
        this.getCommand("disboard").setExecutor(new CommandGroupSocial());
        this.getCommand("social").setExecutor(new CommandGroupSocial());

        // FIN DU CHARGEMENT DES COMMANDES
        System.out.println("[RezPlug] [CommandManager] Commands loaded !");
        //DEBUT DU CHARGEMENT DES PERMISSION
        System.out.println("[RezPlug] [PermissionManager] Loading permissions");

        //FIN DE L4INITIALISATION DES PERMISSIONS
        System.out.println("[RezPlug] [PermissionManager] Permissions loaded !");

        //FIN DE L'INITIALISATION
        System.out.println("[RezPlug] Plugin is ready !");

        getCommand("update").setExecutor(new CommandUpdate(this));

        // Kept as a final local so the anonymous timer task and the consumer below can reach it
        // from the timer thread.
        final Logger logger = getLogger();

//this will define were this will run
        updateTimer = new Timer();
//Checks the resource version on SpigotMC
        final UpdateChecker updateChecker = new UpdateChecker(this, RESOURCE_ID);
//This will return the plugin version
        final String pluginVersion = getDescription().getVersion();

//this will schedule a check every 10 minutes
        updateTimer.scheduleAtFixedRate(new TimerTask() {
            // Runs with no initial delay, then every UPDATE_DISPLAY_PERIOD seconds (10 minutes), on
            // the Timer's own thread rather than the server thread.
            @Override public void run() {
                // The comparison lives in the consumer given to getVersion, which passes it the
                // published version string.
                updateChecker.getVersion(new Consumer<String>() {//will check if there is a new version
                    @Override
                    public void accept(String string) {
                        // This is a case-insensitive exact match. A local 1.2 against a published
                        // 1.2 logs no update, while 1.2 against 1.3, or 1.3 against 1.2, both
                        // report one, because any difference counts as an update.
                        if (pluginVersion.equalsIgnoreCase(string)) {
                            logger.info("[Update Checker] Verifying for update");//if no update it will log this
                            logger.info("[Update Checker] No new version available");
                        } else {
                            logger.info("[Update Checker] Verifying for update");
//if there is a new update, it will notify you on console.
                            logger.info("[Update Checker] An update is available : https://www.spigotmc.org/resources/rezplug.89783");
                        }
                    }
                });
            }
        }, 0, UPDATE_DISPLAY_PERIOD * 1000);


        logger.info("La langue est maintenant en francais");

        logger.info("Merci d'avoir installe RezPlug");

        logger.info("Attention ce plugin est un plugin pour un serveur minecraft a la base !");

    }

    @Override
    public void onDisable() {
        saveDefaultConfig();
        // Stops the update checks; a reload enables a new instance with its own timer.
        if (updateTimer != null) {
            updateTimer.cancel();
        }
    }

    /**
     * Null until onEnable creates the timer; the null check in onDisable covers a disable that
     * arrives before that.
     */
    private Timer updateTimer;

    /**
     * Seconds between update checks, multiplied by 1000 for the Timer's millisecond period: 600 *
     * 1000 = 600000 ms, ten minutes.
     */
    private static final int UPDATE_DISPLAY_PERIOD = 600;
    /**
     * Identifies this plugin's resource to the update checker.
     */
    public static final int RESOURCE_ID = 89783; // resource id on spigotmc
}
