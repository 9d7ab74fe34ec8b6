package com.garlevel.miniframework.layout;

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

public class RelativeLayout {
	protected int relativeControlX = -1;
	protected int relativeControlY = -1;
	protected int relativeRelationX;
	protected int relativeRelationY;
	protected int additionalPaddingX;
	protected int additionalPaddingY;
	protected boolean scalePaddingX;
	protected boolean scalePaddingY;

	public RelativeLayout() {
	}

	public int getRelativeControlX() {
		return relativeControlX;
	}

	public void setRelativeControlX(int relativeControlX) {
		this.relativeControlX = relativeControlX;
	}

	public int getRelativeControlY() {
		return relativeControlY;
	}

	public void setRelativeControlY(int relativeControlY) {
		this.relativeControlY = relativeControlY;
	}

	public int getRelativeRelationX() {
		return relativeRelationX;
	}

	public void setRelativeRelationX(int relativeRelationX) {
		this.relativeRelationX = relativeRelationX;
	}

	public int getRelativeRelationY() {
		return relativeRelationY;
	}

	public void setRelativeRelationY(int relativeRelationY) {
		this.relativeRelationY = relativeRelationY;
	}

	public int getAdditionalPaddingX() {
		return additionalPaddingX;
	}

	public void setAdditionalPaddingX(int additionalPaddingX) {
		this.additionalPaddingX = additionalPaddingX;
	}

	public int getAdditionalPaddingY() {
		return additionalPaddingY;
	}

	public void setAdditionalPaddingY(int additionalPaddingY) {
		this.additionalPaddingY = additionalPaddingY;
	}

	public boolean isScalePaddingX() {
		return scalePaddingX;
	}

	public void setScalePaddingX(boolean scalePaddingX) {
		this.scalePaddingX = scalePaddingX;
	}

	public boolean isScalePaddingY() {
		return scalePaddingY;
	}

	public void setScalePaddingY(boolean scalePaddingY) {
		this.scalePaddingY = scalePaddingY;
	}

}
