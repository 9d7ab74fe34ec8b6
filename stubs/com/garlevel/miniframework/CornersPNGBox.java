/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

public class CornersPNGBox {
	protected int baseResourceIndex;
	protected int leftTopResourceIndex;
	protected int topResourceIndex;
	protected int leftResourceIndex;

	protected Image leftTop;
	protected Image top;
	protected Image left;
	protected int color;
	protected Image base;

	public CornersPNGBox(Image leftTop, Image top, Image left, int color, Image base) {
		this.leftTop = leftTop;
		this.top = top;
		this.left = left;
		this.color = color;
		this.base = base;
	}

	public int getColor() {
		return color;
	}

	/**
	 * Draws the box over (0, 0, w, h): leftTop in the corners (mirrored for the other three), top
	 * tiled along top and bottom, left along left and right, the colour inside, base centred.
	 */
	public void paint(Graphics g, int w, int h) {
		int cw = leftTop.getWidth(null);
		int ch = leftTop.getHeight(null);
		int th = top.getHeight(null);
		int lw = left.getWidth(null);
		if (color != -1) {
			g.setColor(new Color(color));
			g.fillRect(lw, th, w - 2 * lw, h - 2 * th);
		}
		if (base != null) {
			g.drawImage(base, (w - base.getWidth(null)) / 2, (h - base.getHeight(null)) / 2, null);
		}
		Graphics t = g.create();
		t.clipRect(cw, 0, w - 2 * cw, h);
		for (int x = cw; x < w - cw; x += top.getWidth(null)) {
			drawMirrored(t, top, x, 0, false, false);
			drawMirrored(t, top, x, h - th, false, true);
		}
		t.dispose();
		t = g.create();
		t.clipRect(0, ch, w, h - 2 * ch);
		for (int y = ch; y < h - ch; y += left.getHeight(null)) {
			drawMirrored(t, left, 0, y, false, false);
			drawMirrored(t, left, w - lw, y, true, false);
		}
		t.dispose();
		drawMirrored(g, leftTop, 0, 0, false, false);
		drawMirrored(g, leftTop, w - cw, 0, true, false);
		drawMirrored(g, leftTop, 0, h - ch, false, true);
		drawMirrored(g, leftTop, w - cw, h - ch, true, true);
	}

	private static void drawMirrored(Graphics g, Image img, int x, int y, boolean flipX, boolean flipY) {
		int w = img.getWidth(null);
		int h = img.getHeight(null);
		g.drawImage(img, flipX ? x + w : x, flipY ? y + h : y, flipX ? x : x + w, flipY ? y : y + h, 0, 0, w, h, null);
	}

	public void setBaseResourceIndex(int baseResourceIndex) {
		this.baseResourceIndex = baseResourceIndex;
	}

	public void setLeftTopResourceIndex(int leftTopResourceIndex) {
		this.leftTopResourceIndex = leftTopResourceIndex;
	}

	public void setTopResourceIndex(int topResourceIndex) {
		this.topResourceIndex = topResourceIndex;
	}

	public void setLeftResourceIndex(int leftResourceIndex) {
		this.leftResourceIndex = leftResourceIndex;
	}

}
