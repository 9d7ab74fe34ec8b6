/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;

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

	public ScrollableContainer(int id) {
		super(id);
	}

	/** Pixels the content is scrolled up by (layout, painting and the runtime share it). */
	protected int scrollY;

	/** AUTO_HIDE scroll bar: the scroll last painted and the frames it stays shown. */
	private int paintedScrollY;
	private int scrollBarFrames;

	/** Children moved up by scrollY, then the scroll bar when the content is taller than this. */
	public void paint(Graphics g) {
		g.translate(0, -scrollY);
		super.paint(g);
		g.translate(0, scrollY);
		int contentHeight = contentHeight();
		if (scrollY != paintedScrollY) {
			paintedScrollY = scrollY;
			scrollBarFrames = hideInterval;
		}
		boolean show = scrollBarVisabilityType == 0 || scrollBarVisabilityType == 1 && scrollBarFrames > 0;
		if (scrollBarFrames > 0) {
			scrollBarFrames--;
		}
		if (show && contentHeight > height) {
			int w = Math.max(1, width * widthPersent / 100);
			g.setColor(new Color(scrollBarColor));
			g.fillRect(width - w, scrollY * height / contentHeight, w, height * height / contentHeight);
		}
	}

	/** Preview runtime, on the root: the selected control, the one pressed, the one drag scrolls. */
	private Control selection;
	private Control pressed;
	private ScrollableContainer dragged;
	private int lastPointerY;

	/** Bottom of the lowest child plus the bottom in-bound. */
	protected int contentHeight() {
		int bottom = 0;
		for (Control child : children) {
			bottom = Math.max(bottom, child.getY() + child.getHeight() + bottomInBound);
		}
		return bottom;
	}

	/** Sets scrollY, kept between 0 and the content's overflow. */
	void scrollTo(int y) {
		scrollY = Math.max(0, Math.min(contentHeight() - height, y));
	}

	/** Moves the selection (Control.selected) to c, or clears it when c is null. */
	void select(Control c) {
		if (selection != null) {
			selection.selected = false;
		}
		selection = c;
		if (c != null) {
			c.selected = true;
		}
	}

	public void hideNotify() {
		select(null);
		pressed = null;
		dragged = null;
	}

	/** Selects the deepest visible selectable control under the point; notes the container a drag would scroll. */
	public void pointerPressed(int px, int py) {
		ArrayList<Control> shown = new ArrayList<Control>();
		collect(this, shown, true);
		pressed = null;
		dragged = null;
		for (Control c : shown) {
			if (hit(c, px, py)) {
				if (c != this && c.selectable) {
					pressed = c;
				}
				if (c instanceof ScrollableContainer && ((ScrollableContainer) c).scrollType == 0
						&& ((ScrollableContainer) c).contentHeight() > c.height) {
					dragged = (ScrollableContainer) c;
				}
			}
		}
		select(pressed);
		lastPointerY = py;
	}

	/** Whether the point is on c and inside every parent of it that clips its content. */
	private static boolean hit(Control c, int px, int py) {
		for (Control p = c.parent; p != null; p = p.parent) {
			if (p.clipData && !Util.isInActualRect(p, px, py)) {
				return false;
			}
		}
		return Util.isInActualRect(c, px, py);
	}

	/** Clicks the pressed control when released on it. */
	public void pointerReleased(int px, int py) {
		Control c = pressed;
		pressed = null;
		dragged = null;
		if (c != null && hit(c, px, py)) {
			click(c, px - Util.getActualX(c), py - Util.getActualY(c));
		}
	}

	/** Scrolls the pressed container with the pointer; a drag that scrolls is no click. */
	public void pointerDragged(int px, int py) {
		if (dragged != null && py != lastPointerY) {
			dragged.scrollTo(dragged.scrollY + lastPointerY - py);
			lastPointerY = py;
			pressed = null;
		}
	}

	/**
	 * Keys 0 up, 1 down, 2 left, 3 right move the selection to the up/down/left/right child, or
	 * where that is -1 to the previous/next selectable control; 4 (fire) clicks the selection.
	 */
	public void keyPressed(int keyCode, int gameAction) {
		if (keyCode == 4 && selection != null) {
			click(selection, -1, -1);
		}
		if (keyCode < 0 || keyCode > 3) {
			return;
		}
		Control next = null;
		int id = selection == null ? -1 : new int[] { selection.upChild, selection.downChild, selection.leftChild, selection.rightChild }[keyCode];
		if (id != -1) {
			next = Util.findControl(this, id);
		} else {
			ArrayList<Control> shown = new ArrayList<Control>();
			collect(this, shown, true);
			ArrayList<Control> order = new ArrayList<Control>();
			for (Control c : shown) {
				if (c != this && c.selectable) {
					order.add(c);
				}
			}
			int i = order.indexOf(selection);
			i = keyCode % 2 == 1 || selection == null ? i + 1 : i - 1;
			if (i >= 0 && i < order.size()) {
				next = order.get(i);
			}
		}
		if (next != null) {
			select(next);
			for (Container p = next.parent; p != null; p = p.parent) {
				if (p instanceof ScrollableContainer && ((ScrollableContainer) p).scrollType == 1) {
					ScrollableContainer s = (ScrollableContainer) p;
					int top = Util.getActualY(next) - Util.getActualY(s);
					s.scrollTo(s.scrollY + Math.max(0, top + next.height - s.height) + Math.min(0, top));
				}
			}
		}
	}

	/**
	 * The control's own reaction; then, when clickable, its end animations (or every control's)
	 * and an Event 0 to this root's EventManager once they end and delayInSelection frames pass.
	 */
	private void click(Control c, int x, int y) {
		c.clicked(x, y);
		if (!c.clickable) {
			return;
		}
		ArrayList<Control> all = new ArrayList<Control>();
		if (c.endAnimOnSelf) {
			all.add(c);
		} else {
			collect(this, all, false);
		}
		for (Control control : all) {
			if (control.endAnimation != null && Settings.enableAnimations) {
				control.endAnimation.start(control);
			}
		}
		EventQueue.getInstance().post(new Event(0, c), eventManager, c.delayInSelection, this);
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
