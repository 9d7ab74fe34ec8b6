package com.garlevel.gtantra;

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
 * Replacement for the maker's gtantra font library, written from Menu Creator's calls
 * (the original can't be had).
 */

public class GFont {

	public GFont(byte[] data, String sequence, boolean c) throws Exception {
	}

	public int getStringWidth(String text) {
		return 0;
	}

	public int getFontHeight() {
		return 0;
	}

	/** Draws text with its top-left corner at (x, y). */
	public void drawString(Graphics g, String text, int x, int y) {
	}

}
