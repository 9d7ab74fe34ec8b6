/*
 * Builds a sample J2ME canvas class and shows it read-only in a monospaced text area. The text is
 * assembled in order: the fixed head in SOURCE; one resource-registration line for each image,
 * font and corner PNG box model in the holders; LOAD, which reads the menu and wires up painting,
 * keys, pointer and events; one switch case for each control of the container being edited; and
 * END.
 */
package com.garlevel.ui;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.ui.model.CornerPNGModel;
import com.garlevel.ui.model.CornerPNGModelHolder;
import com.garlevel.ui.model.FontModel;
import com.garlevel.ui.model.FontsModelHolder;
import com.garlevel.ui.model.ImageModel;
import com.garlevel.ui.model.ImageModelHolder;

import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

/**
 * Shows sample game-side (J2ME) code that loads an exported .menuex and runs it, as the preview
 * does.
 */
public class SourceSample extends JFrame {

	/**
	 * Ends inside the constructor, just before the resource lines, so the statements appended next
	 * land in the constructor body.
	 */
	private static final String SOURCE =
			"import java.io.*;\n"
			+ "import javax.microedition.lcdui.*;\n"
			+ "import com.garlevel.miniframework.*;\n"
			+ "import com.garlevel.gtantra.*;\n"
			+ "\n"
			+ "// Shows a menu exported from Menu Creator (File > Export).\n"
			+ "public class MenuCanvas extends Canvas implements Runnable, EventManager {\n"
			+ "\n"
			+ "\tprivate ScrollableContainer menu;\n"
			+ "\tprivate boolean running = true;\n"
			+ "\n"
			+ "\tpublic MenuCanvas() throws Exception {\n"
			+ "\t\tsetFullScreenMode(true);\n"
			+ "\t\tSettings.SCREEN_WIDTH = getWidth();\n"
			+ "\t\tSettings.SCREEN_HEIGHT = getHeight();\n"
			+ "\t\t// Images, fonts and corner boxes by the ids given in the Resource Manager.\n";
	/**
	 * Starts in the constructor after the resource lines and ends inside the event switch, where
	 * appendCases adds the cases.
	 */
	private static final String LOAD =
			"\n"
			+ "\t\tInputStream in = getClass().getResourceAsStream(\"/main.menuex\");\n"
			+ "\t\tin.read(); // a .menuex is one version byte, then the menu\n"
			+ "\t\tByteArrayOutputStream out = new ByteArrayOutputStream();\n"
			+ "\t\tfor (int b = in.read(); b != -1; b = in.read()) {\n"
			+ "\t\t\tout.write(b);\n"
			+ "\t\t}\n"
			+ "\t\tin.close();\n"
			+ "\n"
			+ "\t\tmenu = Util.loadContainer(out.toByteArray());\n"
			+ "\t\tUtil.prepareDisplay(menu);\n"
			+ "\t\tmenu.setEventManager(this);\n"
			+ "\t\tnew Thread(this).start();\n"
			+ "\t}\n"
			+ "\n"
			+ "\tpublic void run() {\n"
			+ "\t\twhile (running) {\n"
			+ "\t\t\trepaint();\n"
			+ "\t\t\ttry {\n"
			+ "\t\t\t\tThread.sleep(80);\n"
			+ "\t\t\t} catch (InterruptedException e) {\n"
			+ "\t\t\t}\n"
			+ "\t\t}\n"
			+ "\t}\n"
			+ "\n"
			+ "\tprotected void paint(Graphics g) {\n"
			+ "\t\tg.setColor(0xffffff);\n"
			+ "\t\tg.fillRect(0, 0, getWidth(), getHeight());\n"
			+ "\t\tmenu.paintUI(g);\n"
			+ "\t}\n"
			+ "\n"
			+ "\t// The menu takes 0 up, 1 down, 2 left, 3 right, 4 fire.\n"
			+ "\tprotected void keyPressed(int keyCode) {\n"
			+ "\t\tint key = keyCode;\n"
			+ "\t\tswitch (getGameAction(keyCode)) {\n"
			+ "\t\tcase UP: key = 0; break;\n"
			+ "\t\tcase DOWN: key = 1; break;\n"
			+ "\t\tcase LEFT: key = 2; break;\n"
			+ "\t\tcase RIGHT: key = 3; break;\n"
			+ "\t\tcase FIRE: key = 4; break;\n"
			+ "\t\t}\n"
			+ "\t\tmenu.keyPressed(key, key);\n"
			+ "\t}\n"
			+ "\n"
			+ "\tprotected void pointerPressed(int x, int y) {\n"
			+ "\t\tmenu.pointerPressed(x, y);\n"
			+ "\t}\n"
			+ "\n"
			+ "\tprotected void pointerReleased(int x, int y) {\n"
			+ "\t\tmenu.pointerReleased(x, y);\n"
			+ "\t}\n"
			+ "\n"
			+ "\tprotected void pointerDragged(int x, int y) {\n"
			+ "\t\tmenu.pointerDragged(x, y);\n"
			+ "\t}\n"
			+ "\n"
			+ "\t// A clicked control arrives as event 0, with the control as its source.\n"
			+ "\tpublic void event(Event event) {\n"
			+ "\t\tif (event.getEventId() == 0) {\n"
			+ "\t\t\tswitch (event.getSource().getId()) {\n";
	/**
	 * Closes the switch, the if, event() and the class, matching the braces LOAD left open.
	 */
	private static final String END =
			"\t\t\t}\n"
			+ "\t\t}\n"
			+ "\t}\n"
			+ "}\n";

