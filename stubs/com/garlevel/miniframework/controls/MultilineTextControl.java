/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework.controls;

import java.awt.Graphics;
import java.util.ArrayList;
import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.*;

public class MultilineTextControl extends Control {
	protected String text;
	protected GFont font;
	protected GFont selectionFont;
	protected int fontResourceId = -1;
	protected int selectionFontResourceId = -1;
	protected int pallate;
	protected int selectionPallate;
	protected int xAllign;
	protected int yAllign;

	public MultilineTextControl(int id) {
		super(id);
	}

	/** The longest of the text's own lines. */
	public int getPreferredWidth() {
		int w = 0;
		for (String line : text == null ? new String[0] : text.split("\n")) {
			w = Math.max(w, textWidth(font, line));
		}
		return w;
	}

	/** The lines of the text wrapped at the width (worked out before the height). */
	public int getPreferredHeight() {
		return text == null ? 0 : wrap(font, width).size() * textHeight(font);
	}

	/** The text wrapped at the width, each line aligned by xAllign, the block by yAllign. */
	public void paint(Graphics g) {
		if (text == null) {
			return;
		}
		GFont f = selected && selectionFont != null ? selectionFont : font;
		ArrayList<String> lines = wrap(f, width);
		int y = allign(yAllign, height, lines.size() * textHeight(f));
		for (String line : lines) {
			drawText(g, f, line, allign(xAllign, width, textWidth(f, line)), y, -1);
			y += textHeight(f);
		}
	}

	/** The text's lines: its own line breaks, and words wrapped where a line would pass maxWidth. */
	protected ArrayList<String> wrap(GFont f, int maxWidth) {
		ArrayList<String> lines = new ArrayList<String>();
		for (String paragraph : text.split("\n", -1)) {
			String line = "";
			for (String word : paragraph.split(" ")) {
				String longer = line.isEmpty() ? word : line + " " + word;
				if (!line.isEmpty() && textWidth(f, longer) > maxWidth) {
					lines.add(line);
					line = word;
				} else {
					line = longer;
				}
			}
			lines.add(line);
		}
		return lines;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public GFont getFont() {
		return font;
	}

	public void setFont(GFont font) {
		this.font = font;
	}

	public GFont getSelectionFont() {
		return selectionFont;
	}

	public void setSelectionFont(GFont selectionFont) {
		this.selectionFont = selectionFont;
	}

	public int getFontResourceId() {
		return fontResourceId;
	}

	public void setFontResourceId(int fontResourceId) {
		this.fontResourceId = fontResourceId;
	}

	public int getSelectionFontResourceId() {
		return selectionFontResourceId;
	}

	public void setSelectionFontResourceId(int selectionFontResourceId) {
		this.selectionFontResourceId = selectionFontResourceId;
	}

	public int getPallate() {
		return pallate;
	}

	public void setPallate(int pallate) {
		this.pallate = pallate;
	}

	public int getSelectionPallate() {
		return selectionPallate;
	}

	public void setSelectionPallate(int selectionPallate) {
		this.selectionPallate = selectionPallate;
	}

	public int getXAllign() {
		return xAllign;
	}

	public void setXAllign(int xAllign) {
		this.xAllign = xAllign;
	}

	public int getYAllign() {
		return yAllign;
	}

	public void setYAllign(int yAllign) {
		this.yAllign = yAllign;
	}

}
