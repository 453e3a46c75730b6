/*
 * Runs the plug-in through the stub server: each check writes a score file into a temporary
 * folder, points config.yml at it, loads the plug-in and sends an itpa command from a fake sender
 * whose messages pile up in got, never cleared within a test.
 */
package us.solrevik.isthispersonawesome;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class isthispersonawesomeTest {
	@Rule
	public TemporaryFolder site = new TemporaryFolder();
	/**
	 * Relative to the working directory and shared by all tests; dropConfig deletes it after each
	 * one.
	 */
	Path config = Path.of("plugins/isthispersonawesome/config.yml");
	String link = "file:";
	String got = "";
	boolean allowed = true;
	CommandSender sender = new CommandSender() {
		public void sendMessage(String message) {
			got += message + "\n";
		}

		public boolean hasPermission(String name) {
			return allowed;
		}
	};

	@After
	public void dropConfig() throws Exception {
		Files.deleteIfExists(config);
	}

	/**
	 * Returns all of got, so the output of earlier calls in the same test is included.
	 */
	String itpa(String form, String file, String lines, String... args) throws Exception {
		Path dir = Files.createDirectories(site.getRoot().toPath().resolve("awesomestate"));
		Files.writeString(dir.resolve(file + ".awesome"), lines);
		Files.createDirectories(config.getParent());
		Files.writeString(config, "itpa-link: " + link + site.getRoot() + "\nform: " + form);
		Server.load().onCommand(sender, new Command("itpa"), "itpa", args);
		return got;
	}

	String line(String name, String band, int score) {
		return "Is " + name + " awesome?" + band + "§f How awesome exactly? §l" + score + "%\n";
	}

	@Test
	public void enableWritesDefaultConfigOnlyWhenAbsent() throws Exception {
		Files.deleteIfExists(config);
		Server.load();
		// With no file the default is written; an existing file is left as it is.
		assertEquals("itpa-link: http://localhost:8000\nform: broadcast\n", Files.readString(config));
		Files.writeString(config, "form: msg");
		Server.load();
		assertEquals("form: msg", Files.readString(config));
	}

	@Test(timeout = 20000)
	public void msgTellsSender() throws Exception {
		// Bob is looked up as bob, and the expected score 80 is the file's second line.
		assertEquals(line("bob", "§2 Yes.", 80), itpa("msg", "bob", "12\n80", "Bob"));
		try (ServerSocket silent = new ServerSocket(0)) {
			// This port accepts connections but never answers; the expected result is No. at 0%,
			// within the 20 s timeout.
			link = "http://localhost:" + silent.getLocalPort();
			assertEquals(line("bob", "§2 Yes.", 80) + line("bob", "§c No.", 0), itpa("msg", "bob", "", "bob"));
		}
	}

	@Test
	public void broadcastTellsWholeServer() throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Broadcast sends the sender nothing; the stub prints the line to System.out.
		assertEquals("", itpa("broadcast", "bob", "50", "bob"));
		System.setOut(console);
		assertEquals(line("bob", "§6 Sorta.", 50), out.toString("UTF-8"));
	}

	@Test
	public void noNameAsksAboutConsole() throws Exception {
		assertEquals(line("console", "§c No.", 10), itpa("msg", "console", "10"));
	}

	@Test
	public void twoNamesAreTooManyArgs() throws Exception {
		assertEquals("§a[ITPA] §eToo many args\n", itpa("msg", "a", "1", "a", "b"));
	}

	@Test
	public void bandEdges() throws Exception {
		// Results accumulate in got: 33 is No., 34 and 66 are Sorta., 67 is Yes.
		for (String n : new String[] {"33", "34", "66"}) {
			itpa("msg", n, n, n);
		}
		assertEquals(line("33", "§c No.", 33) + line("34", "§6 Sorta.", 34) + line("66", "§6 Sorta.", 66)
				+ line("67", "§2 Yes.", 67), itpa("msg", "67", "67", "67"));
	}

	@Test
	public void badNumberFailsAndNoPermissionIsSilent() throws Exception {
		// The bad second line yields Lookup failed; the denied call adds nothing.
		itpa("msg", "bob", "80\nlots", "bob");
		allowed = false;
		assertEquals("§a[ITPA] §eLookup failed\n", itpa("msg", "ann", "80", "ann"));
	}
}
