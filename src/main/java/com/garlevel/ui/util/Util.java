/*
 * Static helpers for a menu editor: rectangle, line and circle hit tests, byte encoding of
 * integers, booleans and strings, selection and grid painting, brace-delimited array text, and
 * reading and writing menu files. saveMenuFile collects screen size, editor grid options, id
 * counters and the image, font and corner-box model lists into an in-memory buffer, then writes
 * the whole buffer to disk. openMenuFile and openResourcesFile read those fields back in the same
 * order into the same shared static holders, so the write and read sequences must be changed
 * together. openMenuFile then rebuilds the ResourceManager tables from the loaded models and
 * installs the deserialized container in FrameEditingHandler. Two static scratch fields, a
 * StringBuffer and a Vector, are reused by readString and getMultiDimentionArray.
 */
package com.garlevel.ui.util;

import com.garlevel.miniframework.CornersPNGBox;
import com.garlevel.miniframework.MenuSerilize;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Settings;
import com.garlevel.ui.EditorPanel;
import com.garlevel.ui.FrameEditingHandler;
import com.garlevel.ui.MenuCreatorMain;
import com.garlevel.ui.controller.SystemController;
import com.garlevel.ui.model.CornerPNGModel;
import com.garlevel.ui.model.CornerPNGModelHolder;
import com.garlevel.ui.model.FontModel;
import com.garlevel.ui.model.FontsModelHolder;
import com.garlevel.ui.model.ImageModel;
import com.garlevel.ui.model.ImageModelHolder;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Every member is static, and stringBuffer and arrayConvertor are mutable scratch state shared by
 * all callers.
 */
public class Util {

	/**
	 * Scratch buffer for readString, which clears it on each call and returns a new String from
	 * it, so its contents only last until the next read.
	 */
	public static StringBuffer stringBuffer = new StringBuffer();


	/**
	 * Long.toHexString receives the int sign-extended, so a negative value yields 16 hex digits
	 * and only the last 8 are kept; for example -2 gives "fffffffffffffffe", returned as
	 * "fffffffe". -1 is returned as the literal "-1" instead of "ffffffff".
	 */
	public static String getHexString(int value) {
		if(value == -1) {
			return "-1";
		}
		String text = Long.toHexString(value);
		if(text.length() > 8 ) {
			return text.substring(text.length() - 8, text.length());
		}else {
			return text;
		}

	}
	
