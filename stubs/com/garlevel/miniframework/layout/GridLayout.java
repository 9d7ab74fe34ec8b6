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
}
