/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework.controls;

import java.awt.Graphics;
import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.*;

public class TextControl extends Control {
	protected String text;
	protected GFont font;
	protected GFont selectionFont;
	protected int fontResourceId = -1;
	protected int selectionFontResourceId = -1;
	protected int pallate;
	protected int selectionPallate;
	protected int xAllign;
	protected int yAllign;
	protected int tintColor = -1;

	public TextControl(int id) {
		super(id);
	}

	/** The text's size in its font. */
	public int getPreferredWidth() {
		return textWidth(font, text);
	}

	public int getPreferredHeight() {
		return textHeight(font);
	}

	/** The text in the font (the selection font when selected), aligned, in tintColor without a font. */
	public void paint(Graphics g) {
		if (text == null) {
			return;
		}
		GFont f = selected && selectionFont != null ? selectionFont : font;
		drawText(g, f, text, allign(xAllign, width, textWidth(f, text)), allign(yAllign, height, textHeight(f)), tintColor);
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

	public int getTintColor() {
		return tintColor;
	}

	public void setTintColor(int tintColor) {
		this.tintColor = tintColor;
	}

}
