/*
 * Tests that drive the editor the way a user does, through File menu items, EditorPanel popup
 * actions and Ctrl key presses, and then check saved and opened menu files, exported bytes, pasted
 * copies and undo/redo state. Trees are compared by assertEqualTree, which walks fields by
 * reflection and skips the RUNTIME names. filled gives properties new values from the static seed
 * counter, so a value lost in a save or copy shows up as a mismatch. The tests share static state
 * in the holders, Settings and FrameEditingHandler. Each test starts its own menu, and defaults
 * puts the screen size back after each test.
 */
package com.garlevel.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.*;
import com.garlevel.miniframework.animation.*;
import com.garlevel.miniframework.controls.*;
import com.garlevel.miniframework.layout.*;
import com.garlevel.ui.controller.SystemController;
import com.garlevel.ui.model.*;
import com.garlevel.ui.util.Util;

/** Menu files, export, copy/paste and undo/redo, all carried by MenuSerilize. */
class MenuFileTest {

	/** Runtime state (layout results, selection, animation and scroll offsets) is not saved. */
	private static final List<String> RUNTIME = Arrays.asList("parent", "x", "y", "selected", "animOffsetX",
			"animOffsetY", "animZoomPercent", "animRotation", "scrollY", "eventManager", "stripX", "stripY",
			"stripWidth", "stripHeight", "customWidth", "customHeight", "laidWidth", "laidHeight");
	/**
	 * Popup actions applied in this order with the root selected each time; the first test's
	 * counts depend on it: 11 children, the TabControl at index 9, and the two Containers at 0 and
	 * 10.
	 */
	private static final String[] ADD = { "Add Container", "Add TextControl", "Add ImageControl", "Add DummyControl",
			"Add CustomControl", "Add MultilineTextControl", "Add ToggleIconControl", "Add Progress Control",
			"Add GradualUpdate Control", "Add TabControl", "Add Container" };
	/**
	 * Counter shared by every filled call and never reset between tests, so within a run no two
	 * filled int or String properties get the same value.
	 */
	private static int seed = 3;

	/**
	 * Runs after each test and restores master and current screen size to 360 x 640, because the
	 * tests change the master sizes and save and open carry them.
	 */
	@AfterEach
	void defaults() {
		Settings.MASTER_SCREEN_WIDTH = Settings.SCREEN_WIDTH = 360;
		Settings.MASTER_SCREEN_HEIGHT = Settings.SCREEN_HEIGHT = 640;
	}

