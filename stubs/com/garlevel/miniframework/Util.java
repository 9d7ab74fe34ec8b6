package com.garlevel.miniframework;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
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

	/** Whether the screen point (b, c) lies on control a. */
	public static boolean isInActualRect(Control a, int b, int c) {
		int x = getActualX(a);
		int y = getActualY(a);
		return b >= x && b < x + a.getWidth() && c >= y && c < y + a.getHeight();
	}

	/** Screen x of a: its x plus its parents' x. */
	public static int getActualX(Control a) {
		int x = a.getX();
		for (Container p = a.getParent(); p != null; p = p.getParent()) {
			x += p.getX();
		}
		return x;
	}

	/** Screen y of a: its y plus its parents' y, less their scroll. */
	public static int getActualY(Control a) {
		int y = a.getY();
		for (Container p = a.getParent(); p != null; p = p.getParent()) {
			y += p.getY();
			if (p instanceof ScrollableContainer) {
				y -= ((ScrollableContainer) p).scrollY;
			}
		}
		return y;
	}

	/** The control with id b in the tree a (a included), or null. */
	public static Control findControl(Container a, int b) {
		if (a.getId() == b) {
			return a;
		}
		for (int i = 0; i < a.getSize(); i++) {
			Control c = a.getChild(i);
			Control found = c instanceof Container ? findControl((Container) c, b) : c.getId() == b ? c : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The serialized tree alone (no version byte), as PreviewPanel passes it. */
	public static ScrollableContainer loadContainer(byte[] a) throws Exception {
		return (ScrollableContainer) MenuSerilize.deserialize(new ByteArrayInputStream(a), MenuSerilize.getInstance());
	}

	/**
	 * Lays the tree out, scrolls each container to its staticScrolledPos, starts the start and
	 * steady animations and, on a device without touch, selects the container's default child.
	 */
	public static void prepareDisplay(ScrollableContainer a) {
		a.initShowNotify();
		a.showNotify();
		ArrayList<Control> all = new ArrayList<Control>();
		Control.collect(a, all, false);
		for (Control c : all) {
			if (c instanceof ScrollableContainer) {
				((ScrollableContainer) c).scrollTo(((ScrollableContainer) c).staticScrolledPos);
			}
			if (c.startAnimation != null) {
				c.startAnimation.start(c);
			}
			if (c.steadyAnimation != null) {
				c.steadyAnimation.start(c);
			}
		}
		if (!Settings.TOUCH_DEVICE && a.defaultSelection >= 0 && a.defaultSelection < a.getSize()) {
			a.select(a.getChild(a.defaultSelection));
		}
	}

	/** The ARGB colour with its alpha kept. */
	public static Color getColor(int argb) {
		return new Color(argb, true);
	}

	/** Writes the low c bytes of b, high byte first. */
	public static void writeInt(ByteArrayOutputStream a, int b, int c) {
		for (int i = c - 1; i >= 0; i--) {
			a.write(b >> (i * 8));
		}
	}

	public static void writeColor(ByteArrayOutputStream a, int b) {
		writeInt(a, b, 4);
	}

	public static void writeBoolean(ByteArrayOutputStream a, boolean b) {
		a.write(b ? 1 : 0);
	}

	/** A 2-byte length then the UTF-8 bytes; null is written as length 0xFFFF. */
	public static void writeString(ByteArrayOutputStream a, String b) {
		if (b == null) {
			writeInt(a, 0xFFFF, 2);
			return;
		}
		byte[] data = b.getBytes(StandardCharsets.UTF_8);
		writeInt(a, data.length, 2);
		a.write(data, 0, data.length);
	}

	/** Reads b bytes, high byte first: 1 byte is unsigned (0..255), 2 and 4 bytes are signed. */
	public static int readInt(ByteArrayInputStream a, int b) throws IOException {
		int value = 0;
		for (int i = 0; i < b; i++) {
			int c = a.read();
			if (c < 0) {
				throw new EOFException();
			}
			value = (value << 8) | c;
		}
		if (b == 2) {
			value = (short) value;
		}
		return value;
	}

	public static int readColor(ByteArrayInputStream a) throws IOException {
		return readInt(a, 4);
	}

	public static boolean readBoolean(ByteArrayInputStream a) throws IOException {
		return readInt(a, 1) != 0;
	}

	public static String readString(ByteArrayInputStream a) throws IOException {
		int length = readInt(a, 2) & 0xFFFF;
		if (length == 0xFFFF) {
			return null;
		}
		byte[] data = new byte[length];
		if (length > 0 && a.read(data, 0, length) < length) {
			throw new EOFException();
		}
		return new String(data, StandardCharsets.UTF_8);
	}

}
