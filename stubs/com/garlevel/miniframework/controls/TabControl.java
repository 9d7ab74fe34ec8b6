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

public class TabControl extends Container {
	protected int selectedIndex;
	protected int tabButtonAllignment;
	protected int padding;

	public TabControl(int a) {
		super(a);
	}

	public TabButton getSelectedTabButton() {
		return null;
	}

	public int getTabButtonPanelHeight() {
		return 0;
	}

	public TabPane getSelectedTabPane() {
		return null;
	}

	public Control getSelectedTabBody() {
		return null;
	}

	public void addNewTab(int a, int b) {
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public int getTabButtonAllignment() {
		return tabButtonAllignment;
	}

	public void setTabButtonAllignment(int tabButtonAllignment) {
		this.tabButtonAllignment = tabButtonAllignment;
	}

	public int getPadding() {
		return padding;
	}

	public void setPadding(int padding) {
		this.padding = padding;
	}

}
