/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework.animation;

import com.garlevel.miniframework.*;

public class EndAnimationLinearMoveOut extends EndAnimation {
	protected int direction;
	protected int movementType;
	protected int speed;
	protected int refrenceFrom;
	protected int startDelay;
	protected boolean isRotating;
	protected int roationSpeed;
	private int distance;

	public EndAnimationLinearMoveOut() {
	}

	/** After startDelay frames, leaves toward its side until outside the screen or parent, and stays there. */
	protected void update(Control c) {
		if (frame == 0) {
			distance = outside(c, direction, refrenceFrom);
		}
		int k = Math.max(0, frame - startDelay);
		int done = covered(distance, k, movementType, speed);
		offsetX = direction < 2 ? done : 0;
		offsetY = direction < 2 ? 0 : done;
		running = done != distance;
		rotation = isRotating ? k * roationSpeed % 360 : 0;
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

	public boolean isIsRotating() {
		return isRotating;
	}

	public void setIsRotating(boolean isRotating) {
		this.isRotating = isRotating;
	}

	public int getRoationSpeed() {
		return roationSpeed;
	}

	public void setRoationSpeed(int roationSpeed) {
		this.roationSpeed = roationSpeed;
	}

}
