/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework.animation;

import com.garlevel.miniframework.*;

public abstract class Animation {
	/** Frames since start(); the effect of the current frame, read by Control.nextFrame(). */
	protected int frame;
	protected boolean running;
	protected int offsetX;
	protected int offsetY;
	protected int zoomPercent = 100;
	protected int rotation;

	/**
	 * Starts (or restarts) the animation on the control, once layout has placed it; the next
	 * painted frame shows its first state.
	 */
	public void start(Control c) {
		frame = -1;
		running = true;
	}

	/** Advances one painted frame. */
	public void nextFrame(Control c) {
		if (running) {
			frame++;
			update(c);
		}
	}

	/** Sets the effect of the current frame; clears running when the animation has ended. */
	protected abstract void update(Control c);

	public boolean isRunning() {
		return running;
	}

	public int getOffsetX() {
		return offsetX;
	}

	public int getOffsetY() {
		return offsetY;
	}

	public int getZoomPercent() {
		return zoomPercent;
	}

	public int getRotation() {
		return rotation;
	}

	/**
	 * Offset on the direction's axis (0 right, 1 left, 2 bottom, 3 top) that puts c just outside
	 * the screen (refrenceFrom 0) or its parent (1).
	 */
	protected static int outside(Control c, int direction, int refrenceFrom) {
		Control p = c.getParent();
		boolean screen = refrenceFrom == 0 || p == null;
		switch (direction) {
		case 0:
			return (screen ? Settings.SCREEN_WIDTH : Util.getActualX(p) + p.getWidth()) - Util.getActualX(c);
		case 1:
			return (screen ? 0 : Util.getActualX(p)) - Util.getActualX(c) - c.getWidth();
		case 2:
			return (screen ? Settings.SCREEN_HEIGHT : Util.getActualY(p) + p.getHeight()) - Util.getActualY(c);
		default:
			return (screen ? 0 : Util.getActualY(p)) - Util.getActualY(c) - c.getHeight();
		}
	}

	/** The part of distance covered after k frames: in speed equal steps (movementType 0) or speed px a frame (1). */
	protected static int covered(int distance, int k, int movementType, int speed) {
		int s = Math.max(1, speed);
		int d = Math.abs(distance);
		int done = movementType == 0 ? d * Math.min(k, s) / s : Math.min(d, k * s);
		return distance < 0 ? -done : done;
	}

}
