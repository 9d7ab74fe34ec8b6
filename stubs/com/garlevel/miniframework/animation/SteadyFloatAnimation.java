/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework.animation;

import com.garlevel.miniframework.*;

public class SteadyFloatAnimation extends SteadyAnimation {
	protected int amplitudeX;
	protected int amplitudeY;
	protected int animationDirection;
	protected int speed;
	protected boolean reducable;
	protected int reducableSpeed;
	protected boolean portAmlitudes;
	protected boolean portReduceSpeed;

	public SteadyFloatAnimation() {
	}

	/** amplitude x sin(frame x speed degrees) on Y (direction 0), X (1) or both (2). */
	protected void update(Control c) {
		int cycles = frame * speed / 360;
		int ax = amplitude(amplitudeX, cycles, Settings.SCREEN_WIDTH, Settings.MASTER_SCREEN_WIDTH);
		int ay = amplitude(amplitudeY, cycles, Settings.SCREEN_HEIGHT, Settings.MASTER_SCREEN_HEIGHT);
		double s = Math.sin(Math.toRadians(frame * speed));
		offsetX = animationDirection == 0 ? 0 : (int) Math.round(ax * s);
		offsetY = animationDirection == 1 ? 0 : (int) Math.round(ay * s);
		running = !reducable || ax > 0 || ay > 0;
	}

	/** The amplitude on one axis, ported to the screen, less reducableSpeed for each cycle done when reducable. */
	private int amplitude(int amplitude, int cycles, int screen, int master) {
		int a = portAmlitudes ? amplitude * screen / master : amplitude;
		int r = portReduceSpeed ? reducableSpeed * screen / master : reducableSpeed;
		return reducable ? Math.max(0, a - cycles * r) : a;
	}

	public int getAmplitudeX() {
		return amplitudeX;
	}

	public void setAmplitudeX(int amplitudeX) {
		this.amplitudeX = amplitudeX;
	}

	public int getAmplitudeY() {
		return amplitudeY;
	}

	public void setAmplitudeY(int amplitudeY) {
		this.amplitudeY = amplitudeY;
	}

	public int getAnimationDirection() {
		return animationDirection;
	}

	public void setAnimationDirection(int animationDirection) {
		this.animationDirection = animationDirection;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public boolean isReducable() {
		return reducable;
	}

	public void setReducable(boolean reducable) {
		this.reducable = reducable;
	}

	public int getReducableSpeed() {
		return reducableSpeed;
	}

	public void setReducableSpeed(int reducableSpeed) {
		this.reducableSpeed = reducableSpeed;
	}

	public boolean isPortAmlitudes() {
		return portAmlitudes;
	}

	public void setPortAmlitudes(boolean portAmlitudes) {
		this.portAmlitudes = portAmlitudes;
	}

	public boolean isPortReduceSpeed() {
		return portReduceSpeed;
	}

	public void setPortReduceSpeed(boolean portReduceSpeed) {
		this.portReduceSpeed = portReduceSpeed;
	}

}
