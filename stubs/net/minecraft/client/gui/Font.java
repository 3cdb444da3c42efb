// Stand-in for the game (Minecraft 1.21.1, NeoForge, FML): no part of the mod.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

// Every glyph is 6px wide here.
public class Font {

	public int width(String s) {
		return s.length() * 6;
	}

	public String plainSubstrByWidth(String s, int w) {
		return s.substring(0, Math.max(0, Math.min(s.length(), w / 6)));
	}

	// Wraps at spaces; a word wider than w keeps a line of its own.
	public List<FormattedCharSequence> split(Component c, int w) {
		List<FormattedCharSequence> out = new ArrayList<>();
		String line = null;
		for(String word : c.getString().split(" ")) {
			if(line == null) line = word;
			else if(width(line + " " + word) <= w) line += " " + word;
			else {
				out.add(new FormattedCharSequence(line));
				line = word;
			}
		}
		out.add(new FormattedCharSequence(line));
		return out;
	}
}
