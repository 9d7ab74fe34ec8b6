/*
 * An editor canvas for a tree of controls held by FrameEditingHandler. A left click selects the
 * deepest control under the pointer and a drag moves it, while scroll mode pans the view instead.
 * A right-click popup adds, removes, copies, cuts and pastes controls and copies common
 * properties. Mouse handlers turn panel pixels into design coordinates by dividing by zoom/100 and
 * subtracting shiftX/shiftY, which doCustomDrawing recomputes on each paint from centerX/centerY.
 * Content is painted unscaled into an offscreen image, which is scaled onto the panel, and then
 * the grid, device border and selection outline are drawn over it. init must run before the first
 * paint because it creates that image.
 */
package com.garlevel.ui;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.MenuSerilize;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Settings;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.DummyControl;
import com.garlevel.miniframework.controls.GradualUpdate;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.ProgressBar;
import com.garlevel.miniframework.controls.TabButton;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TabPane;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.miniframework.layout.RelativeLayout;
import com.garlevel.ui.model.CommanProperties;
import com.garlevel.ui.util.Util;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

public class EditorPanel extends CustomCanvas implements MouseMotionListener,
		MouseListener {

	/**
	 * Static drawing settings read on every paint and shared by every EditorPanel; BG_COLOR fills
	 * both the panel and the offscreen image.
	 */
	public static boolean PAINT_GRID = true;
	public static int GRID_WIDTH = 20;
	public static int GRID_HEIGHT = 20;
	public static int BG_COLOR = 0xffffff;
	public static int GRID_COLOR = 0x220000ff;

	/**
	 * Panel position where the centre of the design screen sits; -1 until init sets it to the
	 * panel centre, and scroll-mode drags move it.
	 */
	private int centerX = -1;
	private int centerY = -1;

	/**
	 * Offset from the pointer to the selected control's origin, taken at press, so a drag keeps
	 * the grab point under the pointer. Example: control x 50, press at 60 gives -10; dragging to
	 * 80 sets x to 70.
	 */
	private int diffX;
	private int diffY;

	/**
	 * The popup labels are also the commands: actionFromPopup and EditorPopClickListener compare
	 * these exact strings, so renaming one means renaming its matching branch too.
	 */
	public String[] listOptionsTexts = { "Add Container", "Add TextControl",
			"Add ImageControl", "Add DummyControl", "Add CustomControl",
			"Add MultilineTextControl", "Add ToggleIconControl",
			"Add Progress Control", "Add GradualUpdate Control",
			"Add TabControl", "Add Tabpane",

			"Remove Control", "Copy Control", "Cut Control", "Paste",
			"Copy Commanproperties", "Paste Commanproperties",

			"Toggle Scroll", };

	JPopupMenu listOptions = new JPopupMenu();

	private boolean isComponentInDragMode = false;

	/**
	 * Offset in design pixels from the panel origin to the design screen origin, set in
	 * doCustomDrawing; mouse handlers use the value from the last paint.
	 */
	int shiftX;
	int shiftY;

	/**
	 * The listener toggles with 1 - editorMode, so EDIT_MODE and SCROLL_MODE must stay 0 and 1.
	 */
	private int editorMode = 0;
	private int EDIT_MODE = 0;
	private int SCROLL_MODE = 1;

	/**
	 * Last pointer position in scroll mode, set on press and release and advanced on each drag
	 * event.
	 */
	private int xDifflectionHelper;
	private int yDifflectionHelper;

	private EditorPanel instance;

	/**
	 * Clipboard. With isCopy true it holds a deserialized copy that can be pasted many times; with
	 * isCopy false it holds a cut instance that is pasted once.
	 */
	private Control copiedControl;
	private boolean isCopy = false;
	/**
	 * When true the grid is drawn on the panel over the scaled image, using zoom; when false clear
	 * draws it into the offscreen image under the content.
	 */
	public static boolean gridOnUpperLayer;

	/**
	 * Offscreen image of a fixed 2000x2000 size made in init; design content that falls outside it
	 * is not shown.
	 */
	BufferedImage bufferedImage;
	Graphics bufferedGfx;

	/**
	 * Zoom in percent, where 100 is 1:1. Example: at zoom 200, pointer x 300 maps to design x 150
	 * before the shift is subtracted.
	 */
	public static int zoom = 100;

	public EditorPanel() {

		// One listener serves every item. A separator goes before Remove Control, Copy Control,
		// Copy Commanproperties and Toggle Scroll, which splits the menu into five groups.
		EditorPopClickListener listener = new EditorPopClickListener();
		for (int i = 0; i < listOptionsTexts.length; i++) {
			JMenuItem item = new JMenuItem(listOptionsTexts[i]);
			item.addActionListener(listener);
			if (i == Util.getIndex(listOptionsTexts, "Remove Control")) {
				listOptions.addSeparator();
			}

			if (i == Util.getIndex(listOptionsTexts, "Copy Control")) {
				listOptions.addSeparator();
			}

			if (i == Util.getIndex(listOptionsTexts, "Toggle Scroll")) {
				listOptions.addSeparator();
			}

			if (i == Util.getIndex(listOptionsTexts, "Copy Commanproperties")) {
				listOptions.addSeparator();
			}

			listOptions.add(item);
		}

		addMouseListener(this);
		addMouseMotionListener(this);

		instance = this;
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if (editorMode == SCROLL_MODE) {
			// The helper holds the previous pointer position, so each event pans only by the
			// movement since the last one. Example: helper 100 and pointer 110 move centerX by +10.
			int moveX = xDifflectionHelper - e.getX();
			int moveY = yDifflectionHelper - e.getY();
			xDifflectionHelper = e.getX();
			yDifflectionHelper = e.getY();

			centerX -= moveX;
			centerY -= moveY;

			repaint();
			return;
		}

		// Converts the pointer to design coordinates by undoing the zoom and then the shift.
		// Example: zoom 50, shiftX 100, pointer x 200 gives 200/0.5 = 400, then 400 - 100 = 300.
		int sx = shiftX;
		int sy = shiftY;

		float scale = (float) zoom / 100;
		float x = e.getX() / scale;
		float y = e.getY() / scale;

		int _x = (int) x - sx;
		int _y = (int) y - sy;

		// Moves the control only when the press landed on a control. Its position is updated, then
		// the property table is refreshed, and initShowNotify then showNotify run on the editing
		// container so the layout picks up the new position.
		if (isComponentInDragMode
				&& FrameEditingHandler.getInstance().getSelectedControl() != null) {

			FrameEditingHandler.getInstance().getSelectedControl()
					.setOrigionalX(_x + diffX);
			FrameEditingHandler.getInstance().getSelectedControl()
					.setOrigionalY(_y + diffY);
			MenuCreatorMain.getInstance().fillControlPropertiesToTable();

			FrameEditingHandler.getInstance().getEditingContainer()
					.initShowNotify();
			FrameEditingHandler.getInstance().getEditingContainer()
					.showNotify();
		}
		repaint();
	}

	@Override
	public void mouseMoved(MouseEvent e) {

		repaint();

		// Shows the design coordinate under the pointer in the window title, using the same
		// conversion as the drag and press handlers.
		float scale = (float) zoom / 100;
		MenuCreatorMain.getInstance().setTitle(
				"Menu Creater - (" + ((int) (e.getX() / scale) - shiftX) + ","
						+ ((int) (e.getY() / scale) - shiftY) + ")");
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// mousePressed has already selected the control under the right button, so popup actions
		// act on that control.
		if (e.getButton() == MouseEvent.BUTTON3) {
			listOptions.show(this, e.getX(), e.getY());
		}
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// In scroll mode a press only records where the pan starts; nothing is selected.
		requestFocus();
		if (editorMode == SCROLL_MODE) {
			xDifflectionHelper = e.getX();
			yDifflectionHelper = e.getY();
			return;
		}

		int sx = shiftX;
		int sy = shiftY;

		float scale = (float) zoom / 100;
		float x = e.getX() / scale;
		float y = e.getY() / scale;

		int _x = (int) x - sx;
		int _y = (int) y - sy;

		// Both buttons select, so a right click targets the control under it, but only the left
		// button starts a drag.
		if (e.getButton() == MouseEvent.BUTTON1 || e.getButton() == MouseEvent.BUTTON3) {
			Control control = selectComponent(_x, _y);
			if (control != null && e.getButton() == MouseEvent.BUTTON1) {
				diffX = control.getX() - _x;
				diffY = control.getY() - _y;
				isComponentInDragMode = true;
			}
		}

		repaint();
	}

	/**
	 * A hit changes the selection. A miss returns null, which blocks a drag, but leaves the
	 * earlier selection in place for popup actions.
	 */
	private Control selectComponent(int x, int y) {

		Container c = FrameEditingHandler.getInstance().getEditingContainer();
		if (c != null) {
			Control control = selectComponent(c, x, y);
			if (control != null) {
				FrameEditingHandler.getInstance().setSelectedControl(control);
			}
			return control;
		}

		return null;
	}

	/**
	 * Recursive hit test in actual (absolute) coordinates. A later hit overrides an earlier one,
	 * so a nested control beats its container and a later sibling beats an earlier overlapping
	 * one.
	 */
	private Control selectComponent(Container c, int x, int y) {
		Control selectControl = null;
		if (com.garlevel.miniframework.Util.isInActualRect(c, x, y)) {
			selectControl = c;
			if (c instanceof TabControl) {
				TabButton button = ((TabControl) c).getSelectedTabButton();
				// The tab strip is the rectangle at the TabControl's actual top-left, as wide as
				// the control and getTabButtonPanelHeight tall; a hit there selects the current
				// tab pane.
				if (button != null
						&& Util.isInRect(com.garlevel.miniframework.Util.getActualX(c),
								com.garlevel.miniframework.Util.getActualY(c), c.getWidth(),
								((TabControl) c).getTabButtonPanelHeight(), x, y)) {
					selectControl = ((TabControl) c).getSelectedTabPane();
				}
			}

		}

		for (int i = 0; i < c.getSize(); i++) {
			Control control = null;
			// For a TabControl the loop tests the selected tab body in place of child i, so only
			// the visible tab's contents can be hit.
			if (c instanceof TabControl) {
				control = ((TabControl) c).getSelectedTabBody();
			} else {
				control = c.getChild(i);
			}

			if (com.garlevel.miniframework.Util.isInActualRect(control, x, y)) {
				selectControl = control;
			}
			// The recursive call returns the container itself or a deeper hit; a non-null result
			// replaces the current choice.
			if (control instanceof Container) {
				Control newSelectedControl = selectComponent(
						(Container) control, x, y);
				if (newSelectedControl != null) {
					selectControl = newSelectedControl;
				}
			}
		}
		return selectControl;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (editorMode == SCROLL_MODE) {
			xDifflectionHelper = e.getX();
			yDifflectionHelper = e.getY();
			return;
		}
		// Layout is renotified only when a drag actually happened, not after every click.
		if (isComponentInDragMode) {
			FrameEditingHandler.getInstance().callShowNotify();
		}
		isComponentInDragMode = false;
		repaint();
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		repaint();
	}

	@Override
	public void mouseExited(MouseEvent e) {
		repaint();
	}

	private void addNewControl(Object controlClass) {
		Control parent = FrameEditingHandler.getInstance().getSelectedControl();
		// A TabControl parent takes only a TabPane, added through addNewTab. A TabPane needs a
		// TabControl parent, and any other class needs a ScrollableContainer parent.
		if (parent instanceof TabControl) {
			if (controlClass == TabPane.class) {
				FrameEditingHandler.getInstance().addNewTab(
						(TabControl) parent);
				FrameEditingHandler.getInstance().setSelectedControl(parent);
				FrameEditingHandler.getInstance().someControlUpdated();
			}else{
				JOptionPane.showMessageDialog(
						EditorPanel.this,
						"Only Tabpane can be added to Tab Control.");
			}
		} else if (parent instanceof TabControl && controlClass != TabPane.class) {
			JOptionPane.showMessageDialog(EditorPanel.this,
					"Only Tabpane can be added to Tab Control.");
		} else if (!(parent instanceof TabControl) && controlClass == TabPane.class) {
			JOptionPane.showMessageDialog(EditorPanel.this,
					"Tabpane can be added only on TabControl");
		} else if (parent instanceof ScrollableContainer) {
			Control control = null;
			if (controlClass == TextControl.class) {
				control = FrameEditingHandler.getInstance()
						.createDefaultTextControl();
				((ScrollableContainer) parent).addChildren(control);

			} else if (controlClass == ImageControl.class) {
				control = FrameEditingHandler.getInstance()
						.createDefaultIconControl();
				((ScrollableContainer) parent).addChildren(control);

			} else if (controlClass == DummyControl.class) {
				control = FrameEditingHandler.getInstance()
						.createDummyControl();
				((ScrollableContainer) parent).addChildren(control);

			} else if (controlClass == CustomControl.class) {
				control = FrameEditingHandler.getInstance()
						.createDefaultCustomControl();
				((ScrollableContainer) parent).addChildren(control);

			} else if (controlClass == MultilineTextControl.class) {
				control = FrameEditingHandler.getInstance()
						.createDefaultMultilineControl();
				((ScrollableContainer) parent).addChildren(control);

			} else if (controlClass == ToggleIconControl.class) {
				control = FrameEditingHandler.getInstance()
						.createDefaultToggleIconControl();
				((ScrollableContainer) parent).addChildren(control);

			} else if (controlClass == ProgressBar.class) {
				control = FrameEditingHandler.getInstance()
						.createProgressBarControl();
				((ScrollableContainer) parent).addChildren(control);

			} else if (controlClass == GradualUpdate.class) {
				control = FrameEditingHandler.getInstance()
						.createGradualUpdateControl();
				((ScrollableContainer) parent).addChildren(control);

			} else if (controlClass == TabControl.class) {
				control = FrameEditingHandler.getInstance().createTabControl();
				((ScrollableContainer) parent).addChildren(control);

			}
			// The new control becomes the selection, so the next add nests under it only if it is
			// itself a container.
			FrameEditingHandler.getInstance().setSelectedControl(control);
			FrameEditingHandler.getInstance().someControlUpdated();
		} else {
			JOptionPane.showMessageDialog(EditorPanel.this,
					"Control can be added only on Container.");
		}
	}

	private void addContainer() {

		// With no editing container yet, the first container becomes the root; later ones nest
		// inside the selected ScrollableContainer.
		if (FrameEditingHandler.getInstance().getEditingContainer() == null) {
			ScrollableContainer newControl = FrameEditingHandler.getInstance()
					.createNativeContainer();
			FrameEditingHandler.getInstance().setEditingContainer(newControl);
			FrameEditingHandler.getInstance().setSelectedControl(newControl);

		} else {
			Control parent = FrameEditingHandler.getInstance()
					.getSelectedControl();
			if (parent instanceof ScrollableContainer) {
				ScrollableContainer newControl = FrameEditingHandler
						.getInstance().createDefaultContainer();
				((ScrollableContainer) parent).addChildren(newControl);
				FrameEditingHandler.getInstance().setSelectedControl(newControl);
			} else {
				JOptionPane.showMessageDialog(EditorPanel.this,
						"Control can be added only on Container.");
			}
		}
		// Runs on every path, including after the error dialog.
		FrameEditingHandler.getInstance().someControlUpdated();
	}

	@Override
	public void init() {

		// Centres the design screen in the panel; >> 1 halves, so a width of 801 gives 400.
		centerX = getWidth() >> 1;
		centerY = getHeight() >> 1;

		bufferedImage = new BufferedImage(2000, 2000, BufferedImage.TYPE_INT_ARGB);
		bufferedGfx = bufferedImage.getGraphics();

	}

	@Override
	public void doCustomDrawing(Graphics g) {

		// Resets the clip on each paint so that clipping left by the previous frame's paintUI
		// cannot cut off this frame.
		bufferedGfx.setClip(0, 0, bufferedImage.getWidth(),
				bufferedImage.getHeight());

		g.setColor(new Color(BG_COLOR));
		g.fillRect(0, 0, getWidth(), getHeight());

		// Places the design screen so its middle lands on centerX/centerY. Example: centerX 400
		// and SCREEN_WIDTH 240 give shiftX 280.
		shiftX = centerX - (Settings.SCREEN_WIDTH >> 1);
		shiftY = centerY - (Settings.SCREEN_HEIGHT >> 1);

		clear(g, bufferedGfx);

		// The translation lets paintUI draw in design coordinates. It is undone afterwards so the
		// next clear starts from the image origin.
		bufferedGfx.translate(shiftX, shiftY);

		// While the preview is showing, the editor leaves its content unpainted.
		if (!PreviewFrame.isShowingPreview) {
			paintSystem(bufferedGfx);
		}

		bufferedGfx.translate(-shiftX, -shiftY);

		// Scaling the whole image applies the zoom to both the content and the shift baked into
		// it.
		g.drawImage(bufferedImage, 0, 0, bufferedImage.getWidth() * zoom / 100,
				bufferedImage.getHeight() * zoom / 100, this);

		if (PAINT_GRID && gridOnUpperLayer) {
			Util.drawGrid(getWidth(), getHeight(), g, centerX, centerY, zoom);
		}

		// Overlays are drawn on the unscaled panel, so the shift and every overlay coordinate are
		// multiplied by zoom/100 one by one.
		int sx = shiftX * zoom / 100;
		int sy = shiftY * zoom / 100;

		g.translate(sx, sy);

		paintDeviceRefrence(g);

		Control c = FrameEditingHandler.getInstance().getSelectedControl();

		if (c != null) {
			Util.drawSelectedControlBorder(g,
					com.garlevel.miniframework.Util.getActualX(c) * zoom / 100,
					com.garlevel.miniframework.Util.getActualY(c) * zoom
							/ 100, c.getWidth() * zoom / 100, c.getHeight()
							* zoom / 100, c.getRotation());
		}

		g.translate(-sx, -sy);
	}

	/**
	 * Dispatches on the popup label; Toggle Scroll and unknown labels do nothing here.
	 */
	public void actionFromPopup(String action) {

		if (action.equals("Add Container")) {
			addContainer();
		} else if (action.equals("Add TextControl")) {
			addNewControl(TextControl.class);
		} else if (action.equals("Add ImageControl")) {
			addNewControl(ImageControl.class);
		} else if (action.equals("Add DummyControl")) {
			addNewControl(DummyControl.class);
		} else if (action.equals("Add CustomControl")) {
			addNewControl(CustomControl.class);
		} else if (action.equals("Add MultilineTextControl")) {
			addNewControl(MultilineTextControl.class);
		} else if (action.equals("Add ToggleIconControl")) {
			addNewControl(ToggleIconControl.class);
		} else if (action.equals("Add Progress Control")) {
			addNewControl(ProgressBar.class);
		} else if (action.equals("Add GradualUpdate Control")) {
			addNewControl(GradualUpdate.class);
		} else if (action.equals("Remove Control")) {
			FrameEditingHandler.getInstance().removeControl(
					FrameEditingHandler.getInstance().getSelectedControl());
		} else if (action.equals("Copy Control")) {
			copyControl();
		} else if (action.equals("Cut Control")) {
			cutControl();
		} else if (action.equals("Paste")) {
			paste();
		} else if (action.equals("Copy Commanproperties")) {
			copyCommanProperties();
		} else if (action.equals("Paste Commanproperties")) {
			pasteCommanProperties();
		} else if (action.equals("Add TabControl")) {
			addNewControl(TabControl.class);
		} else if (action.equals("Add Tabpane")) {
			addNewControl(TabPane.class);
		}

	}

	public void copyControl() {
		try {

			if (FrameEditingHandler.getInstance().getSelectedControl() != null) {
				// Called before the control is captured, as in cutControl and
				// copyCommanProperties.
				FrameEditingHandler.getInstance()
						.fillResourceManagerProperties();

				copiedControl = FrameEditingHandler.getInstance()
						.getSelectedControl();

				// The serialize and deserialize round trip yields a separate object tree, so later
				// edits to the selected control do not reach the clipboard.
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				MenuSerilize.serialize(copiedControl, bos);
				byte[] data = bos.toByteArray();
				copiedControl = (Control) MenuSerilize.deserialize(
						new ByteArrayInputStream(data),
						MenuSerilize.getInstance());
				isCopy = true;
			} else {
				JOptionPane.showMessageDialog(EditorPanel.this,
						"No Control selected to copy.");
			}

		} catch (Exception e) {
			JOptionPane.showMessageDialog(EditorPanel.this,
					"Error while coping control.");
		}
	}

	public void cutControl() {
		if (FrameEditingHandler.getInstance().getSelectedControl() != null) {
			FrameEditingHandler.getInstance().fillResourceManagerProperties();
			// A cut keeps the removed instance itself. With isCopy false, paste inserts it once
			// and then clears the clipboard, with no id rewrite because its ids are no longer in
			// the tree. The id generator is kept, so no new control takes one of those ids.
			copiedControl = FrameEditingHandler.getInstance()
					.getSelectedControl();
			int idGenerator = FrameEditingHandler.frameWorkIdGenerator;
			FrameEditingHandler.getInstance().removeControl(
					FrameEditingHandler.getInstance().getSelectedControl());
			FrameEditingHandler.frameWorkIdGenerator = idGenerator;
			isCopy = false;
		} else {
			JOptionPane.showMessageDialog(EditorPanel.this,
					"No Control selected to cut.");
		}
	}

	/**
	 * Assigns fresh ids in pre-order and logs each old to new pair at counter, which paste resets
	 * first. The table has 1000 rows; a subtree with more controls throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private void replaceIds(Control control) {
		idMapping[counter][0] = control.getId();
		idMapping[counter][1] = FrameEditingHandler.generateId();
		control.setId(idMapping[counter++][1]);
		if (control instanceof Container) {
			Container c = (Container) control;
			for (int i = 0; i < c.getSize(); i++) {
				replaceIds(c.getChild(i));
			}
		}

	}

	private int[][] idMapping = new int[1000][2];
	private int counter = 0;

	/**
	 * Rewrites relative-layout references that point inside the pasted subtree, so a copy is
	 * positioned against its own siblings. Example: a reference to id 7 with mapping 7→42 becomes
	 * 42. References outside the subtree have no mapping and stay unchanged. This must run after
	 * replaceIds has filled the whole table, or references to later controls would be missed.
	 */
	private void replaceRelativeId(Control control) {

		if (control.getRelativeLocation() != null) {
			RelativeLayout l = control.getRelativeLocation();
			int val = getMapedId(l.getRelativeControlX());
			if (val != -1) {
				l.setRelativeControlX(val);
			}
			val = getMapedId(l.getRelativeControlY());
			if (val != -1) {
				l.setRelativeControlY(val);
			}
		}
		if (control instanceof Container) {
			Container c = (Container) control;
			for (int i = 0; i < c.getSize(); i++) {
				replaceRelativeId(c.getChild(i));
			}
		}
	}

	/**
	 * Linear search over the first counter rows. It returns -1 both for the "no reference" value
	 * -1 and for ids not in the table.
	 */
	private int getMapedId(int id) {

		if (id == -1) {
			return -1;
		}

		for (int i = 0; i < counter; i++) {
			if (idMapping[i][0] == id) {
				return idMapping[i][1];
			}
		}
		return -1;
	}

	/**
	 * Created on the first property copy and kept, so one copy can be pasted onto many controls.
	 */
	CommanProperties commanProperties;

	public void copyCommanProperties() {
		if (FrameEditingHandler.getInstance().getSelectedControl() != null) {
			FrameEditingHandler.getInstance().fillResourceManagerProperties();

			if (commanProperties == null) {
				commanProperties = new CommanProperties();
			}

			FrameEditingHandler.getInstance().getSelectedControl()
					.copyFromControl(commanProperties);

		} else {
			JOptionPane.showMessageDialog(EditorPanel.this,
					"No Control selected to copy the properties.");
		}
	}

	public void pasteCommanProperties() {

		if (FrameEditingHandler.getInstance().getSelectedControl() != null) {

			if (commanProperties == null) {
				JOptionPane.showMessageDialog(EditorPanel.this,
						"Copy the property first");
			} else {
				FrameEditingHandler.getInstance().getSelectedControl()
						.copyToControl(commanProperties);
				FrameEditingHandler.getInstance().someControlUpdated();
				MenuCreatorMain.getInstance().fillControlPropertiesToTable();
			}

		} else {
			JOptionPane.showMessageDialog(EditorPanel.this,
					"No Control selected to paste the properties.");
		}
	}

	public void paste() {
		if (copiedControl == null) {
			JOptionPane.showMessageDialog(EditorPanel.this,
					"Please select container to paste the content.");
		} else if (FrameEditingHandler.getInstance().getSelectedControl() instanceof ScrollableContainer) {
			// A copy still carries the ids of the original, which is still in the tree, so they
			// are renumbered first; a cut's ids left the tree with it.
			if (isCopy) {
				counter = 0;
				replaceIds(copiedControl);
				replaceRelativeId(copiedControl);
			}
			((ScrollableContainer) FrameEditingHandler.getInstance()
					.getSelectedControl()).addChildren(copiedControl);
			FrameEditingHandler.getInstance().someControlUpdated();
			// After a copy is inserted, the clipboard is refilled with a new deserialized copy so
			// the next paste does not insert the same instance again. A cut is pasted once and
			// then cleared.
			if (isCopy) {
				try {
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					MenuSerilize.serialize(copiedControl, bos);
					byte[] data = bos.toByteArray();
					copiedControl = (Control) MenuSerilize.deserialize(
							new ByteArrayInputStream(data),
							MenuSerilize.getInstance());

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				copiedControl = null;
			}
		} else {
			JOptionPane.showMessageDialog(EditorPanel.this,
					"Content can be paste only on Container.");
		}
	}

	class EditorPopClickListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {

			// The menu item is identified by its text, through the same label array that built the
			// menu.
			int index = Util.getIndex(listOptionsTexts,
					((JMenuItem) e.getSource()).getText());

			if (index == Util
					.getIndex(listOptionsTexts, "Toggle Scroll")) {
				// Toggle Scroll works in both modes and sets a hand cursor for panning; every
				// other action is refused while scrolling.
				editorMode = 1 - editorMode;
				if (editorMode == EDIT_MODE) {
					setCursor(Cursor.getDefaultCursor());
				} else {
					setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				}
			} else {
				if (editorMode == SCROLL_MODE) {
					JOptionPane.showMessageDialog(instance,
							"Please go in Edit mode to do this operation.");
					return;
				}
				actionFromPopup(((JMenuItem) e.getSource()).getText());
			}

			repaint();
		}
	}

	/**
	 * Fills the whole buffer, not just the visible panel area. The grid drawn here uses the panel
	 * size and centre without zoom, because the buffer is scaled later.
	 */
	private void clear(Graphics origionalG, Graphics g) {
		g.setColor(new Color(BG_COLOR));
		g.fillRect(0, 0, bufferedImage.getWidth(), bufferedImage.getHeight());
		if (PAINT_GRID && !gridOnUpperLayer) {
			Util.drawGrid(getWidth(), getHeight(), g, centerX, centerY);
		}

	}

	/**
	 * Outlines the device at the design origin using the MASTER_SCREEN sizes scaled by zoom;
	 * centring in doCustomDrawing uses the SCREEN sizes instead.
	 */
	private void paintDeviceRefrence(Graphics g) {
		Util.drawScreenBorder(g, 0, 0, Settings.MASTER_SCREEN_WIDTH * zoom
				/ 100, Settings.MASTER_SCREEN_HEIGHT * zoom / 100);
	}

	private void paintSystem(Graphics g) {

		if (FrameEditingHandler.getInstance().getEditingContainer() != null) {
			FrameEditingHandler.getInstance().getEditingContainer()
					.paintUI(g);
		} else {
			g.setColor(Color.black);
			// The graphics are already translated, so y -2 puts the hint just above the design
			// screen's top-left corner.
			g.drawString("Add a Container to start.", 0, -2);
		}
	}

}
