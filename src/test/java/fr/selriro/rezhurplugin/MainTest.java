/*
 * Drives the plug-in end to end: each test writes a config, builds a Server that enables the
 * plug-in, feeds it console lines and checks the text that players, the console and broadcasts
 * print. Standard output is swapped for an in-memory buffer before each test and put back after,
 * so assertions read the whole transcript of that one test. Output that can arrive later, such as
 * countdown ticks and update results, is waited for with await rather than checked at once.
 */
package fr.selriro.rezhurplugin;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the stand-in server, which enables Main as a Bukkit server does, and reads what it prints. */
class MainTest {

    /**
     * JUnit gives each test a fresh empty directory, used as the server root; the plug-in's data
     * folder is plugins/RezPlug beneath it.
     */
    @TempDir
    File root;
    /**
     * A new buffer per test, since JUnit builds a new test object for each test method.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /**
     * Taken when the object is built, before capture() replaces System.out, so restore() can put
     * the real stream back.
     */
    private final PrintStream standardOut = System.out;
    private Server server;

    @BeforeEach
    void capture() throws Exception {
        // Autoflush puts each println in the buffer at once, and UTF-8 lets the § colour codes
        // decode intact in output().
        System.setOut(new PrintStream(printed, true, "UTF-8"));
    }

    @AfterEach
    void restore() {
        // Without this, later tests and classes would keep printing into this test's buffer.
        System.setOut(standardOut);
    }

    private File config() {
        return new File(root, "plugins/RezPlug/config.yml");
    }

