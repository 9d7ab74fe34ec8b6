/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework.layout;

import com.garlevel.miniframework.*;

public class GridArrangerLayout extends Layout {
	protected int numberOfColumns = -1;
	protected int horizontalPadding;
	protected int verticalPadding;
	protected boolean portHorizontalPadding;
	protected boolean portVerticalPadding;
	protected int allignment;

	public GridArrangerLayout() {
	}

	/**
	 * Rows of numberOfColumns children (-1: as many as fit the width), horizontalPadding between
	 * them and verticalPadding between rows; each row aligned left, right, centre, or centre with
	 * the free space shared equally between and around its children.
	 */
	public void placeChildren(Container c, int ix, int iy, int iw, int ih) {
		int hp = portX(horizontalPadding, portHorizontalPadding);
		int vp = portY(verticalPadding, portVerticalPadding);
		int y = iy;
		int first = 0;
		while (first < c.getSize()) {
			int end = first;
			int rowWidth = 0;
			int sum = 0;
			int rowHeight = 0;
			while (end < c.getSize()) {
				Control child = c.getChild(end);
				if (numberOfColumns > 0 ? end - first == numberOfColumns : end > first && rowWidth + hp + child.getWidth() > iw) {
					break;
				}
				rowWidth += (end > first ? hp : 0) + child.getWidth();
				sum += child.getWidth();
				rowHeight = Math.max(rowHeight, child.getHeight());
				end++;
			}
			int gap = allignment == 3 ? (iw - sum) / (end - first + 1) : hp;
			int x = ix + (allignment == 3 ? gap : place(allignment, iw, rowWidth));
			for (int i = first; i < end; i++) {
				c.getChild(i).setX(x);
				c.getChild(i).setY(y);
				x += c.getChild(i).getWidth() + gap;
			}
			y += rowHeight + vp;
			first = end;
		}
	}

	/** Rows of numberOfColumns children (all in one row when -1). */
	public int contentSize(Container c, boolean xAxis) {
		int perRow = numberOfColumns > 0 ? numberOfColumns : Math.max(1, c.getSize());
		int size = 0;
		int row = 0;
		for (int i = 0; i < c.getSize(); i++) {
			Control child = c.getChild(i);
			int len = counts(child, xAxis) ? length(child, xAxis) : 0;
			if (xAxis) {
				row += (i % perRow > 0 ? portX(horizontalPadding, portHorizontalPadding) : 0) + len;
			} else {
				row = Math.max(row, len);
			}
			if (i % perRow == perRow - 1 || i == c.getSize() - 1) {
				size = xAxis ? Math.max(size, row) : size + (i >= perRow ? portY(verticalPadding, portVerticalPadding) : 0) + row;
				row = 0;
			}
		}
		return size;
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
