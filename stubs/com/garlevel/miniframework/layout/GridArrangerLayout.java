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

public class GridArrangerLayout extends Layout {
	protected int numberOfColumns = -1;
	protected int horizontalPadding;
	protected int verticalPadding;
	protected boolean portHorizontalPadding;
	protected boolean portVerticalPadding;
	protected int allignment;

	public GridArrangerLayout() {
	}

	public int getNumberOfColumns() {
		return numberOfColumns;
	}

	public void setNumberOfColumns(int numberOfColumns) {
		this.numberOfColumns = numberOfColumns;
	}

	public int getHorizontalPadding() {
		return horizontalPadding;
	}

	public void setHorizontalPadding(int horizontalPadding) {
		this.horizontalPadding = horizontalPadding;
	}

	public int getVerticalPadding() {
		return verticalPadding;
	}

	public void setVerticalPadding(int verticalPadding) {
		this.verticalPadding = verticalPadding;
	}

	public boolean isPortHorizontalPadding() {
		return portHorizontalPadding;
	}

	public void setPortHorizontalPadding(boolean portHorizontalPadding) {
		this.portHorizontalPadding = portHorizontalPadding;
	}

	public boolean isPortVerticalPadding() {
		return portVerticalPadding;
	}

	public void setPortVerticalPadding(boolean portVerticalPadding) {
		this.portVerticalPadding = portVerticalPadding;
	}

	public int getAllignment() {
		return allignment;
	}

	public void setAllignment(int allignment) {
		this.allignment = allignment;
	}

}