    /** Writes the shipped config.yml with each pair (old, new) replaced and the update site unreachable, then enables the plug-in. */
    private void start(String... replacements) throws Exception {
        // The shipped config is read from the source tree and its update URL pointed at port 9 on
        // loopback, so the startup update check does not go to the public site.
        String text = new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), UTF_8)
                .replace("https://api.spigotmc.org/legacy/update.php?resource=", "http://127.0.0.1:9/?resource=");
        // Arguments are taken in pairs: start("a", "b", "c", "d") replaces a with b, then c with
        // d; an odd count throws on the last, unpaired one.
        for (int i = 0; i < replacements.length; i += 2) {
            text = text.replace(replacements[i], replacements[i + 1]);
        }
        // The temp root starts empty and Files.write does not create parent folders.
        config().getParentFile().mkdirs();
        Files.write(config().toPath(), text.getBytes(UTF_8));
        // The file is written before the Server is built, so the plug-in finds it already there
        // when the constructor enables it.
        server = new Server(root);
    }

    private void run(String... lines) throws Exception {
        for (String line : lines) {
            server.run(line);
        }
    }

    private String output() {
        // Decoded again on each call, so it includes everything printed so far, also from other
        // threads.
        return new String(printed.toByteArray(), UTF_8);
    }

    private void assertPrinted(String... texts) {
        for (String text : texts) {
            assertTrue(output().contains(text), text + " not in:\n" + output());
        }
    }

    private int count(String text) {
        // Quote makes the text literal, as it holds [ and other regex characters; limit -1 keeps
        // trailing empty pieces, so pieces minus one is the occurrence count even at the end.
        // Example: "a,b," split on "," gives 3 pieces, so 2.
        return output().split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }

    private void await(String text) throws InterruptedException {
        // Polls every 50 ms for at most 200 tries, about 10 seconds, then asserts so a timeout
        // fails with the full output.
        for (int i = 0; i < 200 && !output().contains(text); i++) {
            Thread.sleep(50);
        }
        assertPrinted(text);
    }

    @Test
    void firstStartBindsEveryCommandWritesTheConfigAndChecksForUpdates() throws Exception {
        // No config exists yet, so enabling must write the default one, which is then compared
        // with the config.yml on the test classpath.
        server = new Server(root);
        assertEquals(new String(Files.readAllBytes(Paths.get(getClass().getResource("/config.yml").toURI())), UTF_8),
                new String(Files.readAllBytes(config().toPath()), UTF_8));
        // Each listed name must have had an executor set when the plug-in was enabled.
        for (String name : new String[] {"reloadconfig", "alert", "discord", "countdown", "killmonsters", "scoreboard", "close",
                "about", "aboutrezhur", "world", "tiktok", "dropingame", "disboard", "social", "update"}) {
            assertNotNull(server.plugin.getCommand(name).getExecutor(), name);
        }
        assertPrinted("[RezPlug] Plugin is ready !");
        await("[RezPlug] WARNING: [Update Checker]");
    }

    @Test
    void joiningPlayersGoToTheSpawnAndFoundersAreAnnounced() throws Exception {
        start();
        run("join Steve", "join Veltrix", "join Selriro");
        assertPrinted("[Steve] * teleported to world 3325.0 77.0 -2198.0\n[Steve] §6Téléporter au spawn !",
                "[broadcast] §a§lLe fondateur §bVeltrix §aa rejoint !", "[Veltrix] §aBienvenue §b§lBoss §r§a!",
                "[broadcast] §aLe fondateur §lSelriro §r§aa rejoint !");
        // Steve only gets the spawn teleport; each founder adds one broadcast, hence exactly 2.
        assertEquals(2, count("[broadcast] §a"));
    }

    @Test
    void veltrixIsTheDeveloperWhenNotFounder() throws Exception {
        // Veltrix stops being a founder and the founder becomes a name nobody joins as, so Veltrix
        // gets only the developer broadcast and Selriro's join announces nothing.
        start("veltrixfonda: true", "veltrixfonda: false", "fondateur: Selriro", "fondateur: Notch");
        run("join Veltrix", "join Selriro");
        assertPrinted("[broadcast] §a§lLe développeur du plugin §bVeltrix §aa rejoint !", "[Veltrix] §aBienvenue §b§lBoss §r§a!");
        assertEquals(1, count("[broadcast] §a"));
    }

    @Test
    void aboutCommandsDescribeThePluginAndTheServer() throws Exception {
        start();
        // The leading slash is stripped before lookup, so both forms reach a command.
        run("about", "/aboutrezhur");
        assertPrinted("[CONSOLE] §bNom: §6RezPlug\n[CONSOLE] §bDescription:§6 Le plugin de Rezhur !\n[CONSOLE] §bVersion: §61.2",
                "[CONSOLE] §bNom: §6Rezhur\n[CONSOLE] §bIP: §6mc.server.example");
        // One match shows that about alone does not print the server's own description.
        assertEquals(1, count("§bNom: §6Rezhur"));
    }

    @Test
    void socialCommandsSendTheirLinks() throws Exception {
        start();
        run("social", "dropingame", "discord");
        assertPrinted("[CONSOLE] §aVoici le tiktok : https://tiktok.example", "[CONSOLE] §aVoici le DisBoard : https://disboard.example",
                "[CONSOLE] §aVoici le discord : /discord", "[CONSOLE] §aVoici le discord : https://discord.example");
        // The counts check that no link is sent more often than expected: the DiG line twice
        // across the three commands, tiktok once.
        assertEquals(2, count("Voici le DiG"));
        assertEquals(1, count("Voici le tiktok"));
    }

    @Test
    void alertBroadcastsWithThePrefixOrExplainsItsArgument() throws Exception {
        start();
        // & codes turn into § and each word gets a trailing space; the bare alert sends two help
        // lines but no broadcast, hence one broadcast in all.
        run("alert Bonjour &ctous", "alert");
        assertPrinted("[broadcast] §6[Rezhur]§r Bonjour §ctous \n", "[CONSOLE] §cIl n'y a pas assez d'argument\n[CONSOLE] §aEssaye plutôt /alert <texte>");
        assertEquals(1, count("[broadcast]"));
    }

    @Test
    void reloadConfigAppliesAnEditedPrefix() throws Exception {
        start();
        // The config is edited on disk after startup, so only the reload makes the new prefix
        // visible to the following alert.
        Files.write(config().toPath(), new String(Files.readAllBytes(config().toPath()), UTF_8).replace("&6[Rezhur]", "&4[Test]").getBytes(UTF_8));
        run("reloadconfig", "alert Bonjour");
        assertPrinted("[CONSOLE] §aLa config a été rechargée !", "[broadcast] §4[Test]§r Bonjour");
    }

    @Test
    void countdownBroadcastsATickASecondAndANewOneReplacesTheLast() throws Exception {
        start();
        run("countdown", "countdown abc");
        // Neither a missing nor a non-numeric count starts a countdown; each prints the error
        // once.
        assertEquals(2, count("[CONSOLE] §cMauvais paramètre pour la commande 'countdown'"));
        run("countdown 3");
        // The second countdown starts 300 ms into the first; if the first kept going, its ticks
        // would appear twice.
        Thread.sleep(300);
        run("countdown 3");
        Thread.sleep(1500);
        // 1.5 s after the second start, its 1 must be out but not yet its 0.
        assertTrue(output().contains("[broadcast] §6[Rezhur]§r1\n") && !output().contains("§r0\n"), output());
        await("[broadcast] §6[Rezhur]§r0");
        Thread.sleep(1500);
        // A single 1 and a single 0 over both runs means the first countdown stopped before
        // reaching them, and nothing goes below zero.
        assertEquals(1, count("§r1\n"));
        assertEquals(1, count("§r0\n"));
        assertFalse(output().contains("§r-"));
    }

    @Test
    void killMonstersRemovesOnlyMonsters() throws Exception {
        start();
        run("spawn monster", "spawn cow", "join Steve", "as Steve killmonsters");
        assertPrinted("[world] monster removed", "[Steve] §aTout les monstres ont été tués !");
        // Only the cow remains in the world's live entity list; joining does not add the player to
        // it.
        assertEquals(1, Bukkit.getWorlds().get(0).getEntities().size());
    }

    @Test
    void worldOpensTheMenuForPlayersOnly() throws Exception {
        start();
        run("world");
        // From the console the command prints an error and opens nothing.
        assertPrinted("[RezPlug] [ERROR] La console ne peux pas ouvrir ce menu");
        assertFalse(output().contains("* opens"));
        run("join Steve", "as Steve world");
        // Items print as display name, lore, then amount and material, so "DIAMOND_SWORD" and
        // "STONE)" match the item of the slot line before them.
        assertPrinted("[Steve] * opens §bSélécteur de monde", "*   11: §bFaction", "DIAMOND_SWORD", "*   15: §7Minage", "STONE)",
                "*   26: §cRetourner au spawn", "BED)");
    }

    @Test
    void worldMenuClicksTeleportAndAreCancelled() throws Exception {
        start();
        // The menu is opened again before each click because a handled click closes it; three
        // closes and three cancelled clicks mean no item left the menu.
        run("join Steve", "as Steve world", "click Steve 11", "as Steve world", "click Steve 15", "as Steve world", "click Steve 26");
        assertPrinted("[CONSOLE ran] mvtp Steve faction\n[Steve] §7Tu as été téléporté au monde §lfaction",
                "[CONSOLE ran] mvtp Steve minage\n[Steve] §7Tu as été téléporté au monde §lminage",
                "[Steve] §7Téléportation au spawn\n[Steve] * teleported to world 3325.484 77.0 -2198.495");
        assertEquals(3, count("* closes the inventory"));
        assertEquals(3, count("cancelled"));
    }

    @Test
    void scoreboardGivesPlayersTheSidebar() throws Exception {
        start();
        run("join Steve", "as Steve scoreboard", "scoreboard");
        assertPrinted("[Steve] * sidebar §bRezhur\n[Steve] * sidebar §bJoueur: §6Steve\n[Steve] * sidebar §bIP: §6mc.server.example",
                "[RezPlug] [ERROR] La console ne peux pas avoir de scoreboard");
        // The console's attempt only logs an error, so all three sidebar lines are Steve's.
        assertEquals(3, count("* sidebar"));
    }

    @Test
    void updateComparesThePublishedVersion() throws Exception {
        // A one-element array lets the handler lambda, which needs an effectively final variable,
        // see the version changes made later in the test.
        String[] published = {"1.2"};
        // Port 0 lets the system pick a free port, read back later through getAddress().
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/", exchange -> {
            // Only the query resource=89783 gets the version; any other id gets ?, so the test
            // also checks which id the plug-in asks for.
            byte[] body = ("resource=89783".equals(exchange.getRequestURI().getQuery()) ? published[0] : "?").getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        site.start();
        try {
            // Replaces the loopback address start() has just put in, so the checker reaches this
            // site instead.
            start("http://127.0.0.1:9/", "http://127.0.0.1:" + site.getAddress().getPort() + "/");
            await("[RezPlug] INFO: [Update Checker] No new version available");
            // A higher published version makes the update command report an update; going back to
            // 1.2 adds a second no-update message after the one from startup.
            published[0] = "1.3";
            run("update");
            assertPrinted("[RezPlug] INFO: [Update Checker] An update is available");
            published[0] = "1.2";
            run("update");
            assertEquals(2, count("No new version available"));
        } finally {
            // Stopping with no delay frees the port even when an assertion fails.
            site.stop(0);
        }
    }

    @Test
    void closeAnnouncesThenStopsTheServer() throws Exception {
        start();
        // Deleted up front, so a config present at the end can only have been written during
        // shutdown.
        assertTrue(config().delete());
        run("close", "about");
        // close schedules the shutdown rather than running it, so the test waits until the stop
        // command has disabled the plug-in.
        await("[server] RezPlug disabled");
        assertPrinted("[CONSOLE] §cLe serveur va se fermer !", "[broadcast] §cLe serveur va se fermer ! §7Fermer par CONSOLE",
                "[broadcast] §7Fermeture du serveur !\n[CONSOLE ran] gamerule logAdminCommands true\n[CONSOLE ran] stop\n[server] RezPlug disabled");
        // The server keeps running until the stop: the next command is answered at once.
        assertTrue(output().indexOf("§bNom: §6RezPlug") < output().indexOf("Fermeture du serveur !"));
        // onDisable writes the default config again.
        assertTrue(config().exists());
    }
}
