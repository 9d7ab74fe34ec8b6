/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework.controls;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import com.garlevel.miniframework.*;

public class ProgressBar extends Control {
	protected int progressBarType;
	protected int progressBarColor = -1;
	protected Image progressImage;
	protected int imageResourceId = -1;
	protected int maxProgress = 100;
	protected int currentProgress = 50;
	protected int infiniteProgressBarWidthPercent = 4;
	protected int updateSpeed = 1;

	public ProgressBar(int id) {
		super(id);
	}

	public int getPreferredWidth() {
		return progressImage == null ? 0 : progressImage.getWidth(null);
	}

	public int getPreferredHeight() {
		return progressImage == null ? 0 : progressImage.getHeight(null);
	}

	/** Where the infinite bar's block is; it moves updateSpeed px each time it is painted. */
	private int blockX;

	/** Type 0: current/max of the width filled; type 1: a moving block. With the image, else the colour. */
	public void paint(Graphics g) {
		int x = 0;
		int w = width * currentProgress / maxProgress;
		if (progressBarType == 1) {
			w = width * infiniteProgressBarWidthPercent / 100;
			if (blockX > width - w) {
				blockX = 0;
			}
			x = blockX;
			blockX += updateSpeed;
		}
		if (progressImage != null) {
			Graphics t = g.create();
			t.clipRect(x, 0, w, height);
			t.drawImage(progressImage, 0, 0, width, height, null);
			t.dispose();
		} else if (progressBarColor != -1) {
			g.setColor(new Color(progressBarColor));
			g.fillRect(x, 0, w, height);
		}
	}

	public int getProgressBarType() {
		return progressBarType;
	}

	public void setProgressBarType(int progressBarType) {
		this.progressBarType = progressBarType;
	}

	public int getProgressBarColor() {
		return progressBarColor;
	}

	public void setProgressBarColor(int progressBarColor) {
		this.progressBarColor = progressBarColor;
	}

	public Image getProgressImage() {
		return progressImage;
	}

	public void setProgressImage(Image progressImage) {
		this.progressImage = progressImage;
	}

	public int getImageResourceId() {
		return imageResourceId;
	}

	public void setImageResourceId(int imageResourceId) {
		this.imageResourceId = imageResourceId;
	}

	public int getMaxProgress() {
		return maxProgress;
	}

	public void setMaxProgress(int maxProgress) {
		this.maxProgress = maxProgress;
	}

	public int getCurrentProgress() {
		return currentProgress;
	}

	public void setCurrentProgress(int currentProgress) {
		this.currentProgress = currentProgress;
	}

	public int getInfiniteProgressBarWidthPercent() {
		return infiniteProgressBarWidthPercent;
	}

	public void setInfiniteProgressBarWidthPercent(int infiniteProgressBarWidthPercent) {
		this.infiniteProgressBarWidthPercent = infiniteProgressBarWidthPercent;
	}

	public int getUpdateSpeed() {
		return updateSpeed;
	}

	public void setUpdateSpeed(int updateSpeed) {
		this.updateSpeed = updateSpeed;
	}

}
