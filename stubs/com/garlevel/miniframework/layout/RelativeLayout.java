/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework.layout;

import com.garlevel.miniframework.*;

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

	/**
	 * Places c against the control relativeControlX/Y (relations 0-4) or its parent's inner area
	 * (5-7), then adds the padding. Without that control c keeps its origional position.
	 */
	public void place(Control c, int ix, int iy, int iw, int ih) {
		c.setX(position(c, true, relativeRelationX, relativeControlX, ix, iw) + Layout.portX(additionalPaddingX, scalePaddingX));
		c.setY(position(c, false, relativeRelationY, relativeControlY, iy, ih) + Layout.portY(additionalPaddingY, scalePaddingY));
	}

	private static int position(Control c, boolean xAxis, int relation, int id, int inner, int innerLength) {
		int length = xAxis ? c.getWidth() : c.getHeight();
		if (relation >= 5) {
			return inner + (relation == 5 ? 0 : relation == 6 ? innerLength - length : (innerLength - length) / 2);
		}
		Control other = c.findInMenu(id);
		if (other == null || other == c) {
			return inner + (xAxis ? c.getOrigionalX() : c.getOrigionalY());
		}
		// The other control's screen position less the screen position of c's parent's origin.
		int pos = xAxis ? Util.getActualX(other) - Util.getActualX(c) + c.getX() : Util.getActualY(other) - Util.getActualY(c) + c.getY();
		int otherLength = xAxis ? other.getWidth() : other.getHeight();
		switch (relation) {
		case 0:
			return pos - length;
		case 1:
			return pos + otherLength;
		case 2:
			return pos + (otherLength - length) / 2;
		case 3:
			return pos;
		default:
			return pos + otherLength - length;
		}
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
