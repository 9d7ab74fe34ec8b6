/*
 * Replacement for the maker's gtantra font library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.gtantra;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import javax.imageio.ImageIO;

public class GFont {
	private BufferedImage glyphs;
	private String sequence;
	private int cellWidth;

	/** data: a PNG with the glyphs of sequence side by side in equal-width cells. */
	public GFont(byte[] data, String sequence, boolean c) throws Exception {
		glyphs = ImageIO.read(new ByteArrayInputStream(data));
		if (glyphs == null) {
			throw new Exception("Not a PNG font image");
		}
		this.sequence = sequence;
		cellWidth = glyphs.getWidth() / sequence.length();
	}

	public int getStringWidth(String text) {
		return text.length() * cellWidth;
	}

	public int getFontHeight() {
		return glyphs.getHeight();
	}

	/** Draws text with its top-left corner at (x, y); a character not in the sequence is left blank. */
	public void drawString(Graphics g, String text, int x, int y) {
		for (int i = 0; i < text.length(); i++) {
			int cell = sequence.indexOf(text.charAt(i));
			if (cell >= 0) {
				int sx = cell * cellWidth;
				g.drawImage(glyphs, x, y, x + cellWidth, y + glyphs.getHeight(), sx, 0, sx + cellWidth, glyphs.getHeight(), null);
			}
			x += cellWidth;
		}
	}

}
