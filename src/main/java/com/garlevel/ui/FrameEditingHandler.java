/*
 * Holds the single editing session of the menu designer: the root container being edited, the
 * selected control, a static id counter, and undo and redo histories. The factory methods take
 * fresh ids from the counter and preset each control's size settings. Structural edits end in
 * someControlUpdated, which goes through callShowNotify to record a snapshot and rerun the
 * container's show notification, then refreshes the navigator. A snapshot serializes the container
 * to bytes and reads them back into a container object. Before that, fillResourceManagerProperties
 * reloads the shared resource manager. Undo and redo swap these snapshots in and restore the id
 * counter and the selection.
 */
package com.garlevel.ui;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.CornersPNGBox;
import com.garlevel.miniframework.MenuSerilize;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Settings;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.DummyControl;
import com.garlevel.miniframework.controls.GradualUpdate;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.ProgressBar;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.ui.model.CornerPNGModel;
import com.garlevel.ui.model.CornerPNGModelHolder;
import com.garlevel.ui.model.CustomControlImpl;
import com.garlevel.ui.model.FontModel;
import com.garlevel.ui.model.FontsModelHolder;
import com.garlevel.ui.model.ImageModel;
import com.garlevel.ui.model.ImageModelHolder;
import com.garlevel.ui.util.ProjectBackup;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class FrameEditingHandler {

	private ScrollableContainer editingContainer;
	private Control selectedControl;
	private static FrameEditingHandler instance = null;
	/**
	 * Undo history, newest at index 0. takeBackup pushes a snapshot here only when a newer one
	 * replaces it in lastUndoContainer.
	 */
	private ArrayList<ProjectBackup> backup = new ArrayList<ProjectBackup>();
	/**
	 * Redo history, newest at index 0. fillRedo fills it during undo, and callShowNotify clears it
	 * whenever an edit is recorded.
	 */
	private ArrayList<ProjectBackup> redoList = new ArrayList<ProjectBackup>();
	/**
	 * Cap for both histories. A list is trimmed by its oldest (last) entry before a new one is
	 * added, so it peaks at 26 entries: at 26 one is dropped, then one is added.
	 */
	public static final int MAX_BACKUP_COUNTER = 25;
	/**
	 * Snapshot of the current state, held back from the undo list. It moves onto the undo list
	 * only when the next snapshot is taken, so undo goes back to the state before the latest
	 * recorded change.
	 */
	private ProjectBackup lastUndoContainer;

	/**
	 * The next id to hand out. It is public and static so that undo and redo can rewind it to a
	 * snapshot's value and removeControl can step it back.
	 */
	public static int frameWorkIdGenerator = 0;

	private FrameEditingHandler() {

	}

	public static FrameEditingHandler getInstance() {
		if (instance == null) {
			instance = new FrameEditingHandler();
		}
		return instance;
	}

	/**
	 * doUndo and doRedo set this so that the callShowNotify they trigger records nothing.
	 */
	private boolean disableBackup = false;

	/**
	 * Common tail of every edit. It records and re-notifies only while a container exists, and it
	 * always refreshes the navigator tree.
	 */
	public void someControlUpdated() {
		if (getEditingContainer() != null) {
			callShowNotify();
		}

		MenuCreatorMain.getInstance().refreshNavigator();

	}

	/**
	 * For a non-null control, this pushes its layout, location and three animations into the main
	 * window's editors and highlights it in the navigator. Passing null only clears the field and
	 * leaves those panels unchanged.
	 */
	public void setSelectedControl(Control selectedControl) {
		this.selectedControl = selectedControl;
		if (this.selectedControl != null) {
			MenuCreatorMain.getInstance().fillControlPropertiesToTable();
			MenuCreatorMain.getInstance().setCurrentLayout(this.selectedControl.getLayout());
			MenuCreatorMain.getInstance().setCurrentLoaction(this.selectedControl.getRelativeLocation());
			MenuCreatorMain.getInstance().setCurrentSteadyAnimation(this.selectedControl.getSteadyAnimation());
			MenuCreatorMain.getInstance().setCurrentStartAnimation(this.selectedControl.getStartAnimation());
			MenuCreatorMain.getInstance().setCurrentEndAnimation(this.selectedControl.getEndAnimation());
			MenuCreatorMain.getInstance().selectControlOnNavigator(this.selectedControl.getId());
		}

	}

	public ScrollableContainer getEditingContainer() {
		return editingContainer;
	}

	public void setEditingContainer(ScrollableContainer editingContainer) {
		this.editingContainer = editingContainer;

	}

	/**
	 * Size setting 2 on both axes, with an explicit 100 by 100 size. The factories that use
	 * setting 0 set no width or height.
	 */
	public ScrollableContainer createDefaultContainer() {
		ScrollableContainer container = new ScrollableContainer(generateId());
		container.setSizeSettingX(2);
		container.setSizeSettingY(2);
		container.setWidth(100);
		container.setHeight(100);
		return container;
	}

	public TextControl createDefaultTextControl() {
		TextControl cntrol = new TextControl(generateId());
		cntrol.setSizeSettingX(0);
		cntrol.setSizeSettingY(0);
		return cntrol;
	}

	public CustomControl createDefaultCustomControl() {
		CustomControl cntrol = new CustomControlImpl(generateId());
		cntrol.setSizeSettingX(0);
		cntrol.setSizeSettingY(0);
		return cntrol;
	}

	public MultilineTextControl createDefaultMultilineControl() {
		MultilineTextControl cntrol = new MultilineTextControl(generateId());
		cntrol.setSizeSettingX(0);
		cntrol.setSizeSettingY(0);
		return cntrol;
	}

	public ToggleIconControl createDefaultToggleIconControl() {
		ToggleIconControl cntrol = new ToggleIconControl(generateId());
		cntrol.setSizeSettingX(0);
		cntrol.setSizeSettingY(0);
		return cntrol;
	}

	public ProgressBar createProgressBarControl() {
		ProgressBar cntrol = new ProgressBar(generateId());
		cntrol.setSizeSettingX(2);
		cntrol.setSizeSettingY(2);
		cntrol.setWidth(100);
		cntrol.setHeight(20);

		return cntrol;
	}

	public GradualUpdate createGradualUpdateControl() {
		GradualUpdate cntrol = new GradualUpdate(generateId());
		cntrol.setSizeSettingX(0);
		cntrol.setSizeSettingY(0);
		return cntrol;
	}

	/**
	 * Each tab consumes two fresh ids, so adding a tab advances the counter by two.
	 */
	public void addNewTab(TabControl tab) {
		tab.addNewTab(generateId(), generateId());
	}

	/**
	 * A new tab control uses three ids: one for itself and two for its first tab. With the counter
	 * at 10, the control gets 10 and the tab gets 11 and 12.
	 */
	public TabControl createTabControl() {
		TabControl cntrol = new TabControl(generateId());
		cntrol.setSizeSettingX(0);
		cntrol.setSizeSettingY(0);
		cntrol.addNewTab(generateId(), generateId());
		return cntrol;
	}

	public ImageControl createDefaultIconControl() {
		ImageControl cntrol = new ImageControl(generateId());
		cntrol.setSizeSettingX(0);
		cntrol.setSizeSettingY(0);
		cntrol.setClipData(true);
		return cntrol;
	}

	/**
	 * A placeholder the user cannot select: 50 by 50, with clipping on and border colour
	 * 0xFFFFFFFF.
	 */
	public DummyControl createDummyControl() {
		DummyControl cntrol = new DummyControl(generateId());
		cntrol.setSizeSettingX(2);
		cntrol.setSizeSettingY(2);
		cntrol.setClipData(true);
		cntrol.setSelectable(false);
		cntrol.setBorderColor(0xFFFFFFFF);
		cntrol.setWidth(50);
		cntrol.setHeight(50);
		return cntrol;
	}

	public ScrollableContainer createNativeContainer() {
		ScrollableContainer container = new ScrollableContainer(generateId());
		container.setSizeSettingX(1);
		container.setSizeSettingY(1);
		container.setClipData(true);
		return container;
	}

	/**
	 * Post-increment returns the current value, then advances it, so a counter at 0 yields 0 and
	 * moves to 1. Ids are unique only until undo, redo or removeControl rewinds the counter.
	 */
	public static int generateId() {
		return frameWorkIdGenerator++;

	}

	public Control getSelectedControl() {
		return selectedControl;
	}

	/**
	 * A control with no parent is treated as the root, so removing it drops the whole editing
	 * container. Null is ignored, and the selection is always cleared afterwards.
	 */
	public void removeControl(Control control) {
		if (control == null) {
			return;
		}
		if (control.getParent() == null) {
			setEditingContainer(null);
		} else {
			control.getParent().removeChildren(control);
		}

		someControlUpdated();
		setSelectedControl(null);
		// If the removed control holds the newest issued id (counter 8, id 7), the counter steps
		// back to 7 and that id is handed out again. A tab control with id 10 leaves the counter
		// at 13, so nothing is rewound.
		if (control.getId() == FrameEditingHandler.frameWorkIdGenerator - 1) {
			FrameEditingHandler.frameWorkIdGenerator--;
		}

	}

	/**
	 * Each move method reorders the control among its siblings by removing it and reinserting it.
	 * An index of -1 means the parent does not list it, and the move is skipped. The update runs
	 * even when nothing moved.
	 */
	public void moveFirst(Control control) {
		if (control.getParent() != null) {
			Container parent = control.getParent();
			int index = parent.getChildrenIndex(control);
			if (index != -1) {
				parent.removeChildren(control);
				parent.addChildrenAt(control, 0);
			}
		}
		someControlUpdated();
	}

	public void moveLast(Control control) {
		if (control.getParent() != null) {
			Container parent = control.getParent();
			int index = parent.getChildrenIndex(control);
			if (index != -1) {
				parent.removeChildren(control);
				// After the removal the parent holds one child fewer, so getSize() is now the end
				// position. With five children, removal leaves 4 and inserting at 4 makes the
				// control last.
				parent.addChildrenAt(control, parent.getSize());
			}
		}
		someControlUpdated();

	}

	public void moveUp(Control control) {
		if (control.getParent() != null) {
			Container parent = control.getParent();
			int index = parent.getChildrenIndex(control);
			// A first child (index 0) stays put. For children A B C with B at 1, removal gives A
			// C, and inserting at 0 gives B A C.
			if (index != -1 && index > 0) {
				parent.removeChildren(control);
				parent.addChildrenAt(control, index - 1);
			}

		}

		someControlUpdated();
	}

	public void moveDown(Control control) {
		if (control.getParent() != null) {
			Container parent = control.getParent();
			int index = parent.getChildrenIndex(control);
			// The last child (index size - 1) cannot move further down. For A B C D with B at 1,
			// removal gives A C D, and inserting at 2 gives A C B D.
			if (index != -1 && index < parent.getSize() - 1) {
				parent.removeChildren(control);
				parent.addChildrenAt(control, index + 1);
			}

		}

		someControlUpdated();

	}

	public void callShowNotify() {
		if (FrameEditingHandler.getInstance().getEditingContainer() != null) {

			// disableBackup is reset after every call, so setting it suppresses exactly one
			// backup. A recorded edit also ends what could be redone.
			if (!disableBackup) {
				redoList.clear();
				takeBackup();
			}

			FrameEditingHandler.getInstance().getEditingContainer().initShowNotify();
			FrameEditingHandler.getInstance().getEditingContainer().showNotify();
			disableBackup = false;

		}
	}

	/**
	 * Makes the same kind of snapshot as takeBackup, with the id counter and selected id, but
	 * pushes it straight onto the front of the redo list. With no editing container it records
	 * nothing.
	 */
	public void fillRedo() {
		if (redoList.size() > MAX_BACKUP_COUNTER) {
			redoList.remove(redoList.size() - 1);
		}
		if (getEditingContainer() == null) {
			return;
		}
		try {
			fillResourceManagerProperties();
			ProjectBackup b = new ProjectBackup();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			MenuSerilize.serialize(getEditingContainer(), bos);

			byte[] data = bos.toByteArray();

			b.setEditing((ScrollableContainer) MenuSerilize.deserialize(new ByteArrayInputStream(data), MenuSerilize.getInstance()));
			b.setIdGenerator(FrameEditingHandler.frameWorkIdGenerator);
			if (getSelectedControl() != null) {
				b.setSelectedControlId(getSelectedControl().getId());
			}
			redoList.add(0, b);

		} catch (Exception e) {
		}

	}

	/**
	 * Redo: the newest redo entry becomes the editing container and the id counter is rewound to
	 * match. The state redone from goes back on the undo list through takeBackup; the flag keeps
	 * this from being recorded as an edit.
	 */
	public void doRedo() {
		if (redoList.size() > 0) {

			ProjectBackup b = redoList.get(0);
			redoList.remove(0);
			setEditingContainer(b.getEditing());
			// The id counter returns to its value when the snapshot was taken, so ids issued after
			// that point are handed out again.
			FrameEditingHandler.frameWorkIdGenerator = b.getIdGenerator();
			b.getSelectedControlId();

			try {
				// The selection is looked up by id in the restored tree, because the old reference
				// points into the container that was just replaced.
				Control c = Util.findControl(b.getEditing(), b.getSelectedControlId());
				setSelectedControl(c);
			} catch (Exception e) {
			}
			takeBackup();
			// This is set after takeBackup, so the callShowNotify inside someControlUpdated below
			// neither records again nor clears the remaining redo entries.
			disableBackup = true;
			FrameEditingHandler.getInstance().getEditingContainer().initShowNotify();
			FrameEditingHandler.getInstance().getEditingContainer().showNotify();
			someControlUpdated();

			MenuCreatorMain.getInstance().refreshNavigator();

		}
	}

	/**
	 * Undo: the current state is pushed onto the redo list first, then the newest undo entry is
	 * restored and parked as the latest state, so the next edit does not push the undone one.
	 */
	public void doUndo() {
		if (backup.size() > 0) {
			fillRedo();
			ProjectBackup b = backup.get(0);
			backup.remove(0);
			setEditingContainer(b.getEditing());
			FrameEditingHandler.frameWorkIdGenerator = b.getIdGenerator();
			b.getSelectedControlId();

			try {
				Control c = Util.findControl(b.getEditing(), b.getSelectedControlId());
				setSelectedControl(c);
			} catch (Exception e) {
			}
			// Clearing the held snapshot makes takeBackup hold the restored state without pushing
			// the current one, which fillRedo has already saved on the redo list.
			lastUndoContainer = null;
			takeBackup();
			MenuCreatorMain.getInstance().getEditorPanel().repaint();
			// With 26 redo entries, fillRedo drops one and adds one, and this step drops another,
			// leaving 25.
			if (redoList.size() > MAX_BACKUP_COUNTER) {
				redoList.remove(redoList.size() - 1);
			}
			disableBackup = true;
			FrameEditingHandler.getInstance().getEditingContainer().initShowNotify();
			FrameEditingHandler.getInstance().getEditingContainer().showNotify();
			someControlUpdated();

			MenuCreatorMain.getInstance().refreshNavigator();

		}

	}

	/**
	 * Holds the current state in lastUndoContainer and pushes the previously held snapshot onto
	 * the front of the undo list. After edits E1 and E2, the front of the list holds the state
	 * after E1, and the state after E2 stays held.
	 */
	private void takeBackup() {
		if (backup.size() > MAX_BACKUP_COUNTER) {
			backup.remove(backup.size() - 1);
		}
		if (getEditingContainer() == null) {
			return;
		}
		try {
			fillResourceManagerProperties();
			ProjectBackup b = new ProjectBackup();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			MenuSerilize.serialize(getEditingContainer(), bos);

			byte[] data = bos.toByteArray();

			b.setEditing((ScrollableContainer) MenuSerilize.deserialize(new ByteArrayInputStream(data), MenuSerilize.getInstance()));
			b.setIdGenerator(FrameEditingHandler.frameWorkIdGenerator);
			if (getSelectedControl() != null) {
				b.setSelectedControlId(getSelectedControl().getId());
			}
			if (lastUndoContainer != null) {
				backup.add(0, lastUndoContainer);
			}
			lastUndoContainer = b;

		} catch (Exception e) {
		}

	}

	/**
	 * Refills the shared resource manager from the image, font and corner-box model holders.
	 * Variants are picked by a size key built from the current screen size, for example "360x640".
	 * Images load before the corner-box loop, because each box is built from image resources
	 * fetched by the ids its model stores.
	 */
	public void fillResourceManagerProperties() {
		ResourceManager.getInstance().clear();
		ArrayList<ImageModel> list = ImageModelHolder.getImageHolder().getList();
		ArrayList<FontModel> listFont = FontsModelHolder.getFontHolder().getList();
		ArrayList<CornerPNGModel> listConrerPngList = CornerPNGModelHolder.getPNGBoxHolder().getList();
		for (int i = 0; i < list.size(); i++) {
			ResourceManager.getInstance().setImageResource(list.get(i).getId(), list.get(i).getImage(Settings.SCREEN_WIDTH + "x" + Settings.SCREEN_HEIGHT));
		}
		for (int i = 0; i < listFont.size(); i++) {
			ResourceManager.getInstance().setFontResource(listFont.get(i).getId(), listFont.get(i).getGfont(Settings.SCREEN_WIDTH + "x" + Settings.SCREEN_HEIGHT));
		}
		for (int i = 0; i < listConrerPngList.size(); i++) {
			// The fourth argument is the model's colour. The other four are image resources that
			// the loop above has already loaded.
			CornersPNGBox box = new CornersPNGBox(ResourceManager.getInstance().getImageResource(listConrerPngList.get(i).getLeftTopIndex()),
					ResourceManager.getInstance().getImageResource(listConrerPngList.get(i).getTopIndex()),
					ResourceManager.getInstance().getImageResource(listConrerPngList.get(i).getLeftIndex()),
					listConrerPngList.get(i).getColor(),
					ResourceManager.getInstance().getImageResource(listConrerPngList.get(i).getBaseIndex()));

			ResourceManager.getInstance().setPNGBoxResource(listConrerPngList.get(i).getId(), box);
		}

	}
}
