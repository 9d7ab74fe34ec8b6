/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework.layout;

import com.garlevel.miniframework.*;

public class PropotionLayout extends Layout {
	/** A new layout scales on both axes, as the editor's panel starts. */
	protected boolean scaleX = true;
	protected boolean scaleY = true;

	public PropotionLayout() {
	}

	/** Each child at its origional position, scaled to the current screen on the flagged axes. */
	public void placeChildren(Container c, int ix, int iy, int iw, int ih) {
		for (int i = 0; i < c.getSize(); i++) {
			Control child = c.getChild(i);
			child.setX(ix + portX(child.getOrigionalX(), scaleX));
			child.setY(iy + portY(child.getOrigionalY(), scaleY));
		}
	}

	public int contentSize(Container c, boolean xAxis) {
		int size = 0;
		for (int i = 0; i < c.getSize(); i++) {
			Control child = c.getChild(i);
			if (counts(child, xAxis)) {
				int pos = xAxis ? portX(child.getOrigionalX(), scaleX) : portY(child.getOrigionalY(), scaleY);
				size = Math.max(size, pos + length(child, xAxis));
			}
		}
		return size;
	}

	public boolean isScaleX() {
		return scaleX;
	}

	public void setScaleX(boolean scaleX) {
		this.scaleX = scaleX;
	}

	public boolean isScaleY() {
		return scaleY;
	}

	public void setScaleY(boolean scaleY) {
		this.scaleY = scaleY;
	}

}
