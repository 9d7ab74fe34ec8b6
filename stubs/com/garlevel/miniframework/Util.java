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

public class Util {

	public static boolean isInActualRect(Control a, int b, int c) {
		return false;
	}

	public static int getActualX(Control a) {
		return 0;
	}

	public static int getActualY(Control a) {
		return 0;
	}

	public static Control findControl(Container a, int b) {
		return null;
	}

	public static ScrollableContainer loadContainer(byte[] a) {
		return null;
	}

	public static void prepareDisplay(ScrollableContainer a) {
	}

	public static Color getColor(int a) {
		return null;
	}

	public static void writeInt(ByteArrayOutputStream a, int b, int c) {
	}

	public static void writeColor(ByteArrayOutputStream a, int b) {
	}

	public static void writeBoolean(ByteArrayOutputStream a, boolean b) {
	}

	public static void writeString(ByteArrayOutputStream a, String b) {
	}

	public static int readInt(ByteArrayInputStream a, int b) {
		return 0;
	}

	public static int readColor(ByteArrayInputStream a) {
		return 0;
	}

	public static boolean readBoolean(ByteArrayInputStream a) {
		return false;
	}

	public static String readString(ByteArrayInputStream a) {
		return null;
	}

}
