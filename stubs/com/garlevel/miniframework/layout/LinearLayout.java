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

public class LinearLayout extends Layout {
	protected int oriantation;
	protected int allignmentX;
	protected int allignmentY;
	protected int offset;
	protected int paddingType;
	protected int padding;
	protected int oppositeAdditionalPadding;
	protected boolean portOppsiteAdditionalPadding;
	protected boolean portOffset;
	protected boolean portPadding;

	public LinearLayout() {
	}

	public int getOriantation() {
		return oriantation;
	}

	public void setOriantation(int oriantation) {
		this.oriantation = oriantation;
	}

	public int getAllignmentX() {
		return allignmentX;
	}

	public void setAllignmentX(int allignmentX) {
		this.allignmentX = allignmentX;
	}

	public int getAllignmentY() {
		return allignmentY;
	}

	public void setAllignmentY(int allignmentY) {
		this.allignmentY = allignmentY;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public int getPaddingType() {
		return paddingType;
	}

	public void setPaddingType(int paddingType) {
		this.paddingType = paddingType;
	}

	public int getPadding() {
		return padding;
	}

	public void setPadding(int padding) {
		this.padding = padding;
	}

	public int getOppositeAdditionalPadding() {
		return oppositeAdditionalPadding;
	}

	public void setOppositeAdditionalPadding(int oppositeAdditionalPadding) {
		this.oppositeAdditionalPadding = oppositeAdditionalPadding;
	}

	public boolean isPortOppsiteAdditionalPadding() {
		return portOppsiteAdditionalPadding;
	}

	public void setPortOppsiteAdditionalPadding(boolean portOppsiteAdditionalPadding) {
		this.portOppsiteAdditionalPadding = portOppsiteAdditionalPadding;
	}

	public boolean isPortOffset() {
		return portOffset;
	}

	public void setPortOffset(boolean portOffset) {
		this.portOffset = portOffset;
	}

	public boolean isPortPadding() {
		return portPadding;
	}

	public void setPortPadding(boolean portPadding) {
		this.portPadding = portPadding;
	}

}
