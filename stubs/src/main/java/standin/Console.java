// Stand-in Minecraft 1.8 server (see README.md): starts one plugin as the server does, from its
// plugin.yml, and plays it from lines typed at the console. Everything shown goes to standard output.
package standin;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Plays a server for one plugin: it loads the plugin named in its plugin.yml through a class
 * loader that tries the plugin's own classes first, registers the commands listed there, then
 * turns each console line into a command, an event or a player action, capturing what gets
 * printed. Unlike a real server, time stands still between lines: the scheduler advances one tick
 * after each line, so "tick N", for N of at least one, makes N ticks in all.
 */
public class Console implements CommandSender {
	private static final String USAGE = "usage: join NAME [PERMISSION ...] | perm NAME PERMISSION | NAME /COMMAND [ARGS]"
			+ " | NAME click SLOT | NAME close | NAME move X Y Z | NAME look YAW PITCH | NAME sneak | NAME world WORLD"
			+ " | NAME rightclick TARGET | damage TARGET CAUSE AMOUNT | tick [N] | stop | a console command";

	private final Server server = new Server();
	private final Plugin plugin;
	private int entitiesShown;
	private boolean stopped;

	/** Loads the plugin from its jar, or from a folder of classes, and makes the commands it names. */
	@SuppressWarnings("unchecked")
	public Console(File pluginFile) throws Exception {
		Bukkit.setServer(server);
		PluginLoader loader = new PluginLoader(pluginFile);
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		plugin = (Plugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		Map<String, Object> commands = (Map<String, Object>) description.get("commands");
		if (commands != null) {
			for (String name : commands.keySet()) {
				server.register(new PluginCommand(name, plugin));
			}
		}
	}

	/** Enables the plugin; returns what it printed. */
	public String start() {
		return capture(plugin::onEnable);
	}

	/** Runs each line as typed at the console, a tick passing after each; returns what it printed. */
	public String run(String... lines) {
		return capture(() -> {
			for (String line : lines) {
				line(line);
			}
		});
	}

	private void line(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
			case "join":
				Player joined = new Player(words[1], new Location(server.getWorld("world"), 0.5, 65, 0.5));
				for (String permission : Arrays.copyOfRange(words, 2, words.length)) {
					joined.addPermission(permission);
				}
				server.addPlayer(joined);
				server.log(joined.getName() + " joined at " + joined.getLocation());
				break;
			case "perm":
				player(words[1]).addPermission(words[2]);
				break;
			case "damage":
				damage(target(words[1]), DamageCause.valueOf(words[2]), Double.parseDouble(words[3]));
				break;
			case "tick":
				int ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
				for (int i = 1; i < ticks; i++) {
					server.getScheduler().tick();
				}
				break;
			case "stop":
				if (!stopped) {
					stopped = true;
					plugin.onDisable();
				}
				return;
			case "":
				break;
			default:
				if (server.getPlayer(words[0]) != null && words.length > 1) {
					act(server.getPlayer(words[0]), words, line.trim().substring(words[0].length()).trim());
				} else {
					server.dispatchCommand(this, line);
				}
			}
		} catch (RuntimeException e) {
			server.log("cannot read \"" + line + "\": " + USAGE);
		}
		server.getScheduler().tick();
		for (; entitiesShown < server.getEntities().size(); entitiesShown++) {
			Villager villager = (Villager) server.getEntities().get(entitiesShown);
			server.log("spawned " + villager + " VILLAGER at " + villager.getLocation() + ", named \""
					+ villager.getCustomName() + "\", name shown " + villager.isCustomNameVisible() + ", adult "
					+ villager.isAdult() + ", picks up items " + villager.getCanPickupItems() + ", effects "
					+ villager.getActivePotionEffects());
		}
	}

	private void act(Player player, String[] words, String action) {
		Location at = player.getLocation();
		if (action.startsWith("/")) {
			server.dispatchCommand(player, action.substring(1));
			return;
		}
		switch (words[1]) {
		case "click":
			click(player, Integer.parseInt(words[2]));
			break;
		case "close":
			player.closeInventory();
			break;
		case "move":
			move(player, new Location(at.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
					Double.parseDouble(words[4]), at.getYaw(), at.getPitch()));
			break;
		case "look":
			move(player, new Location(at.getWorld(), at.getX(), at.getY(), at.getZ(), Float.parseFloat(words[2]),
					Float.parseFloat(words[3])));
			break;
		case "sneak":
			server.getPluginManager().callEvent(new PlayerToggleSneakEvent(player, !player.isSneaking()));
			player.setSneaking(!player.isSneaking());
			server.log(player.getName() + (player.isSneaking() ? " sneaks" : " stops sneaking"));
			break;
		case "world":
			player.setLocation(new Location(server.getWorld(words[2]), 0.5, 65, 0.5));
			server.log(player.getName() + " is now at " + player.getLocation());
			break;
		case "rightclick":
			if (server.getPluginManager().callEvent(new PlayerInteractAtEntityEvent(player, target(words[2])))
					.isCancelled()) {
				server.log("right-click cancelled");
			}
			break;
		default:
			throw new IllegalArgumentException(words[1]);
		}
	}

	/**
	 * A click moves nothing here: the console only shows whether it was cancelled and what the slot holds after.
	 * A slot past the open inventory's last is one of the player's own.
	 */
	private void click(Player player, int slot) {
		Inventory inventory = player.getOpenInventory();
		if (inventory == null) {
			server.log(player.getName() + " has no inventory open");
			return;
		}
		ItemStack before = slot < inventory.getSize() ? inventory.getItem(slot) : null;
		Event click = server.getPluginManager().callEvent(new InventoryClickEvent(player, inventory, slot));
		server.log("click on slot " + slot + (click.isCancelled() ? " cancelled" : " not cancelled"));
		if (slot < inventory.getSize() && inventory.getItem(slot) != before) {
			server.log("slot " + slot + " of \"" + inventory.getName() + "\" now holds " + inventory.getItem(slot));
		}
	}

	private void move(Player player, Location to) {
		// The event is built from the player alone, so a handler cannot read or change where the
		// player goes, as Bukkit's getFrom, getTo and setTo allow; only cancelling has an effect
		// here.
		if (server.getPluginManager().callEvent(new PlayerMoveEvent(player)).isCancelled()) {
			server.log("move cancelled");
		} else {
			player.setLocation(to);
			server.log(player.getName() + " is at " + to);
		}
	}

	private void damage(Entity target, DamageCause cause, double amount) {
		// The event is built without an amount, so the health lost is always the typed amount,
		// whereas in Bukkit a handler can change the damage with setDamage.
		if (server.getPluginManager().callEvent(new EntityDamageEvent(target, cause)).isCancelled()) {
			server.log(cause + " damage to " + target + " cancelled");
		} else {
			target.setHealth(target.getHealth() - amount);
			server.log(target + " takes " + amount + " " + cause + " damage, health " + target.getHealth());
		}
	}

	private Player player(String name) {
		Player player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException("no player " + name);
		}
		return player;
	}

	/** A player by name, else an entity by number. */
	private Entity target(String name) {
		Player player = server.getPlayer(name);
		return player != null ? player : server.getEntities().get(Integer.parseInt(name) - 1);
	}

	@Override
	public void sendMessage(String message) {
		server.log("to CONSOLE: " + message);
	}

	/** The console holds every permission. */
	@Override
	public boolean hasPermission(String name) {
		return true;
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}

	/** Runs the action with standard output caught; prints what it caught and returns it. */
	private static String capture(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(utf8(buffer));
		try {
			action.run();
		} finally {
			System.setOut(out);
		}
		String text = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
		out.print(text);
		out.flush();
		return text;
	}

	private static PrintStream utf8(java.io.OutputStream out) {
		try {
			return new PrintStream(out, true, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** java -jar stubs.jar PLUGIN.jar, in the server folder; reads the console from standard input. */
	public static void main(String[] args) throws Exception {
		System.setOut(utf8(new FileOutputStream(FileDescriptor.out)));
		if (args.length != 1) {
			System.out.println("usage: java -jar stubs-1.0.jar PLUGIN.jar");
			return;
		}
		Console console = new Console(new File(args[0]));
		console.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; !console.stopped && (line = in.readLine()) != null;) {
			console.run(line);
		}
		console.run("stop");
	}

	/** Loads the plugin's own classes before the server's, so that each start has fresh plugin state. */
	private static class PluginLoader extends URLClassLoader {
		PluginLoader(File file) throws MalformedURLException {
			super(new URL[] {file.toURI().toURL()}, Console.class.getClassLoader());
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded == null) {
					try {
						loaded = findClass(name);
					} catch (ClassNotFoundException e) {
						loaded = super.loadClass(name, resolve);
					}
				}
				return loaded;
			}
		}
	}
}
