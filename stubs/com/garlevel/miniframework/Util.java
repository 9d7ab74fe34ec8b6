/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class Util {

	/** Whether the screen point (px, py) lies on the control. */
	public static boolean isInActualRect(Control control, int px, int py) {
		int x = getActualX(control);
		int y = getActualY(control);
		return px >= x && px < x + control.getWidth() && py >= y && py < y + control.getHeight();
	}

	/** Screen x of the control: its x plus its parents' x. */
	public static int getActualX(Control control) {
		int x = control.getX();
		for (Container p = control.getParent(); p != null; p = p.getParent()) {
			x += p.getX();
		}
		return x;
	}

	/** Screen y of the control: its y plus its parents' y, less their scroll. */
	public static int getActualY(Control control) {
		int y = control.getY();
		for (Container p = control.getParent(); p != null; p = p.getParent()) {
			y += p.getY();
			if (p instanceof ScrollableContainer) {
				y -= ((ScrollableContainer) p).scrollY;
			}
		}
		return y;
	}

	/** The control with that id in the tree (the container included), or null. */
	public static Control findControl(Container container, int id) {
		if (container.getId() == id) {
			return container;
		}
		for (int i = 0; i < container.getSize(); i++) {
			Control c = container.getChild(i);
			Control found = c instanceof Container ? findControl((Container) c, id) : c.getId() == id ? c : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The serialized tree alone (no version byte), as PreviewPanel passes it. */
	public static ScrollableContainer loadContainer(byte[] data) throws Exception {
		return (ScrollableContainer) MenuSerilize.deserialize(new ByteArrayInputStream(data), MenuSerilize.getInstance());
	}

	/**
	 * Lays the tree out, scrolls each container to its staticScrolledPos, starts the start and
	 * steady animations and, on a device without touch, selects the container's default child.
	 */
	public static void prepareDisplay(ScrollableContainer root) {
		root.initShowNotify();
		root.showNotify();
		ArrayList<Control> all = new ArrayList<Control>();
		Control.collect(root, all, false);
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
		if (!Settings.TOUCH_DEVICE && root.defaultSelection >= 0 && root.defaultSelection < root.getSize()) {
			root.select(root.getChild(root.defaultSelection));
		}
	}

	/** The ARGB colour with its alpha kept. */
	public static Color getColor(int argb) {
		return new Color(argb, true);
	}

	/** Writes the low bytes of value, high byte first. */
	public static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
		for (int i = bytes - 1; i >= 0; i--) {
			out.write(value >> (i * 8));
		}
	}

	public static void writeColor(ByteArrayOutputStream out, int color) {
		writeInt(out, color, 4);
	}

	public static void writeBoolean(ByteArrayOutputStream out, boolean value) {
		out.write(value ? 1 : 0);
	}

	/** A 2-byte length then the UTF-8 bytes; null is written as length 0xFFFF. */
	public static void writeString(ByteArrayOutputStream out, String text) {
		if (text == null) {
			writeInt(out, 0xFFFF, 2);
			return;
		}
		byte[] data = text.getBytes(StandardCharsets.UTF_8);
		writeInt(out, data.length, 2);
		out.write(data, 0, data.length);
	}

	/** Reads that many bytes, high byte first: 1 byte is unsigned (0..255), 2 and 4 bytes are signed. */
	public static int readInt(ByteArrayInputStream in, int bytes) throws IOException {
		int value = 0;
		for (int i = 0; i < bytes; i++) {
			int c = in.read();
			if (c < 0) {
				throw new EOFException();
			}
			value = (value << 8) | c;
		}
		if (bytes == 2) {
			value = (short) value;
		}
		return value;
	}

	public static int readColor(ByteArrayInputStream in) throws IOException {
		return readInt(in, 4);
	}

	public static boolean readBoolean(ByteArrayInputStream in) throws IOException {
		return readInt(in, 1) != 0;
	}

	public static String readString(ByteArrayInputStream in) throws IOException {
		int length = readInt(in, 2) & 0xFFFF;
		if (length == 0xFFFF) {
			return null;
		}
		byte[] data = new byte[length];
		if (length > 0 && in.read(data, 0, length) < length) {
			throw new EOFException();
		}
		return new String(data, StandardCharsets.UTF_8);
	}

}
