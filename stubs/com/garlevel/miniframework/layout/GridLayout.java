/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework.layout;

import com.garlevel.miniframework.*;

public class GridLayout extends Layout {
	protected int columns;
	protected int rows;
	protected int[][] mergeCells;
	protected int[] cellStretchArry;
	protected boolean[] nullCellInfo;
	protected int[][] cellAlignInfo;

	public GridLayout() {
	}

	public int getColumns() {
		return columns;
	}

	public int getRows() {
		return rows;
	}

	public int[][] getMergeCells() {
		return mergeCells;
	}

	public int[] getCellStretchArry() {
		return cellStretchArry;
	}

	public boolean[] getNullCellInfo() {
		return nullCellInfo;
	}

	public int[][] getCellAlignInfo() {
		return cellAlignInfo;
	}

	/** Drops the grid and all cell information. */
	public void resetGrid() {
		columns = 0;
		rows = 0;
		mergeCells = null;
		cellStretchArry = null;
		nullCellInfo = null;
		cellAlignInfo = null;
	}

	public void initGrid(int columns, int rows) {
		this.columns = columns;
		this.rows = rows;
	}

	public void mergeCells(int[][] mergeCells) {
		this.mergeCells = mergeCells;
	}

	public void setStretchCellInfo(int[] cellStretchArry) {
		this.cellStretchArry = cellStretchArry;
	}

	public void setNullCellInfo(boolean[] nullCellInfo) {
		this.nullCellInfo = nullCellInfo;
	}

	public void setAllignCellInfo(int[][] cellAlignInfo) {
		this.cellAlignInfo = cellAlignInfo;
	}

	/**
	 * Equal cells filled by the children in row-major order. A merge group is one cell (the
	 * bounding rectangle of its cells) taken at its first cell; null cells stay empty; a child in a
	 * stretch cell takes the cell's size; align info places it, centred otherwise.
	 */
	public void placeChildren(Container c, int ix, int iy, int iw, int ih) {
		if (columns <= 0 || rows <= 0) {
			return;
		}
		int cw = iw / columns;
		int ch = ih / rows;
		int next = 0;
		for (int cell = 0; cell < columns * rows && next < c.getSize(); cell++) {
			int[] group = group(cell);
			if (nullCellInfo != null && cell < nullCellInfo.length && nullCellInfo[cell] || group != null && group[0] != cell) {
				continue;
			}
			int x0 = cell % columns;
			int y0 = cell / columns;
			int x1 = x0;
			int y1 = y0;
			for (int i = 0; group != null && i < group.length; i++) {
				x0 = Math.min(x0, group[i] % columns);
				y0 = Math.min(y0, group[i] / columns);
				x1 = Math.max(x1, group[i] % columns);
				y1 = Math.max(y1, group[i] / columns);
			}
			int w = (x1 - x0 + 1) * cw;
			int h = (y1 - y0 + 1) * ch;
			Control child = c.getChild(next++);
			for (int i = 0; cellStretchArry != null && i < cellStretchArry.length; i++) {
				if (cellStretchArry[i] == cell) {
					child.setLayoutSize(w, h);
				}
			}
			int xAllign = 1;
			int yAllign = 1;
			for (int i = 0; cellAlignInfo != null && i < cellAlignInfo.length; i++) {
				if (cellAlignInfo[i].length >= 3 && cellAlignInfo[i][0] == cell) {
					xAllign = cellAlignInfo[i][1];
					yAllign = cellAlignInfo[i][2];
				}
			}
			child.setX(ix + x0 * cw + allign(xAllign, w, child.getWidth()));
			child.setY(iy + y0 * ch + allign(yAllign, h, child.getHeight()));
		}
	}

	/** The merge group holding cell, sorted so its first cell comes first; null when not merged. */
	private int[] group(int cell) {
		for (int i = 0; mergeCells != null && i < mergeCells.length; i++) {
			for (int m : mergeCells[i]) {
				if (m == cell) {
					int[] group = mergeCells[i].clone();
					java.util.Arrays.sort(group);
					return group;
				}
			}
		}
		return null;
	}

	/** 0 left/top, 1 centre, 2 right/bottom. */
	private static int allign(int allign, int space, int size) {
		return allign == 0 ? 0 : allign == 2 ? space - size : (space - size) / 2;
	}

	/** The largest child times the number of cells on that axis. */
	public int contentSize(Container c, boolean xAxis) {
		int size = 0;
		for (int i = 0; i < c.getSize(); i++) {
			if (counts(c.getChild(i), xAxis)) {
				size = Math.max(size, length(c.getChild(i), xAxis));
			}
		}
		return size * (xAxis ? columns : rows);
	}
}
