/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework;

import java.awt.Graphics;
import java.util.ArrayList;

public abstract class Container extends Control {

	protected ArrayList<Control> children = new ArrayList<Control>();

	protected Container(int id) {
		super(id);
	}

	public int getSize() {
		return children.size();
	}

	public Control getChild(int index) {
		return children.get(index);
	}

	public int getChildrenIndex(Control child) {
		return children.indexOf(child);
	}

	public void removeChildren(Control child) {
		if (children.remove(child)) {
			child.parent = null;
		}
	}

	public void addChildrenAt(Control child, int index) {
		children.add(index, child);
		child.parent = this;
	}

	public void addChildren(Control child) {
		addChildrenAt(child, children.size());
	}

	/** Own size, the children's, then own size again when it wraps them (FILL_PARENT children follow). */
	public void initShowNotify() {
		super.initShowNotify();
		for (Control child : children) {
			child.initShowNotify();
		}
		if (sizeSettingX == 0 || sizeSettingX == 3 || sizeSettingY == 0 || sizeSettingY == 3) {
			int w = width;
			int h = height;
			calcSize();
			if (w != width || h != height) {
				for (Control child : children) {
					child.initShowNotify();
				}
			}
		}
	}

	/** Set on the root during its second layout pass. */
	private boolean relaying;

	/**
	 * Places the children; the root then lays the tree out once more, so sizes and places taken
	 * from controls later in the tree are current.
	 */
	public void showNotify() {
		super.showNotify();
		placeChildren();
		for (Control child : children) {
			child.showNotify();
		}
		if (parent == null && !relaying) {
			relaying = true;
			initShowNotify();
			showNotify();
			relaying = false;
		}
	}

	/**
	 * The layout places the children; without one a child follows its relative location, else sits
	 * at origionalX/Y inside the in-bounds. Then each is shifted by its addShifPerFromSize percent.
	 */
	protected void placeChildren() {
		if (layout != null) {
			layout.placeChildren(this, inLeft(), inTop(), innerWidth(), innerHeight());
		}
		for (Control child : children) {
			if (layout == null && child.relativeLocation != null) {
				child.relativeLocation.place(child, inLeft(), inTop(), innerWidth(), innerHeight());
			} else if (layout == null) {
				child.x = inLeft() + child.origionalX;
				child.y = inTop() + child.origionalY;
			}
			child.x += child.width * child.addShifPerFromSizeX / 100;
			child.y += child.height * child.addShifPerFromSizeY / 100;
		}
	}

	public void setLayoutSize(int w, int h) {
		super.setLayoutSize(w, h);
		for (Control child : children) {
			child.initShowNotify();
		}
	}

	/** The children's extent (by the layout, else their positions) plus the in-bounds. */
	public int getPreferredWidth() {
		return contentSize(true) + inLeft() + inRight();
	}

	public int getPreferredHeight() {
		return contentSize(false) + inTop() + inBottom();
	}

	private int contentSize(boolean xAxis) {
		if (layout != null) {
			return layout.contentSize(this, xAxis);
		}
		int size = 0;
		for (Control child : children) {
			if (Layout.counts(child, xAxis)) {
				int pos;
				if (child.relativeLocation != null) {
					pos = xAxis ? child.x - inLeft() : child.y - inTop();
				} else {
					pos = xAxis ? child.origionalX : child.origionalY;
				}
				size = Math.max(size, pos + (xAxis ? child.width : child.height));
			}
		}
		return size;
	}

	protected int maxChildSize(boolean xAxis) {
		int size = 0;
		for (Control child : children) {
			if (Layout.counts(child, xAxis)) {
				size = Math.max(size, xAxis ? child.width : child.height);
			}
		}
		return size;
	}

	/** A container's content is its children. */
	public void paint(Graphics g) {
		for (Control child : children) {
			child.paintUI(g);
		}
	}
}
