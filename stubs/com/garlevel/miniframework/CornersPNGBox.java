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

public class CornersPNGBox {
	protected int baseResourceIndex;
	protected int leftTopResourceIndex;
	protected int topResourceIndex;
	protected int leftResourceIndex;

	protected Image leftTop;
	protected Image top;
	protected Image left;
	protected int color;
	protected Image base;

	public CornersPNGBox(Image leftTop, Image top, Image left, int color, Image base) {
		this.leftTop = leftTop;
		this.top = top;
		this.left = left;
		this.color = color;
		this.base = base;
	}

	public int getColor() {
		return color;
	}

	public int getBaseResourceIndex() {
		return baseResourceIndex;
	}

	public void setBaseResourceIndex(int baseResourceIndex) {
		this.baseResourceIndex = baseResourceIndex;
	}

	public int getLeftTopResourceIndex() {
		return leftTopResourceIndex;
	}

	public void setLeftTopResourceIndex(int leftTopResourceIndex) {
		this.leftTopResourceIndex = leftTopResourceIndex;
	}

	public int getTopResourceIndex() {
		return topResourceIndex;
	}

	public void setTopResourceIndex(int topResourceIndex) {
		this.topResourceIndex = topResourceIndex;
	}

	public int getLeftResourceIndex() {
		return leftResourceIndex;
	}

	public void setLeftResourceIndex(int leftResourceIndex) {
		this.leftResourceIndex = leftResourceIndex;
	}

}
