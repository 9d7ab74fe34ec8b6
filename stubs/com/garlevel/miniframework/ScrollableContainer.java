package com.garlevel.miniframework;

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

public class ScrollableContainer extends Container {
	protected EventManager eventManager;
	protected int scrollBarVisabilityType;
	protected int scrollBarColor = 0;
	protected int widthPersent = 5;
	protected int hideInterval = 5;
	protected int scrollType;
	protected int staticScrolledPos;
	protected int defaultSelection = -1;
	protected boolean groupSelect;

	public ScrollableContainer(int a) {
		super(a);
	}

	/** Pixels the content is scrolled up by (layout, painting and the runtime share it). */
	protected int scrollY;

	public void hideNotify() {
	}

	public void pointerPressed(int a, int b) {
	}

	public void pointerReleased(int a, int b) {
	}

	public void pointerDragged(int a, int b) {
	}

	public void keyPressed(int a, int b) {
	}

	public EventManager getEventManager() {
		return eventManager;
	}

	public void setEventManager(EventManager eventManager) {
		this.eventManager = eventManager;
	}

	public int getScrollBarVisabilityType() {
		return scrollBarVisabilityType;
	}

	public void setScrollBarVisabilityType(int scrollBarVisabilityType) {
		this.scrollBarVisabilityType = scrollBarVisabilityType;
	}

	public int getScrollBarColor() {
		return scrollBarColor;
	}

	public void setScrollBarColor(int scrollBarColor) {
		this.scrollBarColor = scrollBarColor;
	}

	public int getWidthPersent() {
		return widthPersent;
	}

	public void setWidthPersent(int widthPersent) {
		this.widthPersent = widthPersent;
	}

	public int getHideInterval() {
		return hideInterval;
	}

	public void setHideInterval(int hideInterval) {
		this.hideInterval = hideInterval;
	}

	public int getScrollType() {
		return scrollType;
	}

	public void setScrollType(int scrollType) {
		this.scrollType = scrollType;
	}

	public int getStaticScrolledPos() {
		return staticScrolledPos;
	}

	public void setStaticScrolledPos(int staticScrolledPos) {
		this.staticScrolledPos = staticScrolledPos;
	}

	public int getDefaultSelection() {
		return defaultSelection;
	}

	public void setDefaultSelection(int defaultSelection) {
		this.defaultSelection = defaultSelection;
	}

	public boolean isGroupSelect() {
		return groupSelect;
	}

	public void setGroupSelect(boolean groupSelect) {
		this.groupSelect = groupSelect;
	}

}
