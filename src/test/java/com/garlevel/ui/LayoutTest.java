/*
 * Drives the real main window through its own handlers to check how controls are sized, placed and
 * laid out. Each test builds a menu with the canvas popup actions, puts values into the property
 * table or the layout panels, presses the Update buttons, and checks positions, sizes and the
 * messages TestSupport recorded. newMenu() runs before every test and starts a fresh root
 * container as the one being edited. UI work runs through TestSupport.onEdt, private fields and
 * the private key dispatcher are reached by reflection, and tests that change global settings
 * restore them in finally blocks.
 */
package com.garlevel.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.KeyEventDispatcher;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Settings;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TabPane;
import com.garlevel.miniframework.layout.GridLayout;
import com.garlevel.miniframework.layout.LinearLayout;
import com.garlevel.ui.controlspecific.MultilineControlSpecific;
import com.garlevel.ui.custom.CustomTableEditor;
import com.garlevel.ui.layout.LayoutPanelGridLayout;
import com.garlevel.ui.layout.LayoutPanelLinearLayout;

/** The layout jobs as a user runs them: Update buttons, the canvas, the navigator, General Properties. */
class LayoutTest {
	private MenuCreatorMain main;
	private EditorPanel editor;
	private ScrollableContainer root;

	@BeforeEach
	void newMenu() throws Exception {
		main = TestSupport.mainWindow();
		editor = main.getEditorPanel();
		TestSupport.closeDialogs();
		// Zoom and screen size are static and carry over between tests, so each test starts at
		// zoom 100 on a 360x640 screen.
		EditorPanel.zoom = 100;
		Settings.SCREEN_WIDTH = Settings.MASTER_SCREEN_WIDTH = 360;
		Settings.SCREEN_HEIGHT = Settings.MASTER_SCREEN_HEIGHT = 640;
		TestSupport.onEdt(() -> {
			// With no container being edited, Add Container starts a new root, which is then read
			// back as root.
			FrameEditingHandler.getInstance().setEditingContainer(null);
			editor.actionFromPopup("Add Container");
		});
		root = FrameEditingHandler.getInstance().getEditingContainer();
	}

