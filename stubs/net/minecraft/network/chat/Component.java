// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.minecraft.network.chat;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.Gson;

public class Component {

	private static Map<String, String> lang;
	private final String text;
	private final boolean translate;

	private Component(String text, boolean translate) {
		this.text = text;
		this.translate = translate;
	}

	public static Component empty() {
		return literal("");
	}

	public static Component literal(String s) {
		return new Component(s, false);
	}

	public static Component translatable(String key) {
		return new Component(key, true);
	}

	// A key that no lang file holds shows itself, as in the game.
	public String getString() {
		return translate ? lang().getOrDefault(text, text) : text;
	}

	// Merges assets/<namespace>/lang/en_us.json of every namespace in the classpath's folders.
	private static synchronized Map<String, String> lang() {
		if(lang != null) return lang;
		lang = new HashMap<>();
		try {
			for(URL u : Collections.list(Component.class.getClassLoader().getResources("assets"))) {
				if(!u.getProtocol().equals("file")) continue;
				try(Stream<Path> ns = Files.list(Path.of(u.toURI()))) {
					for(Path f : (Iterable<Path>) ns.map(n -> n.resolve("lang/en_us.json")).filter(Files::exists)::iterator) {
						lang.putAll(new Gson().fromJson(Files.readString(f), Map.class));
					}
				}
			}
		} catch(Exception e) {
			throw new IllegalStateException("lang files unreadable", e);
		}
		return lang;
	}
}