	/**
	 * Adds one control of each kind, gives every simple property a distinct value, and attaches
	 * layouts, animations and each resource kind. It saves, wipes the editor and resource state,
	 * and opens the file again. It expects an equal tree whose resources are the objects the
	 * reloaded holders return.
	 */
	@Test
	void savedMenuOpensWithEveryControlPropertyAndResource() throws Exception {
		File dir = resources();
		ScrollableContainer root = newMenu();
		for (String add : ADD) {
			select(root);
			popup(add);
		}
		// The TabControl starts with one pane; fillControl also reaches that pane and its tab
		// button.
		assertEquals(11, root.getSize());
		assertEquals(1, ((TabControl) root.getChild(9)).getSize());
		for (int i = 0; i < root.getSize(); i++) {
			fillControl(root.getChild(i));
		}
		// Layout objects are filled too, so their own settings have to survive the save.
		root.getChild(0).setLayout(filled(new LinearLayout()));
		root.getChild(10).setLayout(filled(new PropotionLayout()));
		root.getChild(9).setLayout(filled(new GridArrangerLayout()));
		// A GridLayout with a merge, a stretch cell, a null cell and an align entry, so each of
		// its arrays has to come back after the open.
		GridLayout grid = new GridLayout();
		grid.initGrid(3, 2);
		grid.mergeCells(new int[][] { { 0, 1 } });
		grid.setStretchCellInfo(new int[] { 2 });
		grid.setNullCellInfo(new boolean[] { false, true, false, false, false });
		grid.setAllignCellInfo(new int[][] { { 3, 1, 2 } });
		TabPane tab = (TabPane) ((TabControl) root.getChild(9)).getChild(0);
		tab.setLayout(grid);
		// Each resource is set both by id and as an object; after the open, the test checks that
		// the object is the one the reloaded holder returns for that id.
		root.setBgImageResourceId(0);
		root.setBgImage(ImageModelHolder.getImageHolder().getImage(0));
		Control text = root.getChild(1);
		text.setRelativeLocation(filled(new RelativeLayout()));
		text.setSteadyAnimation(filled(new SteadyFloatAnimation()));
		text.setStartAnimation(filled(new StartAnimationLinearMoveIn()));
		text.setEndAnimation(filled(new EndAnimationLinearMoveOut()));
		root.getChild(2).setStartAnimation(filled(new StartAnimZoomOut()));
		((TextControl) text).setFontResourceId(0);
		((TextControl) text).setFont(FontsModelHolder.getFontHolder().getFont(0));
		((ImageControl) root.getChild(2)).setIconResourceId(1);
		((ImageControl) root.getChild(2)).setIcon(ImageModelHolder.getImageHolder().getImage(1));
		root.getChild(3).setCornerPNGBgResId(0);
		root.getChild(3).setCornerPngBg(CornerPNGModelHolder.getPNGBoxHolder().getCornerPngBox(0));
		tab.getTabButton().setIconId(1);
		tab.getTabButton().setIcon(ImageModelHolder.getImageHolder().getImage(1));
		// Values that live outside the tree but must come back after the open: master width 480,
		// the editor background colour and the id counter.
		Settings.MASTER_SCREEN_WIDTH = 480;
		EditorPanel.BG_COLOR = 0x123456;
		// Id counter after every control has been made; the open must restore it so that controls
		// added later do not reuse loaded ids.
		int ids = FrameEditingHandler.frameWorkIdGenerator;
		File file = new File(dir, "all.menu");
		Util.saveMenuFile(file.getPath());

		// a fresh editor
		TestSupport.onEdt(() -> FrameEditingHandler.getInstance().setEditingContainer(null));
		// With the holders and ResourceManager cleared and the counter, width and colour reset,
		// every value asserted below can only come from the file.
		ImageModelHolder.getImageHolder().getList().clear();
		FontsModelHolder.getFontHolder().getList().clear();
		CornerPNGModelHolder.getPNGBoxHolder().getList().clear();
		ResourceManager.getInstance().clear();
		FrameEditingHandler.frameWorkIdGenerator = 0;
		Settings.MASTER_SCREEN_WIDTH = 360;
		EditorPanel.BG_COLOR = 0xffffff;
		// A different directory, so the assertion below shows that opening sets the resource
		// directory to the folder the file is in.
		SystemController.getInstance().setSystemResDirectory("elsewhere");
		// The open runs on the event thread; its checked exception is wrapped because a Runnable
		// cannot throw it.
		TestSupport.onEdt(() -> {
			try {
				Util.openMenuFile(file.getPath());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});

		ScrollableContainer loaded = FrameEditingHandler.getInstance().getEditingContainer();
		// Class, saved fields and parent links are checked here; whether resources are the same
		// objects is checked separately below.
		assertEqualTree(root, loaded, "root");
		assertEquals(ids, FrameEditingHandler.frameWorkIdGenerator);
		assertEquals(480, Settings.MASTER_SCREEN_WIDTH);
		assertEquals(0x123456, EditorPanel.BG_COLOR);
		assertEquals(dir.getPath(), SystemController.getInstance().getSystemResDirectory());
		// The corner box in resources() never got a base index; after the reload its base index
		// reads -1.
		assertEquals(-1, CornerPNGModelHolder.getPNGBoxHolder().getList().get(0).getBaseIndex());
		Image icon = ImageModelHolder.getImageHolder().getImage(1);
		assertNotNull(icon);
		assertSame(icon, ((ImageControl) loaded.getChild(2)).getIcon());
		assertSame(icon, ((TabPane) ((TabControl) loaded.getChild(9)).getChild(0)).getTabButton().getIcon());
		assertSame(ImageModelHolder.getImageHolder().getImage(0), loaded.getBgImage());
		assertNotNull(FontsModelHolder.getFontHolder().getFont(0));
		assertSame(FontsModelHolder.getFontHolder().getFont(0), ((TextControl) loaded.getChild(1)).getFont());
		assertNotNull(loaded.getChild(3).getCornerPngBg());
		assertSame(ResourceManager.getInstance().getPNGBoxResource(0), loaded.getChild(3).getCornerPngBg());
	}

	/**
	 * With no editing container, Export shows a message instead of writing. With one, the file
	 * holds a version byte of 4 followed by the serialized tree and nothing else.
	 */
	@Test
	void exportWritesTheVersionByteAndTheTree() throws Exception {
		TestSupport.mainWindow();
		TestSupport.closeDialogs();
		TestSupport.onEdt(() -> FrameEditingHandler.getInstance().setEditingContainer(null));
		TestSupport.onEdt(() -> TestSupport.menuItem("Export").doClick());
		assertEquals(Arrays.asList("Can;t export null container."), TestSupport.messages);

		ScrollableContainer root = newMenu();
		popup("Add TextControl");
		File file = new File(Files.createTempDirectory("export").toFile(), "m.menuex");
		Util.exportMenuFile(file.getPath());
		byte[] data = Files.readAllBytes(file.toPath());
		assertEquals(4, data[0]);
		// Skips byte 0, the version, and hands the rest to MenuSerilize; available() of 0
		// afterwards shows the tree fills the whole remainder.
		ByteArrayInputStream in = new ByteArrayInputStream(data, 1, data.length - 1);
		ScrollableContainer tree = (ScrollableContainer) MenuSerilize.deserialize(in, MenuSerilize.getInstance());
		assertEqualTree(root, tree, "root");
		assertEquals(0, in.available());
	}

	/**
	 * Copies a Container whose second child is placed relative to its first sibling and to the
	 * root, then pastes the copy into the root.
	 */
	@Test
	void pastedCopyGetsNewIdsAndItsRelativeLocationsFollow() throws Exception {
		ScrollableContainer root = newMenu();
		popup("Add Container");
		Container box = (Container) FrameEditingHandler.getInstance().getSelectedControl();
		popup("Add TextControl");
		select(box);
		popup("Add TextControl");
		RelativeLayout location = new RelativeLayout();
		location.setRelativeControlX(box.getChild(0).getId());
		location.setRelativeControlY(root.getId());
		box.getChild(1).setRelativeLocation(location);
		select(box);
		popup("Copy Control");
		select(root);
		popup("Paste");

		// Ids run box, text 1, text 2. The copy takes the next id, text 2 + 1, and its children
		// follow, so its second child is copy + 2. Its X reference is remapped to the copied first
		// child; the Y reference to root, which lies outside the copy, stays. The original
		// location object is left unchanged.
		Container copy = (Container) root.getChild(1);
		assertSame(root, copy.getParent());
		assertEquals(box.getChild(1).getId() + 1, copy.getId());
		assertEquals(copy.getId() + 2, copy.getChild(1).getId());
		assertEquals(copy.getChild(0).getId(), copy.getChild(1).getRelativeLocation().getRelativeControlX());
		assertEquals(root.getId(), copy.getChild(1).getRelativeLocation().getRelativeControlY());
		assertEquals(box.getChild(0).getId(), location.getRelativeControlX());

		// Pasting onto a TextControl, which is not a container, shows a message instead.
		TestSupport.closeDialogs();
		select(copy.getChild(0));
		popup("Paste");
		assertEquals(Arrays.asList("Content can be paste only on Container."), TestSupport.messages);
	}

	/**
	 * After a cut, a new DummyControl is added and then the cut one is pasted; the two must end up
	 * with different ids.
	 */
	@Test
	void controlAddedAfterCutTakesNoneOfTheCutIds() throws Exception {
		ScrollableContainer root = newMenu();
		popup("Add DummyControl");
		popup("Cut Control");
		select(root);
		popup("Add DummyControl");
		select(root);
		popup("Paste");
		assertNotEquals(root.getChild(0).getId(), root.getChild(1).getId());
	}

	@Test
	void undoThenRedoRestoresTreeIdsAndSelection() throws Exception {
		// Ctrl+Z and Ctrl+Y are sent to the main window as key events, the way the user triggers
		// undo and redo.
		MenuCreatorMain main = TestSupport.mainWindow();
		ScrollableContainer root = newMenu();
		popup("Add TextControl");
		Control text = FrameEditingHandler.getInstance().getSelectedControl();
		int ids = FrameEditingHandler.frameWorkIdGenerator;

		// Undo removes the text control: the root keeps its id, the counter steps back by one and
		// the root becomes selected.
		key(main, KeyEvent.VK_Z);
		ScrollableContainer undone = FrameEditingHandler.getInstance().getEditingContainer();
		assertEquals(0, undone.getSize());
		assertEquals(root.getId(), undone.getId());
		assertEquals(ids - 1, FrameEditingHandler.frameWorkIdGenerator);
		assertSame(undone, FrameEditingHandler.getInstance().getSelectedControl());

		// Redo rebuilds the tree and selects the restored child, whose id matches the control that
		// was added.
		key(main, KeyEvent.VK_Y);
		ScrollableContainer redone = FrameEditingHandler.getInstance().getEditingContainer();
		assertEqualTree(root, redone, "root");
		assertEquals(ids, FrameEditingHandler.frameWorkIdGenerator);
		assertEquals(text.getId(), FrameEditingHandler.getInstance().getSelectedControl().getId());
		assertSame(redone.getChild(0), FrameEditingHandler.getInstance().getSelectedControl());

		// The steps are undo, redo, add Dummy, undo it, then add Image. The redo that follows
		// changes nothing because the new edit ended the redo chain, so child 1 is the
		// ImageControl. A final undo leaves one child.
		key(main, KeyEvent.VK_Z);
		assertEquals(0, FrameEditingHandler.getInstance().getEditingContainer().getSize(), "undo after a redo");
		key(main, KeyEvent.VK_Y);
		select(FrameEditingHandler.getInstance().getEditingContainer());
		popup("Add DummyControl");
		key(main, KeyEvent.VK_Z);
		select(FrameEditingHandler.getInstance().getEditingContainer());
		popup("Add ImageControl");
		key(main, KeyEvent.VK_Y);
		assertTrue(FrameEditingHandler.getInstance().getEditingContainer().getChild(1) instanceof ImageControl, "a new edit ends the redo");
		key(main, KeyEvent.VK_Z);
		assertEquals(1, FrameEditingHandler.getInstance().getEditingContainer().getSize(), "undo after an edit that followed an undo");
	}

	/**
	 * Opening a resources file brings back the saved resources and screen height but keeps the
	 * current tree and id counter.
	 */
	@Test
	void openResourcesLeavesTheTreeAlone() throws Exception {
		File dir = resources();
		newMenu();
		// Height 800 is saved, then reset to 640, so reading 800 after the open shows the value
		// came from the file.
		Settings.MASTER_SCREEN_HEIGHT = 800;
		File file = new File(dir, "res.menu");
		Util.saveMenuFile(file.getPath());
		ImageModelHolder.getImageHolder().getList().clear();
		Settings.MASTER_SCREEN_HEIGHT = 640;
		ScrollableContainer other = newMenu();
		popup("Add TextControl");
		int ids = FrameEditingHandler.frameWorkIdGenerator;

		Util.openResourcesFile(file.getPath());
		assertEquals(800, Settings.MASTER_SCREEN_HEIGHT);
		// The two images made in resources() come back after the list was cleared.
		assertEquals(2, ImageModelHolder.getImageHolder().getList().size());
		assertSame(other, FrameEditingHandler.getInstance().getEditingContainer());
		assertEquals(1, other.getSize());
		assertEquals(ids, FrameEditingHandler.frameWorkIdGenerator);
	}

	/** File > New, then "Add Container" as the user does; the new root is selected. */
	private static ScrollableContainer newMenu() throws Exception {
		TestSupport.mainWindow();
		TestSupport.onEdt(() -> TestSupport.menuItem("New").doClick());
		// New leaves nothing selected, so the popup below makes a root rather than a child.
		assertNull(FrameEditingHandler.getInstance().getSelectedControl());
		popup("Add Container");
		return FrameEditingHandler.getInstance().getEditingContainer();
	}

	/**
	 * Runs the named popup action on the event thread, against whichever control is selected at
	 * that moment.
	 */
	private static void popup(String action) throws Exception {
		TestSupport.onEdt(() -> MenuCreatorMain.getInstance().getEditorPanel().actionFromPopup(action));
	}

	private static void select(Control c) throws Exception {
		TestSupport.onEdt(() -> FrameEditingHandler.getInstance().setSelectedControl(c));
	}

	/**
	 * Sends a Ctrl key press straight to the main window; the tests use VK_Z for undo and VK_Y for
	 * redo.
	 */
	private static void key(MenuCreatorMain main, int code) throws Exception {
		TestSupport.onEdt(() -> main.dispatchEvent(new KeyEvent(main, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
				KeyEvent.CTRL_DOWN_MASK, code, KeyEvent.CHAR_UNDEFINED)));
	}

	/** Two images, a font of glyphs and a corner box with no base image, in a new resource directory. */
	private static File resources() throws Exception {
		TestSupport.mainWindow();
		File dir = Files.createTempDirectory("menu").toFile();
		// The resource directory points at the new folder before the PNGs are written into it; the
		// models below refer to them only by file name.
		SystemController.getInstance().setSystemResDirectory(dir.getPath());
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB), "png", new File(dir, "a.png"));
		ImageIO.write(new BufferedImage(6, 6, BufferedImage.TYPE_INT_ARGB), "png", new File(dir, "b.png"));
		// 16 x 8 font sheet with two filled 5 x 6 blocks at x 1 and x 9, one for each character of
		// the sequence "AB" set below.
		BufferedImage glyphs = new BufferedImage(16, 8, BufferedImage.TYPE_INT_ARGB);
		Graphics g = glyphs.getGraphics();
		g.fillRect(1, 1, 5, 6);
		g.fillRect(9, 1, 5, 6);
		ImageIO.write(glyphs, "png", new File(dir, "font.png"));
		ImageModelHolder.getImageHolder().getList().clear();
		FontsModelHolder.getFontHolder().getList().clear();
		CornerPNGModelHolder.getPNGBoxHolder().getList().clear();
		ImageModelHolder.idGenerator = FontsModelHolder.idGenerator = CornerPNGModelHolder.idGenerator = 0;
		for (String name : new String[] { "a.png", "b.png" }) {
			ImageModel image = ImageModelHolder.createDefaultImageModel();
			image.setResource(name);
			ImageModelHolder.getImageHolder().getList().add(image);
		}
		FontModel font = FontsModelHolder.createDefaultFontModel();
		font.setResource("font.png");
		font.setChar_sequence("AB");
		font.load();
		FontsModelHolder.getFontHolder().getList().add(font);
		// Corner box using image indexes 0 and 1 and a green colour, with no base index set.
		CornerPNGModel box = CornerPNGModelHolder.createDefaultCornerPNGModel();
		box.setLeftTopIndex(0);
		box.setTopIndex(1);
		box.setLeftIndex(0);
		box.setColor(0xff00ff00);
		box.load();
		CornerPNGModelHolder.getPNGBoxHolder().getList().add(box);
		return dir;
	}

	/**
	 * filled alone only calls setters with simple types, so it would not reach child controls.
	 * This method descends into each pane of a TabControl and into each pane's tab button.
	 */
	private static void fillControl(Control c) throws Exception {
		filled(c);
		if (c instanceof TabControl) {
			for (int i = 0; i < ((TabControl) c).getSize(); i++) {
				fillControl(((TabControl) c).getChild(i));
			}
		}
		if (c instanceof TabPane) {
			filled(((TabPane) c).getTabButton());
		}
	}

	/** Gives every int, boolean and String property a new value through its setter. */
	private static <T> T filled(T o) throws Exception {
		for (Method m : o.getClass().getMethods()) {
			String name = m.getName();
			// Skips setters that take other than one parameter, and setId, setX and setY, so ids
			// stay as made and runtime positions are not touched.
			if (!name.startsWith("set") || m.getParameterCount() != 1 || Arrays.asList("setId", "setX", "setY").contains(name)) {
				continue;
			}
			Class<?> type = m.getParameterTypes()[0];
			if (type == int.class) {
				// Each int setter takes the next seed, in the order getMethods returns them; for
				// example 3, 4 and 5 for the first three int setters of the first object filled.
				m.invoke(o, seed++);
			} else if (type == boolean.class) {
				// A boolean is flipped from the value its is-getter returns, so it changes
				// whatever its default; getMethod throws NoSuchMethodException when no such getter
				// exists.
				m.invoke(o, !(Boolean) o.getClass().getMethod("is" + name.substring(3)).invoke(o));
			} else if (type == String.class) {
				m.invoke(o, "s" + seed++);
			}
		}
		return o;
	}

	/** Same classes and saved values; resources loaded or not alike; children with their parent set. */
	private static void assertEqualTree(Object expected, Object actual, String path) throws Exception {
		// Compares the classes, then the fields declared on each class up to Object, skipping
		// static fields and RUNTIME names.
		assertEquals(expected.getClass(), actual.getClass(), path);
		for (Class<?> c = expected.getClass(); c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) || RUNTIME.contains(f.getName())) {
					continue;
				}
				f.setAccessible(true);
				Object e = f.get(expected);
				Object a = f.get(actual);
				String at = path + "." + f.getName();
				// Graphics fields are skipped entirely.
				if (f.getType() == Graphics.class) {
					continue;
				}
				// For nulls, images, fonts and corner boxes only presence has to match, while
				// primitives and strings must be equal; the first test checks resource identity
				// separately.
				if (e == null || a == null || f.getType().isPrimitive() || e instanceof String || e instanceof Image
						|| e instanceof GFont || e instanceof CornersPNGBox) {
					assertEquals(e == null, a == null, at);
					if (f.getType().isPrimitive() || e instanceof String) {
						assertEquals(e, a, at);
					}
				} else if (e.getClass().isArray()) {
					// Wrapping both values in one-element arrays lets assertArrayEquals compare
					// arrays of any element type, including nested ones such as int[][], element
					// by element.
					assertArrayEquals(new Object[] { e }, new Object[] { a }, at);
				} else if (e instanceof List) {
					// Lists must match in size and element by element. Each Control child in the
					// actual list must have actual as its parent, so broken parent links fail
					// here.
					assertEquals(((List<?>) e).size(), ((List<?>) a).size(), at);
					for (int i = 0; i < ((List<?>) e).size(); i++) {
						Object child = ((List<?>) a).get(i);
						assertEqualTree(((List<?>) e).get(i), child, at + "[" + i + "]");
						if (child instanceof Control) {
							assertSame(actual, ((Control) child).getParent(), at);
						}
					}
				} else {
					// Any other object, such as a layout or animation, is compared by recursing,
					// with the field name appended to the path, as in root.<field>[1].<field>.
					assertEqualTree(e, a, at);
				}
			}
		}
	}
}
