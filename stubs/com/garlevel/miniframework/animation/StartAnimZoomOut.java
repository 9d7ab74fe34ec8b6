/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework.animation;

import com.garlevel.miniframework.*;

public class StartAnimZoomOut extends StartAnimation {
	protected int steps;

	public StartAnimZoomOut() {
	}

	/** Starts steps times the normal size and shrinks to it over steps frames. */
	protected void update(Control c) {
		int left = Math.max(0, steps - frame);
		zoomPercent = 100 + (steps - 1) * 100 * left / Math.max(1, steps);
		running = left > 0;
	}

	public int getSteps() {
		return steps;
	}

	public void setSteps(int steps) {
		this.steps = steps;
	}

}
