/*
 * A Bukkit plugin that answers the itpa command by fetching a score from a remote address set in
 * the config and reporting it as a No, Sorta or Yes verdict. With no argument it looks up
 * "console", and with one argument it looks up that name in lowercase. onCommand calls itpa, which
 * leaves its result in the shared scoreRaw field. onCommand then parses that field as an integer
 * and passes it to response, which chooses between broadcasting and replying from the "form"
 * setting. onEnable writes the default config when config.yml is absent.
 */
package us.solrevik.isthispersonawesome;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class isthispersonawesome extends JavaPlugin {

	Logger log = this.getLogger();
	PluginDescriptionFile pdfFile;
	/**
	 * Carries the fetched text from itpa to onCommand, which resets it to null after a successful
	 * reply.
	 */
	String scoreRaw;

	/**
	 * Copies the bundled defaults into the config and writes the default config.yml; onEnable
	 * calls this only when that file is missing.
	 */
	public void SetupConfig() {
		this.getConfig().options().copyDefaults(true);
		this.saveDefaultConfig();
	}

	// Stores the last line of the remote score file for the given name, or "0" on any failure
	public void itpa(String name) {
		String addr = this.getConfig().getString("itpa-link");
		try {
			// For example, the name "steve" becomes the itpa-link value followed by
			// "/awesomestate/steve.awesome"; encoding keeps spaces and symbols in names valid in
			// the URL.
			URL url = new URL(addr + "/awesomestate/" + URLEncoder.encode(name, "UTF-8") + ".awesome");
			URLConnection connection = url.openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
				String inputLine;
				
				// Each line overwrites the previous one, so only the last line is kept. An empty
				// body leaves scoreRaw at its prior value, which is null after a completed
				// command, and parsing null fails.
				while ((inputLine = in.readLine()) != null) {
					scoreRaw = inputLine;
				}	
			}
		} catch (Exception e) {
			scoreRaw = "0";
		}
	}

	/**
	 * A score of 0 to 33, or any negative value, gives red No, 34 to 66 gives gold Sorta, and
	 * above 66 gives green Yes, so 50 yields Sorta. A form other than broadcast or msg sends
	 * nothing.
	 */
	public void response(String player, int score, CommandSender sender) {
		if (this.getConfig().getString("form").equalsIgnoreCase("broadcast")) {
			if (score <= 33) {
				Bukkit.broadcastMessage("Is " + player + " awesome?" + ChatColor.RED + " No." + ChatColor.WHITE + " How awesome exactly? " + ChatColor.BOLD + score + "%");
			} else if (score > 33 && score <= 66) {
				Bukkit.broadcastMessage("Is " + player + " awesome?" + ChatColor.GOLD + " Sorta." + ChatColor.WHITE + " How awesome exactly? " + ChatColor.BOLD + score + "%");
			} else if (score > 66) {
				Bukkit.broadcastMessage("Is " + player + " awesome?" + ChatColor.DARK_GREEN + " Yes." + ChatColor.WHITE + " How awesome exactly? " + ChatColor.BOLD + score + "%");
			}
		} else if (this.getConfig().getString("form").equalsIgnoreCase("msg")) {
			if (score <= 33) {
				sender.sendMessage("Is " + player + " awesome?" + ChatColor.RED + " No." + ChatColor.WHITE + " How awesome exactly? " + ChatColor.BOLD + score + "%");
			} else if (score > 33 && score <= 66) {
				sender.sendMessage("Is " + player + " awesome?" + ChatColor.GOLD + " Sorta." + ChatColor.WHITE + " How awesome exactly? " + ChatColor.BOLD + score + "%");
			} else if (score > 66) {
				sender.sendMessage("Is " + player + " awesome?" + ChatColor.DARK_GREEN + " Yes." + ChatColor.WHITE + " How awesome exactly? " + ChatColor.BOLD + score + "%");
			}
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { 

		// Senders without itpa.check get no reply, and returning true keeps Bukkit from printing
		// the usage text.
		if(command.getName().equalsIgnoreCase("itpa")) {
			if(sender.hasPermission("itpa.check")) {
				if(args.length == 0) {
					try { 
						this.itpa("console");
						// A non-numeric last line makes valueOf throw; the catch below prints the
						// stack trace and tells the sender.
						int score = Integer.valueOf(scoreRaw);
						this.response("console", score, sender);
						scoreRaw = null;
					} catch (Exception e) {
						e.printStackTrace();
						sender.sendMessage(ChatColor.GREEN + "[ITPA] " + ChatColor.YELLOW + "Lookup failed");
					} 
				} else if(args.length == 1) {
					try {
						String plr = args[0];
						// Lowercasing makes "Steve" and "steve" fetch the same file, and the reply
						// shows the lowercase name.
						plr = plr.toLowerCase();
						this.itpa(plr);
						int score = Integer.valueOf(scoreRaw);
						this.response(plr, score, sender);
						scoreRaw = null;
					}catch (Exception e) {
						e.printStackTrace();
						sender.sendMessage(ChatColor.GREEN + "[ITPA] " + ChatColor.YELLOW + "Lookup failed");
					}
				} else {
					sender.sendMessage(ChatColor.GREEN + "[ITPA] " + ChatColor.YELLOW + "Too many args");
				}
			}
		}

		return true;
	}

	public void onEnable() {
		pdfFile = this.getDescription();
		// SetupConfig
		File configFile = new File(this.getDataFolder(), "config.yml");
		// An existing config.yml is left as it is.
		if (!configFile.exists()) {
			this.SetupConfig();
		}
		//Metrics
		try {
			// An IOException here is swallowed, so the plugin still enables.
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {
			// Failed to submit the stats :-(
		}
	}
	
	public void HelloMrBukkitDevStaffIDontKnowWhoYouAreButImSureWhoeverYouAreYouSmellQuiteBadAtThisPresentMomentInTimePerhapsYouShouldTakeAShower() {}
	public void lol768_ily() {}
	public void dsh105_ily() {}
	public void husky_ily() {}
	public void mbaxter_ily() {}
	public void yer_yer_yer_soz_not_soz() {}
	public void YOLO() {}
	public void omg_I_cant_believe_I_just_said_that() {}

}
