package com.garlevel.miniframework.animation;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.*;
import com.garlevel.miniframework.animation.*;
import com.garlevel.miniframework.controls.*;
import com.garlevel.miniframework.layout.*;

/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */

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
