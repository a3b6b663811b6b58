/*
 * Stand-in for a Minecraft server: loads one plug-in from its plugin.yml, keeps the online players, runs their
 * commands and calls their events, all from console lines (see README.md). Messages print as "[name] text".
 * Run: java -jar stubs/target/stubs-1.0.jar <plug-in jar>, with the server's folder the current folder.
 */
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StubServer implements Server {
    /** The events a console line names, after which the console says whether the event was cancelled. */
    private static final Map<String, Function<Player, Event>> ACTIONS = Map.of(
            "interact", player -> new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK),
            "leftclick", player -> new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK),
            "break", BlockBreakEvent::new, "place", BlockPlaceEvent::new,
            "ignite", BlockIgniteEvent::new, "fill", PlayerBucketFillEvent::new, "empty", PlayerBucketEmptyEvent::new,
            "armorstand", PlayerArmorStandManipulateEvent::new);
    private static final Set<String> MOVES = Set.of("move", "teleport");

    private final File folder;
    private final PrintStream out;
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println("[console] " + ChatColor.stripColor(message));
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }

        @Override
        public String getName() {
            return "console";
        }
    };

    public StubServer(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        if (args.length != 1) {
            System.err.println("usage: java -jar stubs-1.0.jar <plug-in jar>");
            System.exit(2);
        }
        StubServer server = new StubServer(new File("."), System.out);
        URL jar = new File(args[0]).toURI().toURL();
        server.load(new URLClassLoader(new URL[] {jar}, StubServer.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine())
            server.console(line);
    }

    /** Loads the plug-in whose plugin.yml the class loader holds: its commands, its main class, onEnable. */
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader) throws IOException, ReflectiveOperationException {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null)
                throw new IOException("no plugin.yml");
            description = new Yaml().load(in);
        }
        String name = String.valueOf(description.get("name"));
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        declared.forEach((command, options) -> commands.put(command.toLowerCase(Locale.ROOT),
                new PluginCommand(command, String.valueOf(options.get("usage")))));
        JavaPlugin plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main")), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.init(this, name, new File(folder, "plugins/" + name), commands);
        plugin.onEnable();
        out.println("Enabled " + name + " " + description.get("version"));
    }

    /** Runs one console line (see README.md). */
    public void console(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (words[0].equals("join")) {
                Player player = new Player(words[1], location(words),
                        List.of(words).subList(4, words.length), out);
                players.put(player.getName().toLowerCase(Locale.ROOT), player);
                pluginManager.callEvent(new PlayerJoinEvent(player));
            } else if (words.length > 1 && (words[1].startsWith("/") || ACTIONS.containsKey(words[1]) || MOVES.contains(words[1]))) {
                Player player = getPlayer(words[0]);
                if (player == null)
                    out.println(words[0] + " is not online");
                else if (words[1].startsWith("/"))
                    dispatchCommand(player, line.substring(line.indexOf('/') + 1));
                else if (words[1].equals("move")) {
                    Location to = location(words);
                    player.teleport(to);
                    pluginManager.callEvent(new PlayerMoveEvent(player, to));
                } else if (words[1].equals("teleport")) {
                    // as in Bukkit, the teleport event comes before the player is moved
                    Location to = location(words);
                    pluginManager.callEvent(new PlayerTeleportEvent(player, to));
                    // The player is moved here even when a listener cancelled the teleport event,
                    // unlike Bukkit, where a cancelled PlayerTeleportEvent keeps the player where
                    // they were.
                    player.teleport(to);
                } else {
                    Event event = ACTIONS.get(words[1]).apply(player);
                    pluginManager.callEvent(event);
                    out.println(player.getName() + " " + words[1] + ": " + (event.isCancelled() ? "cancelled" : "not cancelled"));
                }
            } else if (!line.isBlank())
                dispatchCommand(console, line);
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            out.println("Cannot read \"" + line + "\": x and z are numbers (see README.md)");
        }
    }

    /** The location that a line's third and fourth words give, x and z. */
    private static Location location(String[] words) {
        return new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]));
    }

    /** Runs a command line without its "/": the executor of the command so named, without case. */
    public void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        PluginCommand command = commands.get(words[0].toLowerCase(Locale.ROOT));
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return;
        }
        try {
            if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
                sender.sendMessage(command.getUsage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            sender.sendMessage("An error occurred while running /" + words[0]);
        }
    }

    @Override
    public Player getPlayer(String name) {
        // Only an exact name, ignoring case, finds a player in this stub, unlike Bukkit, whose
        // getPlayer(String) also falls back to an online player whose name starts with the given
        // text.
        return players.get(name.toLowerCase(Locale.ROOT));
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }
}
