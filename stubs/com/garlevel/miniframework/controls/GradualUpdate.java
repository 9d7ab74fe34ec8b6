package com.garlevel.miniframework.controls;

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

	public GradualUpdate(int a) {
		super(a);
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
