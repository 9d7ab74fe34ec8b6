/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework.layout;

import com.garlevel.miniframework.*;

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

	/**
	 * Stacks the children (orientation 0 top to bottom, 1 left to right). Weighted children first
	 * share the space left on the stacking axis; the block is aligned, moved by offset; each child is
	 * aligned across and moved by oppositeAdditionalPadding.
	 */
	public void placeChildren(Container c, int ix, int iy, int iw, int ih) {
		boolean vertical = oriantation == 0;
		int n = c.getSize();
		int space = vertical ? ih : iw;
		int pad = paddingType == 0 ? pad(!vertical) : 0;
		int used = n > 1 ? pad * (n - 1) : 0;
		int weights = 0;
		for (int i = 0; i < n; i++) {
			Control child = c.getChild(i);
			if (weight(child, vertical) > 0) {
				weights += weight(child, vertical);
			} else {
				used += length(child, !vertical);
			}
		}
		int free = Math.max(0, space - used);
		for (int i = 0; i < n && weights > 0; i++) {
			Control child = c.getChild(i);
			int childWeight = weight(child, vertical);
			if (childWeight > 0) {
				int len = free * childWeight / weights;
				child.setLayoutSize(vertical ? child.getWidth() : len, vertical ? len : child.getHeight());
				used += len;
			}
		}
		int pos;
		if (paddingType == 0) {
			pos = place(vertical ? allignmentY : allignmentX, space, used);
		} else {
			pad = (space - used) / (n + 1);
			pos = pad;
		}
		pos += vertical ? portY(offset, portOffset) : portX(offset, portOffset);
		int opposite = vertical ? portX(oppositeAdditionalPadding, portOppsiteAdditionalPadding)
				: portY(oppositeAdditionalPadding, portOppsiteAdditionalPadding);
		for (int i = 0; i < n; i++) {
			Control child = c.getChild(i);
			if (vertical) {
				child.setY(iy + pos);
				child.setX(ix + place(allignmentX, iw, child.getWidth()) + opposite);
			} else {
				child.setX(ix + pos);
				child.setY(iy + place(allignmentY, ih, child.getHeight()) + opposite);
			}
			pos += length(child, !vertical) + pad;
		}
	}

	public int contentSize(Container c, boolean xAxis) {
		boolean stacking = xAxis == (oriantation == 1);
		int size = 0;
		int count = 0;
		for (int i = 0; i < c.getSize(); i++) {
			Control child = c.getChild(i);
			if (counts(child, xAxis) && !(stacking && weight(child, oriantation == 0) > 0)) {
				size = stacking ? size + length(child, xAxis) : Math.max(size, length(child, xAxis));
				count++;
			}
		}
		if (stacking && paddingType == 0 && count > 1) {
			size += (count - 1) * pad(xAxis);
		}
		return size;
	}

	private int pad(boolean xAxis) {
		return xAxis ? portX(padding, portPadding) : portY(padding, portPadding);
	}

	private static int weight(Control c, boolean vertical) {
		return vertical ? c.getHeightWeight() : c.getWidthWeight();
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