	@SuppressWarnings("unchecked")
	private static <T> T get(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(o);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Selects parent and runs the canvas popup's action; returns what is selected then. */
	private Control add(Control parent, String action) throws Exception {
		TestSupport.onEdt(() -> {
			FrameEditingHandler.getInstance().setSelectedControl(parent);
			editor.actionFromPopup(action);
		});
		// For the Add actions this is the new control, which dummy() relies on.
		return FrameEditingHandler.getInstance().getSelectedControl();
	}

	/** Selects c, sets table rows (row, value, row, value...) and presses Update Control Properties. */
	private void properties(Control c, Object... rowValues) throws Exception {
		TestSupport.onEdt(() -> {
			FrameEditingHandler.getInstance().setSelectedControl(c);
			CustomTableEditor table = get(main, "customEditor");
			// Arguments are read in pairs: the row, then the value put in column 1. For example,
			// (19, 20, 20, 30) sets row 19 to 20 and row 20 to 30.
			for (int i = 0; i < rowValues.length; i += 2) {
				table.setValue(rowValues[i + 1], (Integer) rowValues[i], 1);
			}
			TestSupport.click(main, "Update Control Properties");
		});
	}

	/** A 50x50 DummyControl in the root at (x, y). */
	private Control dummy(int x, int y) throws Exception {
		Control d = add(root, "Add DummyControl");
		// Rows 19 and 20 of the property table hold the x and y position.
		properties(d, 19, x, 20, y);
		return d;
	}

	/** Picks layout choice index for c, sets the layout panel's text fields (name, text...), presses Update. */
	private void layout(Control c, int index, String... fields) throws Exception {
		TestSupport.onEdt(() -> {
			FrameEditingHandler.getInstance().setSelectedControl(c);
			((JComboBox<?>) get(main, "layoutOptionsCombo")).setSelectedIndex(index);
			// Each layout's panel sits in layoutPanels at the same index as its choice in the
			// combo.
			JPanel panel = ((JPanel[]) get(main, "layoutPanels"))[index];
			// The panels keep what they showed last; start from a layout's own defaults.
			if (panel instanceof LayoutPanelLinearLayout) {
				((LayoutPanelLinearLayout) panel).fillLinearLayoutToUI(new LinearLayout());
			} else if (panel instanceof LayoutPanelGridLayout) {
				((LayoutPanelGridLayout) panel).fillGridLayoutToUI(new GridLayout());
			}
			// Field names are paired with their texts, for example ("jTextField2", "5").
			for (int i = 0; i < fields.length; i += 2) {
				((JTextField) get(panel, fields[i])).setText(fields[i + 1]);
			}
			TestSupport.click(main, "Update Layout Propetries");
		});
	}

	/** Relative location on c: control ids and relation indices for X and Y, then Update. */
	private void relative(Control c, int idX, int relationX, int idY, int relationY) throws Exception {
		TestSupport.onEdt(() -> {
			FrameEditingHandler.getInstance().setSelectedControl(c);
			((JComboBox<?>) get(main, "jComboBox4")).setSelectedIndex(1);
			Object panel = get(main, "relativeLocationPanel");
			((JTextField) get(panel, "jTextField1")).setText(idX + "");
			((JComboBox<?>) get(panel, "jComboBox1")).setSelectedIndex(relationX);
			((JTextField) get(panel, "jTextField4")).setText(idY + "");
			((JComboBox<?>) get(panel, "jComboBox2")).setSelectedIndex(relationY);
			TestSupport.click(main, "Update Relative Location Property");
		});
	}

	private MouseEvent mouse(int id, int x, int y) {
		// Adding the editor's shiftX and shiftY lets tests give positions in menu coordinates
		// rather than panel coordinates.
		return new MouseEvent(editor, id, 0, 0, x + editor.shiftX, y + editor.shiftY, 1, false, MouseEvent.BUTTON1);
	}

	@Test
	void fillParentSitsInsideTheInBounds() throws Exception {
		Control box = add(root, "Add Container");
		// The box is at (20, 30) with rows 45 to 48 set to 10, and the filling dummy starts 10
		// inside it, so on screen it is at 20 + 10 = 30 and 30 + 10 = 40.
		properties(box, 19, 20, 20, 30, 45, 10, 46, 10, 47, 10, 48, 10);
		Control d = add(box, "Add DummyControl");
		properties(d, 21, 1, 22, 1);
		assertEquals(80, d.getWidth());
		assertEquals(80, d.getHeight());
		assertEquals(10, d.getX());
		assertEquals(30, Util.getActualX(d));
		assertEquals(40, Util.getActualY(d));
	}

	@Test
	void aValueThatIsNotANumberChangesNothing() throws Exception {
		Control d = dummy(0, 0);
		properties(d, 21, 1, 25, "abc");
		assertTrue(TestSupport.messages.get(0).matches("Value of .* is not valid\\."), TestSupport.messages.toString());
		// The whole update is dropped: the fill setting in row 21 does not apply either, so the
		// size setting stays 2 and the width stays 50.
		assertEquals(2, d.getSizeSettingX());
		assertEquals(50, d.getWidth());
	}

	@Test
	void linearLayoutStacksChildrenWithThePadding() throws Exception {
		Control[] d = { dummy(100, 100), dummy(100, 100), dummy(100, 100) };
		// With padding 5, each 50-high dummy sits 55 below the one before it, at y 0, 55 and 110,
		// and every x becomes 0 whatever was set.
		layout(root, MenuCreatorMain.LAYOUT_LINEAR, "jTextField2", "5");
		for (int i = 0; i < 3; i++) {
			assertEquals(0, d[i].getX());
			assertEquals(55 * i, d[i].getY());
		}
	}

	@Test
	void gridLayoutCentresChildrenInTwoByTwoCells() throws Exception {
		Control[] d = { dummy(0, 0), dummy(0, 0), dummy(0, 0) };
		// Two rows and two columns on 360x640 give 180x320 cells. A 50x50 dummy centred in the
		// first cell is at ((180-50)/2, (320-50)/2) = (65, 135), the next column at 180 + 65 =
		// 245, and the second row at 320 + 135 = 455.
		layout(root, MenuCreatorMain.LAYOUT_GRID, "jTextField1", "2", "jTextField2", "2");
		assertEquals(65, d[0].getX());
		assertEquals(135, d[0].getY());
		assertEquals(245, d[1].getX());
		assertEquals(135, d[1].getY());
		assertEquals(65, d[2].getX());
		assertEquals(455, d[2].getY());
	}

	@Test
	void layoutsAreRefusedOnControlsAndZeroGrids() throws Exception {
		Control d = dummy(0, 0);
		// Each refused update shows one message and leaves the layout unset: a linear layout on a
		// plain control, and a grid with 0 in jTextField2.
		layout(d, MenuCreatorMain.LAYOUT_LINEAR);
		layout(root, MenuCreatorMain.LAYOUT_GRID, "jTextField1", "2", "jTextField2", "0");
		assertEquals("[This layout can not be set no control. This can be applied only on Container., Rows or Columns can't be zero.]",
				TestSupport.messages.toString());
		assertNull(d.getLayout());
		assertNull(root.getLayout());
	}

	@Test
	void relativeLocationPlacesRightOfAnotherControl() throws Exception {
		Control b = dummy(0, 0);
		Control a = dummy(20, 30);
		// With these relation indices b goes to a's x plus its width, 20 + 50 = 70, and to a's y
		// of 30.
		relative(b, a.getId(), 1, a.getId(), 3);
		assertEquals(70, b.getX());
		assertEquals(30, b.getY());
		// a comes later in the tree: b still follows it in the same update
		properties(a, 19, 40);
		// Moving a to x 40 puts b at 40 + 50 = 90.
		assertEquals(90, b.getX());
	}

	@Test
	void relativeLocationIsRefusedOnTheRootAndForUnknownIds() throws Exception {
		Control b = dummy(0, 0);
		// Id -1 with relation 5 fills the axis not under test; only the root and the unknown id
		// 999 produce messages.
		relative(root, -1, 5, -1, 5);
		relative(b, 999, 1, -1, 5);
		assertEquals("[Relative location can not be set on root control., Value of Relative To Control X is not valid.]",
				TestSupport.messages.toString());
		assertNull(root.getRelativeLocation());
		assertNull(b.getRelativeLocation());
	}

	@Test
	void tabControlLaysOutItsStripAndSelectedPane() throws Exception {
		TabControl tab = (TabControl) add(root, "Add TabControl");
		add(tab, "Add Tabpane");
		TabPane pane = tab.getSelectedTabPane();
		Control d = add(pane, "Add DummyControl");
		// The strip height is the pane's offset inside the tab, so the tab is the strip plus the
		// pane's 50 and the dummy's screen y is the tab's plus the strip.
		int strip = tab.getTabButtonPanelHeight();
		assertEquals(2, tab.getSize());
		assertTrue(strip > 0);
		assertEquals("Tab", tab.getSelectedTabButton().getText());
		assertEquals(strip, pane.getY());
		assertEquals(strip + 50, tab.getHeight());
		assertEquals(Util.getActualY(tab) + strip, Util.getActualY(d));
		// A press one pixel inside the tab's corner must select the pane, not the tab.
		TestSupport.onEdt(() -> editor.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, Util.getActualX(tab) + 1, Util.getActualY(tab) + 1)));
		assertSame(pane, FrameEditingHandler.getInstance().getSelectedControl());
	}

	@Test
	void newDeviceSizeRelaysOutTheMenuAndBadHexIsRefused() throws Exception {
		GeneralSettings settings = new GeneralSettings();
		try {
			// The bad hex is tried after the good values, so those values must survive the refused
			// update, with one message.
			TestSupport.onEdt(() -> {
				((JTextField) get(settings, "jTextField1")).setText("480");
				((JTextField) get(settings, "jTextField2")).setText("800");
				((JTextField) get(settings, "jTextField3")).setText("ff336699");
				TestSupport.click(settings, "Update General Properties");
				((JTextField) get(settings, "jTextField3")).setText("XYZ");
				TestSupport.click(settings, "Update General Properties");
			});
			assertEquals(480, root.getWidth());
			assertEquals(800, root.getHeight());
			assertEquals(0xff336699, EditorPanel.BG_COLOR);
			assertEquals("[Value of BG Color is not valid.]", TestSupport.messages.toString());
		} finally {
			settings.dispose();
			EditorPanel.BG_COLOR = 0xffffff;
			Settings.SCREEN_WIDTH = Settings.MASTER_SCREEN_WIDTH = 360;
			Settings.SCREEN_HEIGHT = Settings.MASTER_SCREEN_HEIGHT = 640;
		}
	}

	@Test
	void canvasClickSelectsDeepestDragMovesAndKeysNudge() throws Exception {
		Control box = add(root, "Add Container");
		properties(box, 19, 20, 20, 20);
		Control d = add(box, "Add DummyControl");
		properties(d, 19, 10, 20, 10);
		TestSupport.onEdt(() -> {
			// The box is at (20, 20) and the dummy at (10, 10) inside it, so (35, 35) hits the
			// dummy at screen (30, 30) as the deepest control. Dragging by (10, 5) moves it to
			// (20, 15) in its parent, 40 on screen, and the table shows 20.
			editor.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, 35, 35));
			editor.mouseDragged(mouse(MouseEvent.MOUSE_DRAGGED, 45, 40));
			editor.mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, 45, 40));
		});
		assertSame(d, FrameEditingHandler.getInstance().getSelectedControl());
		assertEquals(20, d.getOrigionalX());
		assertEquals(15, d.getOrigionalY());
		assertEquals(40, Util.getActualX(d));
		assertEquals(20, ((CustomTableEditor) get(main, "customEditor")).getValue(19));
		// The dispatcher is a private inner class, built by reflection with the window as its
		// outer instance; a right arrow then moves the selected dummy from 20 to 21.
		Constructor<?> k = Class.forName("com.garlevel.ui.MenuCreatorMain$KeyDispatcher").getDeclaredConstructor(MenuCreatorMain.class);
		k.setAccessible(true);
		KeyEventDispatcher keys = (KeyEventDispatcher) k.newInstance(main);
		TestSupport.onEdt(() -> keys.dispatchKeyEvent(new KeyEvent(main, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED)));
		assertEquals(21, d.getX());
		assertEquals(21, ((CustomTableEditor) get(main, "customEditor")).getValue(19));
	}

	@Test
	void arrowKeyTypedInAnotherWindowsTextFieldLeavesTheControl() throws Exception {
		Control d = dummy(0, 0);
		GeneralSettings settings = new GeneralSettings();
		try {
			TestSupport.onEdt(() -> {
				JTextField field = get(settings, "jTextField4");
				// The right arrow goes to a text field of the General Properties window, so the
				// selected dummy must stay at x 0.
				field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED));
			});
			assertEquals(0, d.getOrigionalX());
		} finally {
			settings.dispose();
		}
	}

	@Test
	void choosingALinearLayoutShowsItsDefaults() throws Exception {
		// A padding of 5 set on the root must not show when a new container, which is selected and
		// has no layout, picks the linear choice; the panel shows the default 0.
		layout(root, MenuCreatorMain.LAYOUT_LINEAR, "jTextField2", "5");
		add(root, "Add Container");
		TestSupport.onEdt(() -> ((JComboBox<?>) get(main, "layoutOptionsCombo")).setSelectedIndex(MenuCreatorMain.LAYOUT_LINEAR));
		JPanel panel = ((JPanel[]) get(main, "layoutPanels"))[MenuCreatorMain.LAYOUT_LINEAR];
		assertEquals("0", ((JTextField) get(panel, "jTextField2")).getText());
	}

	@Test
	void multilineCellTakesTheKeyboardAgainAndEnterEndsAnIntCell() throws Exception {
		// The array carries the two results out of the lambda.
		boolean[] result = new boolean[2];
		TestSupport.onEdt(() -> {
			// After an edit ends, the multiline cell's rendered view must still be focusable;
			// Enter in the common property table's int cell must end the edit.
			JTable table = get(new MultilineControlSpecific(), "jTable1");
			table.editCellAt(0, 1);
			table.getCellEditor().stopCellEditing();
			JScrollPane pane = (JScrollPane) table.prepareRenderer(table.getCellRenderer(0, 1), 0, 1);
			result[0] = pane.getViewport().getView().isFocusable();
			table = get(main, "commanProperty");
			table.editCellAt(0, 1);
			Component field = table.getEditorComponent();
			field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
			result[1] = table.isEditing();
		});
		assertTrue(result[0], "multiline cell focusable after an edit");
		assertFalse(result[1], "Enter ends the edit");
	}

	@Test
	void pastedCommonPropertiesShowInThePropertyTable() throws Exception {
		Control from = dummy(30, 40);
		Control to = dummy(0, 0);
		// After copying from the dummy at (30, 40) and pasting onto the other one, the table must
		// show the pasted x of 30.
		add(from, "Copy Commanproperties");
		add(to, "Paste Commanproperties");
		assertEquals(30, ((CustomTableEditor) get(main, "customEditor")).getValue(19));
	}

	@Test
	void navigatorClickSelectsById() throws Exception {
		Control d = dummy(0, 0);
		TestSupport.onEdt(() -> {
			FrameEditingHandler.getInstance().setSelectedControl(root);
			// Rows are expanded first, since a collapsed tree has no row for the dummy; the click
			// then goes only to the row whose node holds it.
			for (int i = 0; i < main.tree.getRowCount(); i++) {
				main.tree.expandRow(i);
			}
			for (int i = 0; i < main.tree.getRowCount(); i++) {
				Object node = main.tree.getPathForRow(i).getLastPathComponent();
				if (((DefaultMutableTreeNode) node).getUserObject() == d) {
					Rectangle r = main.tree.getRowBounds(i);
					// A single click two pixels inside the row's bounds, which must select the
					// control the row holds.
					main.tree.dispatchEvent(new MouseEvent(main.tree, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
				}
			}
		});
		assertSame(d, FrameEditingHandler.getInstance().getSelectedControl());
	}
}
