/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework;

import java.awt.Image;
import java.util.HashMap;
import com.garlevel.gtantra.GFont;

public class ResourceManager {
	private static ResourceManager instance;
	private final HashMap<Integer, Image> images = new HashMap<Integer, Image>();
	private final HashMap<Integer, GFont> fonts = new HashMap<Integer, GFont>();
	private final HashMap<Integer, CornersPNGBox> pngBoxes = new HashMap<Integer, CornersPNGBox>();

	public static ResourceManager getInstance() {
		if (instance == null) {
			instance = new ResourceManager();
		}
		return instance;
	}

	public void clear() {
		images.clear();
		fonts.clear();
		pngBoxes.clear();
	}

	public void setImageResource(int id, Image image) {
		images.put(id, image);
	}

	/** Null for an unknown id (-1 included). */
	public Image getImageResource(int id) {
		return images.get(id);
	}

	public void setFontResource(int id, GFont font) {
		fonts.put(id, font);
	}

	public GFont getFontResource(int id) {
		return fonts.get(id);
	}

	public void setPNGBoxResource(int id, CornersPNGBox box) {
		pngBoxes.put(id, box);
	}

	public CornersPNGBox getPNGBoxResource(int id) {
		return pngBoxes.get(id);
	}

}