	public SourceSample() {
		setTitle("J2ME Source");
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		StringBuilder source = new StringBuilder(SOURCE);
		for (ImageModel image : ImageModelHolder.getImageHolder().getList()) {
			// Each image becomes a setImageResource call with its id and its resource name as a
			// path from the jar root; for example, id 3 with resource bg.png gives
			// Image.createImage("/bg.png").
			source.append("\t\tResourceManager.getInstance().setImageResource(" + image.getId()
					+ ", Image.createImage(\"/" + image.getResource() + "\"));\n");
		}
		for (FontModel font : FontsModelHolder.getFontHolder().getList()) {
			// The character sequence goes into a Java string literal, so backslashes are doubled
			// first and quotes escaped second, for example a"b\ becomes a\"b\\; escaping the
			// quotes first would then double the backslash that escape added.
			source.append("\t\tResourceManager.getInstance().setFontResource(" + font.getId()
					+ ", new GFont(GTantra.getFileByteData(\"/" + font.getResource() + "\"), \""
					+ String.valueOf(font.getChar_sequence()).replace("\\", "\\\\").replace("\"", "\\\"")
					+ "\", true));\n");
		}
		for (CornerPNGModel box : CornerPNGModelHolder.getPNGBoxHolder().getList()) {
			// The colour is printed as 0x plus Integer.toHexString, which drops leading zeros, so
			// 255 gives 0xff and a negative colour gives all eight hex digits.
			source.append("\t\tResourceManager.getInstance().setPNGBoxResource(" + box.getId() + ", new CornersPNGBox("
					+ image(box.getLeftTopIndex()) + ", " + image(box.getTopIndex()) + ", " + image(box.getLeftIndex())
					+ ", 0x" + Integer.toHexString(box.getColor()) + ", " + image(box.getBaseIndex()) + "));\n");
		}
		source.append(LOAD);
		// With no container being edited, the switch is left with no cases.
		if (FrameEditingHandler.getInstance().getEditingContainer() != null) {
			appendCases(source, FrameEditingHandler.getInstance().getEditingContainer());
		}
		JTextArea text = new JTextArea(source.append(END).toString(), 30, 80);
		text.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
		text.setTabSize(4);
		text.setEditable(false);
		getContentPane().add(new JScrollPane(text));
		pack();
	}

	/** The sample's lookup of the image with the given id. */
	private static String image(int id) {
		return "ResourceManager.getInstance().getImageResource(" + id + ")";
	}

	/** One case of the event switch for the control and each control under it. */
	private static void appendCases(StringBuilder source, Control control) {
		// Cases come out depth first: the control, then each child's subtree in child order, each
		// as an empty stub commented with the control's class name.
		source.append("\t\t\tcase " + control.getId() + ": // " + control.getClass().getSimpleName() + "\n\t\t\t\tbreak;\n");
		if (control instanceof Container) {
			for (int i = 0; i < ((Container) control).getSize(); i++) {
				appendCases(source, ((Container) control).getChild(i));
			}
		}
	}
}