	/**
	 * Surrounding whitespace is trimmed; any other non-numeric text makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public static int getIntValue(JTextField textField){
		return Integer.parseInt(textField.getText().trim());
	}
	
	/**
	 * The removal happens about 100 ms later on the event thread, so the control is still present
	 * when this returns.
	 */
	public static void removeControl(final JPanel panel, final Component c) {

		// The delay and the Swing call run on a new background thread, so the caller's thread,
		// which may be the event thread itself, is never blocked.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(100);
					// invokeAndWait makes the background thread wait until the panel update has
					// finished on the event thread.
					SwingUtilities.invokeAndWait(new Runnable() {
						@Override
						public void run() {
							panel.remove(c);
							panel.revalidate();
							panel.invalidate();
							panel.repaint();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		new Thread(r).start();
	}


	
	/**
	 * Tests only points of the first rectangle (its four corners and its centre) against the
	 * second, edges inclusive. Example: rect1 (0,0,10,10) and rect2 (5,5,20,20) collide because
	 * corner (10,10) lies inside rect2.
	 */
	public static boolean isRectCollision(int x1, int y1, int width1, int height1, int x2, int y2, int width2, int height2) {
		if (isInRect(x2, y2, width2, height2, x1, y1) || isInRect(x2, y2, width2, height2, x1 + width1, y1)
				|| isInRect(x2, y2, width2, height2, x1, y1 + height1)
				|| isInRect(x2, y2, width2, height2, x1 + width1, y1 + height1)
				|| isInRect(x2, y2, width2, height2, x1 + (width1 >> 1), y1 + (height1 >> 1))) {
			return true;
		}
		return false;
	}
	
	 

	/**
	 * True when the segment crosses any of the rectangle's four edges, each tested as its own
	 * segment. A segment lying wholly inside the rectangle touches no edge and returns false.
	 */
	public static boolean lineToRectangle(int x1, int y1, int x2, int y2, int xRect, int yRect, int width, int height) {
		return getLineIntersection(xRect, yRect, xRect + width, yRect, x1, y1, x2, y2)
				|| getLineIntersection(xRect, yRect, xRect, yRect + height, x1, y1, x2, y2)
				|| getLineIntersection(xRect, yRect + height, xRect + width, yRect + height, x1, y1, x2, y2)
				|| getLineIntersection(xRect + width, yRect, xRect + width, yRect + height, x1, y1, x2, y2);
	}

	/**
	 * Measures the circle centre's distance from the rectangle centre on each axis. It rejects
	 * when either distance is beyond half-size plus radius, accepts when either is within
	 * half-size, and otherwise compares the squared distance to the nearest corner with r squared.
	 * Example: rect (0,0,10,10), circle (13,13) r 5 gives distances 8 and 8, corner distance
	 * squared 9+9=18 <= 25, so true. Half sizes use integer division, so an odd width loses half a
	 * unit.
	 */
	public static boolean circleToRectangle(int cx, int cy, int r, int x1, int y1, int width, int height) {
		int circleDistanceX = Math.abs(cx - x1 - width / 2);
		int circleDistanceY = Math.abs(cy - y1 - height / 2);

		if (circleDistanceX > (width / 2 + r)) {
			return false;
		}
		if (circleDistanceY > (height / 2 + r)) {
			return false;
		}

		if (circleDistanceX <= (width / 2)) {
			return true;
		}
		if (circleDistanceY <= (height / 2)) {
			return true;
		}
		int cornerDistance_sq = (circleDistanceX - width / 2) * (circleDistanceX - width / 2)
				+ (circleDistanceY - height / 2) * (circleDistanceY - height / 2);

		return (cornerDistance_sq <= (r * r));
	}

	/**
	 * Solves for the parameters s and t along each segment; both must lie in 0..1, ends included.
	 * Parallel or collinear segments make the denominator zero, so s and t become NaN or infinite
	 * and every comparison yields false.
	 */
	public static boolean getLineIntersection(int x0, int y0, int x1, int y1, int x2, int y2, int x3, int y3) {
		int s1_x = x1 - x0;
		int s1_y = y1 - y0;
		int s2_x = x3 - x2;
		int s2_y = y3 - y2;

		float s = (-s1_y * (x0 - x2) + s1_x * (y0 - y2)) / (float) (-s2_x * s1_y + s1_x * s2_y);
		float t = (s2_x * (y0 - y2) - s2_y * (x0 - x2)) / (float) (-s2_x * s1_y + s1_x * s2_y);

		return (s >= 0 && s <= 1 && t >= 0 && t <= 1);

	}

	/**
	 * Edges count as inside: a point at xPos+width or yPos+height returns true.
	 */
	public static boolean isInRect(int xPos, int yPos, int width, int height, int x, int y) {
		if ((x >= xPos) && (x <= (xPos + width)) && (y >= yPos) && (y <= (yPos + height))) {
			return true;
		}
		return false;
	}

	/**
	 * The result is truncated: (0,0) to (3,4) gives 5, and (0,0) to (1,1) gives 1 rather than
	 * 1.41.
	 */
	public static int distance(int x1, int y1, int x2, int y2) {
		return (int) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
	}

	/**
	 * Returns the index of the first element equal to item, or -1 when there is none.
	 */
	public static int getIndex(String[] data, String item) {

		for (int i = 0; i < data.length; i++) {
			String string = data[i];
			if (string.equals(item)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Only "true" in any letter case gives true; every other string, including "false", gives
	 * false.
	 */
	public static boolean textToBool(String text) {
		if (text.equalsIgnoreCase("false")) {
			return false;
		} else if (text.equalsIgnoreCase("true")) {
			return true;
		}
		return false;
	}

	/**
	 * Any failure, including null text, is caught and gives 0, so callers cannot tell bad input
	 * from a real zero.
	 */
	public static int getTextValue(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * A null Graphics gives 0; otherwise the font-metric bounds width is truncated to int.
	 */
	public static int getStringWidth(Graphics g, String s) {
		if (g == null) {
			return 0;
		}
		return (int) g.getFontMetrics().getStringBounds(s, g).getWidth();
	}

	public static int getStringHeight(Graphics g, String s) {
		if (g == null) {
			return 0;
		}
		return (int) g.getFontMetrics().getStringBounds(s, g).getHeight();
	}
	
	
	/**
	 * Output is little-endian. Negative values are first turned into their magnitude, and only the
	 * 3-byte layout records the sign. Example: -300 with 3 bytes gives 0x2C, 0x01, 0x01. A
	 * noofBytes outside 1..4 returns a single zero byte.
	 */
	public static byte[] intToBytes(int i, int noofBytes) {

		boolean negative = false;

		if (i < 0) {
			negative = true;
			i = i * -1;
		}
		byte[] dword = new byte[1];
		switch (noofBytes) {
		case 1:
			dword = new byte[1];
			dword[0] = (byte) (i & 0x00FF);
			
			break;
		case 2:
			dword = new byte[2];
			dword[0] = (byte) (i & 0x00FF);
			dword[1] = (byte) ((i >> 8) & 0x00FF);
			break;
		case 3:
			// two magnitude bytes followed by a sign flag byte
			dword = new byte[3];
			dword[0] = (byte) (i & 0x00FF);
			dword[1] = (byte) ((i >> 8) & 0x00FF);
			if (negative) {
				dword[2] = (byte) (1 & 0x00FF);
			} else {

				dword[2] = (byte) (0 & 0x00FF);
			}

			break;
		case 4:
			dword = new byte[4];
			dword[0] = (byte) (i & 0x00FF);
			dword[1] = (byte) ((i >> 8) & 0x00FF);
			dword[2] = (byte) ((i >> 16) & 0x00FF);
			dword[3] = (byte) ((i >> 24) & 0x00FF);
			break;
		default:
			break;
		}

		return dword;
	}

	/**
	 * If fewer bytes than requested remain, the unread positions stay zero before decoding.
	 */
	public static int read(ByteArrayInputStream bis, int noofBytes) throws Exception {
		byte[] data = new byte[noofBytes];
		 bis.read(data);
		return byteToint(data,noofBytes);
	}	
	
	/**
	 * Uses the same size rules as intToBytes, so a value wider than noofBytes loses its high
	 * bytes.
	 */
	public static void write(ByteArrayOutputStream bos, int value, int noofBytes) throws Exception {
		 bos.write(intToBytes(value,noofBytes));
	}
	/**
	 * Reverses intToBytes with byte 0 as least significant. Example: {0x34, 0x12} with 2 gives
	 * 0x1234 = 4660; for 3 bytes a third byte of exactly 1 negates, so {0x05, 0x00, 0x01} gives
	 * -5.
	 */
	public static int byteToint(byte[] bytes, int noofBytes) {
		int result = 0;
		switch (noofBytes) {
		case 1:
			result = (bytes[0] & 0xFF);
			break;
		case 2:
			result = (bytes[0] & 0xFF);
			result += (bytes[1] & 0xFF) << 8;
			break;
		case 3:
			result = (bytes[0] & 0xFF);
			result += (bytes[1] & 0xFF) << 8;
			if (bytes[2] == 1) {
				result *= -1;
			}
			break;
		case 4:
			result = (bytes[0] & 0xFF);
			result += (bytes[1] & 0xFF) << 8;
			result += (bytes[2] & 0xFF) << 16;
			result += (bytes[3] & 0xFF) << 24;
			break;

		default:
			break;
		}
		return result;
	}

	/**
	 * The length of the encoded bytes goes in one byte, so intToBytes keeps only its low 8 bits.
	 * Null or whitespace-only text writes length 0 and no bytes, which readString turns into "".
	 * Example: "ab" is written as 0x02, 'a', 'b'.
	 */
	public static void writeString(ByteArrayOutputStream bos, String text) throws Exception {

		int byteCount = 0;
		if (text != null && text.trim().length() > 0) {
			byteCount = text.getBytes().length;
		}

		bos.write(Util.intToBytes(byteCount, 1));
		if (byteCount > 0) {

			bos.write(text.getBytes());
		}
	}
	
	
	/**
	 * Reads the one-byte length written by writeString, then that many bytes, each cast straight
	 * to a char.
	 */
	public static  String readString(ByteArrayInputStream bis) throws Exception {
		int length = read(bis, 1);

		if (length == 0) {
			return "";
		}

		// The buffer is shared and static, so it must be emptied before appending this string.
		stringBuffer.delete(0, stringBuffer.length());
		for (int i = 0; i < length; i++) {
			stringBuffer.append((char) bis.read());
		}

		return stringBuffer.toString();

	}

	/**
	 * Only a stored 1 reads as true; 0 or any other byte reads as false.
	 */
	public static boolean readBool(ByteArrayInputStream bis) throws Exception {
		int value = read(bis, 1);

		if (value == 1) {
			return true;
		}

		return false;
	}

	public static void writeBool(ByteArrayOutputStream bos, boolean valueBool) throws Exception {
		int value = 0;
		if (valueBool) {
			value = 1;
		}

		bos.write(intToBytes(value, 1));
	}
	
	
	/**
	 * Draws a solid black rectangle, then a magenta dotted outline on top of it. The caller's
	 * stroke is restored, but the colour stays magenta.
	 */
	public static void drawSelection(Graphics g, int x, int y, int width, int height) {

		Graphics2D g2d = (Graphics2D) g;
		Stroke s = g2d.getStroke();
		Rectangle2D rectangle = new Rectangle2D.Double(x, y, width, height);
		g2d.setColor(Color.BLACK);
		g2d.drawRect(x, y, width, height);
		g2d.setColor(Color.MAGENTA);
		// The dash array {1, 3} draws one unit and skips three; the phase of 2 shifts where the
		// pattern starts.
		BasicStroke bs = new BasicStroke(1f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_ROUND, 1f, new float[] { 1, 3 }, 2f);
		g2d.setStroke(bs);
		g2d.draw(rectangle);
		g2d.setStroke(s);

	}

	/**
	 * Same two-layer outline as drawSelection, in green, drawn rotated by rotation degrees about
	 * the rectangle's centre.
	 */
	public static void drawSelectedControlBorder(Graphics g, int x, int y, int width, int height, int rotation) {

		AffineTransform saveTransform = ((Graphics2D) g).getTransform();
		AffineTransform transform = new AffineTransform();
		// The pivot adds the current translation because this transform replaces the Graphics
		// transform instead of extending it. Only the translation part of the saved transform is
		// kept, so any scale in it is not applied while drawing.
		transform.setToRotation(Math.toRadians(rotation), (width >> 1) + x + saveTransform.getTranslateX(), (height >> 1) + y + saveTransform.getTranslateY());
		// After the rotation, this re-applies the saved translation so that x and y still address
		// the same place they did before.
		transform.translate(saveTransform.getTranslateX(), saveTransform.getTranslateY());
		((Graphics2D) g).setTransform(transform);

		Graphics2D g2d = (Graphics2D) g;
		Stroke s = g2d.getStroke();
		Rectangle2D rectangle = new Rectangle2D.Double(x, y, width, height);
		g2d.setColor(Color.BLACK);
		g2d.drawRect(x, y, width, height);
		g2d.setColor(Color.GREEN);
		BasicStroke bs = new BasicStroke(1f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_ROUND, 1f, new float[] { 1, 3 }, 2f);
		g2d.setStroke(bs);
		g2d.draw(rectangle);
		g2d.setStroke(s);

		((Graphics2D) g).setTransform(saveTransform);
	}
	
	public static void drawScreenBorder(Graphics g, int x, int y, int width, int height) {

		Graphics2D g2d = (Graphics2D) g;
		Stroke s = g2d.getStroke();
		Rectangle2D rectangle = new Rectangle2D.Double(x, y, width, height);
		g2d.setColor(Color.BLACK);
		g2d.drawRect(x, y, width, height);
		g2d.setColor(Color.RED);
		BasicStroke bs = new BasicStroke(1f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_ROUND, 1f, new float[] { 1, 3 }, 2f);
		g2d.setStroke(bs);
		g2d.draw(rectangle);
		g2d.setStroke(s);

	}

	/**
	 * The gradient endpoints are fixed at user-space x 0 and x width whatever x is; beyond them
	 * the end colours hold because the paint is acyclic.
	 */
	public static void paintGradiantBg(Graphics g, int x, int y, int width, int height, boolean selection) {
		Graphics2D g2 = (Graphics2D) g;
		Paint p;
		if (selection) {
			// Color(int) ignores the top byte and is always opaque, so the 0x00 prefix has no
			// effect.
			p = new GradientPaint(0, 0, new Color(0x007d838f), width, 0, new Color(0x00272b39));
			g2.setPaint(p);
		} else {
			p = new GradientPaint(0, 0, Color.PINK, width, 0, new Color(0x00ffddff));
			g2.setPaint(p);
		}
		g2.fillRect(x, y, width, height);
	}
	
	/**
	 * Shifts right 8 bits per step and masks the low byte, so component 0 is the lowest byte.
	 * Example: 0x11223344 with component 2 gives 0x22.
	 */
	public static int getColorComponent(int color, int component) {
		for (int i = 0; i < component; i++) {
			color >>= 8;
		}
		return color & 0xFF;
	}
	
	
	

	/**
	 * zoom is a percentage that scales both the grid step and the centre point; lines are drawn
	 * outward from the centre in both directions on each axis.
	 */
	public static void drawGrid(int maxWidth, int maxHeight, Graphics gridGfx, int cenX, int cenY, int zoom) {

		int gridWidth = EditorPanel.GRID_WIDTH;
		int gridHeight = EditorPanel.GRID_HEIGHT;

		// Math.max keeps the step at 1 or more so the loops end. Example: a step of 10 at zoom 25
		// becomes 2, and at zoom 5 it would be 0 and is raised to 1.
		gridWidth = Math.max(1, gridWidth * zoom / 100);
		gridHeight = Math.max(1, gridHeight * zoom / 100);
		cenX = cenX * zoom / 100;
		cenY = cenY * zoom / 100;

		gridGfx.setColor(com.garlevel.miniframework.Util.getColor(EditorPanel.GRID_COLOR));

		// This loop and the next both start at cenX, so the centre line is drawn twice; the second
		// loop covers the lines left of the centre.
		for (int i = cenX; i < maxWidth; i = i + gridWidth) {
			gridGfx.drawLine(i, 0, i, maxHeight);
		}
		for (int i = cenX; i >= 0; i = i - gridWidth) {
			gridGfx.drawLine(i, 0, i, maxHeight);
		}
		for (int i = cenY; i < maxHeight; i = i + gridHeight) {
			gridGfx.drawLine(0, i, maxWidth, i);
		}
		for (int i = cenY; i >= 0; i = i - gridHeight) {
			gridGfx.drawLine(0, i, maxWidth, i);
		}

	}

	/**
	 * Draws the same lines as the zoomed overload, using the grid size and centre unscaled.
	 */
	public static void drawGrid(int maxWidth, int maxHeight, Graphics gridGfx, int cenX, int cenY) {

		int gridWidth = EditorPanel.GRID_WIDTH;
		int gridHeight = EditorPanel.GRID_HEIGHT;

		gridGfx.setColor(com.garlevel.miniframework.Util.getColor(EditorPanel.GRID_COLOR));

		for (int i = cenX; i < maxWidth; i = i + gridWidth) {
			gridGfx.drawLine(i, 0, i, maxHeight);
		}
		for (int i = cenX; i >= 0; i = i - gridWidth) {
			gridGfx.drawLine(i, 0, i, maxHeight);
		}
		for (int i = cenY; i < maxHeight; i = i + gridHeight) {
			gridGfx.drawLine(0, i, maxWidth, i);
		}
		for (int i = cenY; i >= 0; i = i - gridHeight) {
			gridGfx.drawLine(0, i, maxWidth, i);
		}

	}

	/**
	 * Adds scale percent of value and rounds up. Example: value 10 and scale 25 give 12.5,
	 * returned as 13; scale -25 gives 7.5, returned as 8.
	 */
	public static int getScaleValue(float value, float scale) {
		value = value + ( (value * scale) / 100);
		return (int) Math.ceil(value);
	}
	
	
	public static boolean isFileExist(String path){
		return new File(path).exists();
	}
	
	
	/**
	 * Scratch list for getMultiDimentionArray, cleared at the start of each call.
	 */
	private static Vector arrayConvertor = new Vector();

	/**
	 * Produces nested braces with commas and no spaces. Example: {{1,2},{3}} gives "{{1,2},{3}}",
	 * and an empty outer array gives "{}".
	 */
	public static String arrayToString(int[][] array) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("{");
		for (int i = 0; i < array.length; i++) {
			buffer.append(arrayToString(array[i]));
			
			if(i != array.length - 1){
				buffer.append(",");
			}
		}
		buffer.append("}");
		return buffer.toString();

	}


	public static String arrayToString(int[] array) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("{");
			for (int i = 0; i < array.length; i++) {
			buffer.append(array[i] + "");
			
			if(i != array.length - 1){
				buffer.append(",");
			}
		}
		buffer.append("}");
		return buffer.toString();

	}
	
	/**
	 * Writes each element as "true" or "false", comma-separated inside braces.
	 */
	public static String arrayBooleanToString(boolean[] array) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("{");
			for (int i = 0; i < array.length; i++) {
			buffer.append(array[i] + "");
			
			if(i != array.length - 1){
				buffer.append(",");
			}
		}
		buffer.append("}");
		return buffer.toString();

	}

	/**
	 * Parses text in the arrayToString(int[][]) format. Empty text throws
	 * StringIndexOutOfBoundsException from charAt, and missing outer braces throw a plain
	 * Exception.
	 */
	public static int[][] getMultiDimentionArray(String text) throws Exception{
		arrayConvertor.removeAllElements();
		text = text.trim();
		int newIndex;
		int endEndex;
		int offset = 0;
		if(text.charAt(0) != '{' || text.charAt(text.length() - 1 ) != '}') {
			throw new Exception();
		}
		
		text = text.substring(1, text.length() -1);
		while (offset <  text.length()) {
			// Each pass takes the next '{'...'}' group at or after offset; commas or other text
			// between groups are skipped. Example: inner text "{1,2},{3}" yields "{1,2}", then
			// offset 5 finds "{3}".
			newIndex = text.indexOf('{', offset );
			endEndex = text.indexOf('}', offset );
			
			// A '}' found before the next '{' means unbalanced nesting, so parsing stops with an
			// exception.
			if(newIndex > endEndex){
				throw new Exception();
			}
			offset = endEndex + 1;
			String miniArray = text.substring(newIndex, endEndex+1);
			arrayConvertor.add(getSingleDimentionArray(miniArray));
		}
		
		// Copies the collected rows into the result; each row keeps its own length, so the rows
		// may differ in size.
		int[][] data = new int[arrayConvertor.size()][];
		for (int i = 0; i < arrayConvertor.size(); i++) {
			data[i] = (int[]) arrayConvertor.elementAt(i); 
		}
		
		return data;
	}

	
	
	
	
	/**
	 * Elements are trimmed before parsing, so " {1, 2 ,3} " gives [1, 2, 3]; a non-integer element
	 * throws NumberFormatException.
	 */
	public static int[] getSingleDimentionArray(String text) throws Exception{
		text = text.trim();
		if(text.charAt(0) != '{' || text.charAt(text.length() - 1 ) !='}') {
			throw new Exception();
		}
		
		text = text.substring(1, text.length() -1);
		
		String[] values = text.split(",");
		int[] valueArray = new int[values.length];
		for (int i = 0; i < values.length; i++) {
				valueArray[i] = Integer.parseInt(values[i].trim());
		} 
		return valueArray;
	}
	
/**
 * Parses the arrayBooleanToString format. Boolean.parseBoolean never throws, so any element other
 * than "true" in any case becomes false.
 */
public static boolean[] getSingleDimentionBooleanArray(String text) throws Exception{
		
		text = text.trim();
		if( text.charAt(0) != '{' || text.charAt(text.length() - 1 ) != '}' ) {
			throw new Exception();
		}
		
		text = text.substring(1, text.length() -1);
		
		String[] values = text.split(",");
		boolean[] valueArray = new boolean[values.length];
		for (int i = 0; i < values.length; i++) {
			valueArray[i] = Boolean.parseBoolean(values[i].trim()); 
		}
		
		return valueArray;
	}

/**
 * Unlike saveMenuFile, the version goes in one byte here and is followed only by the container.
 * There are no settings or resource tables.
 */
public static void exportMenuFile(String fileName) throws Exception {
	// The whole file is built in memory before the file on disk is touched, so a failure during
	// serialization leaves any existing file unchanged.
	fileName = fileName.trim();
	
	ByteArrayOutputStream bos = new ByteArrayOutputStream();
	com.garlevel.miniframework.Util.writeInt(bos, MenuCreatorMain.MENU_CREATOR_VERSION, 1);
	MenuSerilize.serialize(FrameEditingHandler.getInstance().getEditingContainer(), bos);
	 
	
	// An existing file is deleted and recreated rather than overwritten, and the whole buffer is
	// written in one call.
	File f = new File(fileName);
	if (f.exists()) {
		f.delete();
	}
	f.createNewFile();
	FileOutputStream fos = new FileOutputStream(f);
	try {
		fos.write(bos.toByteArray());
	} finally {
		fos.close();
	}
	bos.close();
}

	/**
	 * Writes the header and resource tables that openMenuFile and openResourcesFile read back in
	 * this exact order: version, screen width and height, background colour, grid flag, grid width
	 * and height, four id counters, the resource directory, then the image, font and corner-box
	 * tables, a container-present byte and the container. Table counts and entry ids are single
	 * bytes.
	 */
	public static void saveMenuFile(String fileName) throws Exception {
		fileName = fileName.trim();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		com.garlevel.miniframework.Util.writeInt(bos, MenuCreatorMain.MENU_CREATOR_VERSION, 2);
		com.garlevel.miniframework.Util.writeInt(bos, Settings.MASTER_SCREEN_WIDTH , 2);
		com.garlevel.miniframework.Util.writeInt(bos,Settings.MASTER_SCREEN_HEIGHT , 2);
		com.garlevel.miniframework.Util.writeColor(bos,EditorPanel.BG_COLOR);
		com.garlevel.miniframework.Util.writeBoolean(bos, EditorPanel.PAINT_GRID);
		com.garlevel.miniframework.Util.writeInt(bos,EditorPanel.GRID_WIDTH,2);
		com.garlevel.miniframework.Util.writeInt(bos,EditorPanel.GRID_HEIGHT,2);
		
		// The four id counters are saved so that, after reopening, new frames and models continue
		// from where the generators left off.
		com.garlevel.miniframework.Util.writeInt(bos, FrameEditingHandler.frameWorkIdGenerator,2);
		com.garlevel.miniframework.Util.writeInt(bos,ImageModelHolder.idGenerator, 2);
		com.garlevel.miniframework.Util.writeInt(bos,FontsModelHolder.idGenerator, 2); 
		com.garlevel.miniframework.Util.writeInt(bos,CornerPNGModelHolder.idGenerator, 2);
		com.garlevel.miniframework.Util.writeString(bos, SystemController.getInstance().getSystemResDirectory()	);
		 
		ArrayList<ImageModel> list = ImageModelHolder.getImageHolder().getList();
		int size = list.size();
		// Each image entry is its one-byte id followed by its resource string.
		com.garlevel.miniframework.Util.writeInt(bos, size, 1);
		for (int i = 0; i < size; i++) {
			com.garlevel.miniframework.Util.writeInt(bos, list.get(i).getId(), 1);
			com.garlevel.miniframework.Util.writeString(bos, list.get(i).getResource());
		}

		ArrayList<FontModel> fontlist = FontsModelHolder.getFontHolder().getList();
		size = fontlist.size();
		com.garlevel.miniframework.Util.writeInt(bos, size, 1);
		for (int i = 0; i < size; i++) {
			com.garlevel.miniframework.Util.writeInt(bos, fontlist.get(i).getId(), 1);
			com.garlevel.miniframework.Util.writeString(bos, fontlist.get(i).getResource());
			com.garlevel.miniframework.Util.writeString(bos, fontlist.get(i).getChar_sequence());
		}
		
		ArrayList<CornerPNGModel> listConrerPngList = CornerPNGModelHolder.getPNGBoxHolder().getList();
		size = listConrerPngList.size();
		com.garlevel.miniframework.Util.writeInt(bos, size, 1);
		
		for (int i = 0; i < size; i++) {
			// Each corner-box entry is its id, then left-top, left and top image indices, a
			// colour, and a base index; the readers expect this same order.
			com.garlevel.miniframework.Util.writeInt(bos, listConrerPngList.get(i).getId(), 1);
			com.garlevel.miniframework.Util.writeInt(bos, listConrerPngList.get(i).getLeftTopIndex(), 2);
			com.garlevel.miniframework.Util.writeInt(bos, listConrerPngList.get(i).getLeftIndex(), 2);
			com.garlevel.miniframework.Util.writeInt(bos, listConrerPngList.get(i).getTopIndex(), 2);
			com.garlevel.miniframework.Util.writeColor(bos, listConrerPngList.get(i).getColor());
			com.garlevel.miniframework.Util.writeInt(bos, listConrerPngList.get(i).getBaseIndex(), 2);
			
		}
		
		
		
		// A single flag byte (1 or 0) tells the reader whether a serialized container follows.
		if (FrameEditingHandler.getInstance().getEditingContainer() != null) {
			bos.write(1);
			MenuSerilize.serialize(FrameEditingHandler.getInstance().getEditingContainer(), bos);
		} else {
			bos.write(0);
		}
		
		
		 

		File f = new File(fileName);
		if (f.exists()) {
			f.delete();
		}
		f.createNewFile();
		FileOutputStream fos = new FileOutputStream(f);
		try {
			fos.write(bos.toByteArray());
		} finally {
			fos.close();
		}
		bos.close();

	}

	/**
	 * Reads the same leading fields as openMenuFile, replacing the screen settings, grid options,
	 * id counters, resource directory and the three model lists. It stops before the container
	 * flag and does not touch ResourceManager or the editing container.
	 */
	public static void openResourcesFile(String fileName) throws Exception {
	 
		byte[] data = getBytesFromFile(new File(fileName));
		ByteArrayInputStream bis = new ByteArrayInputStream(data);

		// version number is read and ignored
		com.garlevel.miniframework.Util.readInt(bis, 2); 
		// Both the master and the current screen sizes are set to the value from the file.
		Settings.MASTER_SCREEN_WIDTH = com.garlevel.miniframework.Util.readInt(bis, 2);
		Settings.SCREEN_WIDTH = Settings.MASTER_SCREEN_WIDTH;
		Settings.MASTER_SCREEN_HEIGHT = com.garlevel.miniframework.Util.readInt(bis, 2);
		Settings.SCREEN_HEIGHT = Settings.MASTER_SCREEN_HEIGHT;
		EditorPanel.BG_COLOR = com.garlevel.miniframework.Util.readColor(bis);
		EditorPanel.PAINT_GRID  = com.garlevel.miniframework.Util.readBoolean(bis);
		EditorPanel.GRID_WIDTH = com.garlevel.miniframework.Util.readInt(bis,2);
		EditorPanel.GRID_HEIGHT = com.garlevel.miniframework.Util.readInt(bis,2);

		// frame id generator is skipped when only loading resources
		com.garlevel.miniframework.Util.readInt(bis, 2); 
		ImageModelHolder.idGenerator = com.garlevel.miniframework.Util.readInt(bis, 2);
		FontsModelHolder.idGenerator  = com.garlevel.miniframework.Util.readInt(bis, 2);
		CornerPNGModelHolder.idGenerator = com.garlevel.miniframework.Util.readInt(bis, 2);
		
		SystemController.getInstance().setSystemResDirectory( com.garlevel.miniframework.Util.readString(bis));
		
		ArrayList<ImageModel> list = ImageModelHolder.getImageHolder().getList();
		// Calling removeAll with the list itself empties it, so the loaded entries replace the old
		// ones instead of being appended.
		list.removeAll(list);
		int size = com.garlevel.miniframework.Util.readInt(bis, 1);
		for (int i = 0; i < size; i++) {
			ImageModel model = new ImageModel(0);
			model.setId(com.garlevel.miniframework.Util.readInt(bis, 1));
			model.setResource(com.garlevel.miniframework.Util.readString(bis));
			list.add(model);
		}

		

		ArrayList<FontModel> fontlist = FontsModelHolder.getFontHolder().getList();
		fontlist.removeAll(fontlist);
		size = com.garlevel.miniframework.Util.readInt(bis, 1);
		for (int i = 0; i < size; i++) {
			FontModel model = new FontModel(0);
			model.setId(com.garlevel.miniframework.Util.readInt(bis, 1));
			model.setResource(com.garlevel.miniframework.Util.readString(bis));
			model.setChar_sequence(com.garlevel.miniframework.Util.readString(bis));
			fontlist.add(model);
			// A font that fails to load is still kept in the list; its exception is discarded.
			try {
				model.load();
			} catch (Exception e) {

			}
		}
		
		ArrayList<CornerPNGModel> listConrerPngList = CornerPNGModelHolder.getPNGBoxHolder().getList();
		listConrerPngList.removeAll(listConrerPngList);
		size = com.garlevel.miniframework.Util.readInt(bis, 1);
		for (int i = 0; i < size; i++) {
			CornerPNGModel model = new CornerPNGModel(0);
			model.setId( com.garlevel.miniframework.Util.readInt(bis, 1));
			model.setLeftTopIndex( com.garlevel.miniframework.Util.readInt(bis, 2));
			model.setLeftIndex( com.garlevel.miniframework.Util.readInt(bis, 2));
			model.setTopIndex( com.garlevel.miniframework.Util.readInt(bis, 2));
			model.setColor( com.garlevel.miniframework.Util.readColor(bis));
			model.setBaseIndex( com.garlevel.miniframework.Util.readInt(bis, 2));
			// Unlike fonts, a corner model whose load throws aborts the whole read, and that model
			// is not added.
			model.load();
			listConrerPngList.add(model );
		}
	}
	
	/**
	 * Restores everything saveMenuFile wrote, then refills ResourceManager so that images, fonts
	 * and corner boxes can be looked up by id before the container is deserialized.
	 */
	public static void openMenuFile(String fileName) throws Exception {
		 
		byte[] data = getBytesFromFile(new File(fileName));
		ByteArrayInputStream bis = new ByteArrayInputStream(data);
		
		// The file's version is stored here while loading and set back to MENU_CREATOR_VERSION at
		// the end of this method.
		Settings.VERSION_NUMBER_FOUND = com.garlevel.miniframework.Util.readInt(bis, 2);
		Settings.MASTER_SCREEN_WIDTH = com.garlevel.miniframework.Util.readInt(bis, 2);
		Settings.SCREEN_WIDTH = Settings.MASTER_SCREEN_WIDTH;
		Settings.MASTER_SCREEN_HEIGHT = com.garlevel.miniframework.Util.readInt(bis, 2);
		Settings.SCREEN_HEIGHT = Settings.MASTER_SCREEN_HEIGHT;
		EditorPanel.BG_COLOR = com.garlevel.miniframework.Util.readColor(bis);
		EditorPanel.PAINT_GRID  = com.garlevel.miniframework.Util.readBoolean(bis);
		EditorPanel.GRID_WIDTH = com.garlevel.miniframework.Util.readInt(bis,2);
		EditorPanel.GRID_HEIGHT = com.garlevel.miniframework.Util.readInt(bis,2);

		// Unlike openResourcesFile, this restores the frame id generator too, so new frames do not
		// reuse ids from the loaded file.
		FrameEditingHandler.frameWorkIdGenerator = com.garlevel.miniframework.Util.readInt(bis, 2);
		 
		ImageModelHolder.idGenerator = com.garlevel.miniframework.Util.readInt(bis, 2);
		FontsModelHolder.idGenerator  = com.garlevel.miniframework.Util.readInt(bis, 2);
		
		CornerPNGModelHolder.idGenerator  = com.garlevel.miniframework.Util.readInt(bis, 2);
		
		SystemController.getInstance().setSystemResDirectory( com.garlevel.miniframework.Util.readString(bis));
		
		ArrayList<ImageModel> list = ImageModelHolder.getImageHolder().getList();
		list.removeAll(list);
		int size = com.garlevel.miniframework.Util.readInt(bis, 1);
		for (int i = 0; i < size; i++) {
			ImageModel model = new ImageModel(0);
			model.setId(com.garlevel.miniframework.Util.readInt(bis, 1));
			model.setResource(com.garlevel.miniframework.Util.readString(bis));
			list.add(model);
		}

		

		ArrayList<FontModel> fontlist = FontsModelHolder.getFontHolder().getList();
		fontlist.removeAll(fontlist);
		size = com.garlevel.miniframework.Util.readInt(bis, 1);
		for (int i = 0; i < size; i++) {
			FontModel model = new FontModel(0);
			model.setId(com.garlevel.miniframework.Util.readInt(bis, 1));
			model.setResource(com.garlevel.miniframework.Util.readString(bis));
			model.setChar_sequence(com.garlevel.miniframework.Util.readString(bis));
			fontlist.add(model);
			try {
				model.load();
			} catch (Exception e) {

			}
		}
		
		ArrayList<CornerPNGModel> listConrerPngList = CornerPNGModelHolder.getPNGBoxHolder().getList();
		listConrerPngList.removeAll(listConrerPngList);
		size = com.garlevel.miniframework.Util.readInt(bis, 1);
		for (int i = 0; i < size; i++) {
			CornerPNGModel model = new CornerPNGModel(0);
			model.setId( com.garlevel.miniframework.Util.readInt(bis, 1));
			model.setLeftTopIndex( com.garlevel.miniframework.Util.readInt(bis, 2));
			model.setLeftIndex( com.garlevel.miniframework.Util.readInt(bis, 2));
			model.setTopIndex( com.garlevel.miniframework.Util.readInt(bis, 2));
			model.setColor( com.garlevel.miniframework.Util.readColor(bis));
			model.setBaseIndex( com.garlevel.miniframework.Util.readInt(bis, 2));
			model.load();
			listConrerPngList.add(model );
		}
		
		
		// The resource tables are cleared and then filled only from models holding a non-null
		// image or font, so entries that failed to load stay unregistered.
		ResourceManager.getInstance().clear();
		for (int i = 0; i < list.size(); i++) {
			if(list.get(i).getImage() != null){
				ResourceManager.getInstance().setImageResource(list.get(i).getId(), list.get(i).getImage());
			}
			
		}

		for (int i = 0; i < fontlist.size(); i++) {
			if(fontlist.get(i).getGfont() != null){
				ResourceManager.getInstance().setFontResource(fontlist.get(i).getId(), fontlist.get(i).getGfont());
			}
		 }
		
		for (int i = 0; i < listConrerPngList.size(); i++) {
			
			// Images must already be registered above, because each box resolves its images by id
			// here. The constructor takes the top image before the left one, in a different order
			// from the file.
			CornersPNGBox box = new CornersPNGBox(
					  ResourceManager.getInstance().getImageResource(listConrerPngList.get(i).getLeftTopIndex()),
					  ResourceManager.getInstance().getImageResource(listConrerPngList.get(i).getTopIndex()),
					  ResourceManager.getInstance().getImageResource(listConrerPngList.get(i).getLeftIndex()),
					  (listConrerPngList.get(i).getColor()),
					  ResourceManager.getInstance().getImageResource(listConrerPngList.get(i).getBaseIndex()));
			ResourceManager.getInstance().setPNGBoxResource(listConrerPngList.get(i).getId(), box);
		 }
		
		// bis.read() returns -1 at end of data, so a file that ends here loads no container, just
		// like a flag of 0; in both cases the current editing container is left as it is.
		int value = bis.read();
		if (value == 1) {
			 
			// The loaded container also becomes the selected control.
			ScrollableContainer loaded = (ScrollableContainer) MenuSerilize.deserialize(bis, MenuSerilize.getInstance());
			FrameEditingHandler.getInstance().setEditingContainer(loaded);
 
			FrameEditingHandler.getInstance().setSelectedControl(loaded);
			
		}
		Settings.VERSION_NUMBER_FOUND = MenuCreatorMain.MENU_CREATOR_VERSION;
		
		
		
	}
	
	/**
	 * Reads a whole file into one array sized from File.length.
	 */
	public static byte[] getBytesFromFile(File file) throws IOException   {
        // Get the size of the file
        long length = file.length();

        if (length > Integer.MAX_VALUE) {
            // File is too large
            throw new IOException("File is too large!");
        }

        // Create the byte array to hold the data
        byte[] bytes = new byte[(int)length];

        // Read in the bytes
        int offset = 0;
        int numRead = 0;
        InputStream is = new FileInputStream(file);
        try {
            // A single read may return fewer bytes than asked for, so the loop keeps reading at
            // offset until the array is full or read returns -1; an empty file skips the loop and
            // yields an empty array.
            while (offset < bytes.length
                   && (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0) {
                offset += numRead;
            }
        } finally {
           is.close();
        }

        // Ensure all the bytes have been read in
        if (offset < bytes.length) {
            throw new IOException("Could not completely read file "+file.getName());
        }

        
        return bytes;
    }

}
