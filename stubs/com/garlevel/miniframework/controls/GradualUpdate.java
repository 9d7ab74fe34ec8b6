/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework.controls;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import com.garlevel.miniframework.*;

public class GradualUpdate extends Control {
	protected int maxUpgrade;
	protected int currentUpgrade;
	protected Image leftEmpty;
	protected Image leftFilled;
	protected Image centerEmpty;
	protected Image centerFilled;
	protected int leftEmptyImageId = -1;
	protected int leftFilledImageId = -1;
	protected int centerEmptyImageId = -1;
	protected int centerFilledImageId = -1;

	public GradualUpdate(int id) {
		super(id);
	}

	/** maxUpgrade cells: the left image, then centre images; a cell without image is a square. */
	public int getPreferredWidth() {
		int w = 0;
		for (int i = 0; i < maxUpgrade; i++) {
			Image img = i == 0 ? leftEmpty : centerEmpty;
			w += img != null ? img.getWidth(null) : getPreferredHeight();
		}
		return w;
	}

	/** The highest image, 10 without images. */
	public int getPreferredHeight() {
		int h = 0;
		for (Image img : new Image[] { leftEmpty, leftFilled, centerEmpty, centerFilled }) {
			h = Math.max(h, img != null ? img.getHeight(null) : 0);
		}
		return h > 0 ? h : 10;
	}

	/**
	 * maxUpgrade cells side by side, those below currentUpgrade filled: the first with the left
	 * images, the rest with the centre ones; without an image a cell is a square as high as the control.
	 */
	public void paint(Graphics g) {
		int x = 0;
		for (int i = 0; i < maxUpgrade; i++) {
			boolean filled = i < currentUpgrade;
			Image img = i == 0 ? (filled ? leftFilled : leftEmpty) : (filled ? centerFilled : centerEmpty);
			if (img != null) {
				g.drawImage(img, x, 0, null);
				x += img.getWidth(null);
			} else {
				g.setColor(Color.black);
				if (filled) {
					g.fillRect(x + 1, 1, height - 2, height - 2);
				} else {
					g.drawRect(x + 1, 1, height - 3, height - 3);
				}
				x += height;
			}
		}
	}

	public int getMaxUpgrade() {
		return maxUpgrade;
	}

	public void setMaxUpgrade(int maxUpgrade) {
		this.maxUpgrade = maxUpgrade;
	}

	public int getCurrentUpgrade() {
		return currentUpgrade;
	}

	public void setCurrentUpgrade(int currentUpgrade) {
		this.currentUpgrade = currentUpgrade;
	}

	public Image getLeftEmpty() {
		return leftEmpty;
	}

	public void setLeftEmpty(Image leftEmpty) {
		this.leftEmpty = leftEmpty;
	}

	public Image getLeftFilled() {
		return leftFilled;
	}

	public void setLeftFilled(Image leftFilled) {
		this.leftFilled = leftFilled;
	}

	public Image getCenterEmpty() {
		return centerEmpty;
	}

	public void setCenterEmpty(Image centerEmpty) {
		this.centerEmpty = centerEmpty;
	}

	public Image getCenterFilled() {
		return centerFilled;
	}

	public void setCenterFilled(Image centerFilled) {
		this.centerFilled = centerFilled;
	}

	public int getLeftEmptyImageId() {
		return leftEmptyImageId;
	}

	public void setLeftEmptyImageId(int leftEmptyImageId) {
		this.leftEmptyImageId = leftEmptyImageId;
	}

	public int getLeftFilledImageId() {
		return leftFilledImageId;
	}

	public void setLeftFilledImageId(int leftFilledImageId) {
		this.leftFilledImageId = leftFilledImageId;
	}

	public int getCenterEmptyImageId() {
		return centerEmptyImageId;
	}

	public void setCenterEmptyImageId(int centerEmptyImageId) {
		this.centerEmptyImageId = centerEmptyImageId;
	}

	public int getCenterFilledImageId() {
		return centerFilledImageId;
	}

	public void setCenterFilledImageId(int centerFilledImageId) {
		this.centerFilledImageId = centerFilledImageId;
	}

}
