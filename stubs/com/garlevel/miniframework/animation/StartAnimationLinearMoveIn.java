/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework.animation;

import com.garlevel.miniframework.*;

public class StartAnimationLinearMoveIn extends StartAnimation {
	protected int direction;
	protected int movementType;
	protected int speed;
	protected int refrenceFrom;
	protected int startDelay;
	protected boolean bringInRoatating;
	protected int rotateSpeed;
	private int distance;

	public StartAnimationLinearMoveIn() {
	}

	/** Waits startDelay frames outside the screen or parent on its side, then comes in. */
	protected void update(Control c) {
		if (frame == 0) {
			distance = outside(c, direction, refrenceFrom);
		}
		int k = Math.max(0, frame - startDelay);
		int rest = distance - covered(distance, k, movementType, speed);
		offsetX = direction < 2 ? rest : 0;
		offsetY = direction < 2 ? 0 : rest;
		running = rest != 0;
		rotation = running && bringInRoatating ? k * rotateSpeed % 360 : 0;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public int getMovementType() {
		return movementType;
	}

	public void setMovementType(int movementType) {
		this.movementType = movementType;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getRefrenceFrom() {
		return refrenceFrom;
	}

	public void setRefrenceFrom(int refrenceFrom) {
		this.refrenceFrom = refrenceFrom;
	}

	public int getStartDelay() {
		return startDelay;
	}

	public void setStartDelay(int startDelay) {
		this.startDelay = startDelay;
	}

	public boolean isBringInRoatating() {
		return bringInRoatating;
	}

	public void setBringInRoatating(boolean bringInRoatating) {
		this.bringInRoatating = bringInRoatating;
	}

	public int getRotateSpeed() {
		return rotateSpeed;
	}

	public void setRotateSpeed(int rotateSpeed) {
		this.rotateSpeed = rotateSpeed;
	}

}
