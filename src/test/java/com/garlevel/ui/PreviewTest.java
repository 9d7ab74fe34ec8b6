/*
 * Tests the live preview by calling the same entry points a user triggers: the Show Preview menu
 * item, the resolution combo box, toggle buttons, sliders, key codes, and mouse press, release and
 * drag. Before each test, a fresh root container is built at a 360x640 screen with touch mode on.
 * The helpers here then add boxes, open the preview and paint frames on the EDT one at a time.
 * After that, the tests check the pixels and the selection or click state of the preview's own
 * copy of the container. Private state is reached by reflection: the static last resolution index
 * is reset, and the loaded container is read. Each test closes the frame it opened.
 */
package com.garlevel.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JSlider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Settings;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.animation.EndAnimationLinearMoveOut;
import com.garlevel.miniframework.animation.StartAnimZoomOut;
import com.garlevel.miniframework.animation.StartAnimationLinearMoveIn;
import com.garlevel.miniframework.animation.SteadyFloatAnimation;
import com.garlevel.miniframework.controls.DummyControl;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.ToggleIconControl;

/** The preview jobs as a user runs them: PreviewFrame's tools, keys, pointer, clicks, animations. */
class PreviewTest {
	/**
	 * Opaque red in the ARGB form that getRGB returns, so pixel checks can compare with ==
	 * directly.
	 */
	private static final int RED = 0xffff0000;
	/**
	 * Editor-side container the boxes are added to; the preview works on its own loaded copy,
	 * found through loaded().
	 */
	private ScrollableContainer root;
	/**
	 * Stays null when a test closes the frame itself, so the after-each step does not close it a
	 * second time.
	 */
	private PreviewFrame frame;
	private PreviewPanel panel;

	@BeforeEach
	void newMenu() throws Exception {
		TestSupport.mainWindow();
		// Chained assignment sets both the master and the current screen size, so the preview's
		// resolution changes start from 360x640 in every test.
		Settings.SCREEN_WIDTH = Settings.MASTER_SCREEN_WIDTH = 360;
		Settings.SCREEN_HEIGHT = Settings.MASTER_SCREEN_HEIGHT = 640;
		// Touch mode starts on, so no control is selected when the preview opens;
		// touchDeviceBoxSwitchesToKeySelection turns it off.
		PreviewFrame.isTouchDevice = true;
		// lastSelectedIndex is static (it is set with a null target), so a combo choice from one
		// test would otherwise carry over into the next.
		Field last = PreviewFrame.class.getDeclaredField("lastSelectedIndex");
		last.setAccessible(true);
		last.set(null, 0);
		// The new native container becomes the editing container, which the preview loads when it
		// opens.
		root = FrameEditingHandler.getInstance().createNativeContainer();
		FrameEditingHandler.getInstance().setEditingContainer(root);
	}

	@AfterEach
	void closePreview() throws Exception {
		// Closing runs windowClosing before dispose, so the editor's settings are given back
		// before the window goes away.
		if (frame != null) {
			TestSupport.onEdt(() -> {
				frame.windowClosing(null);
				frame.dispose();
			});
		}
	}

	/** A 50x50 selectable box at (x, y) in parent, painted in colour. */
	private static DummyControl box(ScrollableContainer parent, int x, int y, int colour) {
		// Every box gets selectable on and the border set to -1; the tests click, select and
		// pixel-scan these boxes as 50 by 50 squares.
		DummyControl c = FrameEditingHandler.getInstance().createDummyControl();
		c.setSelectable(true);
		c.setOrigionalX(x);
		c.setOrigionalY(y);
		c.setBgColor(colour);
		c.setBorderColor(-1);
		parent.addChildren(c);
		return c;
	}

	/** Opens the preview as Show Preview does, its paint thread left out so frames are counted here. */
	private void open() throws Exception {
		TestSupport.onEdt(() -> {
			// Creating the frame and firing windowOpened both happen on the EDT, and the panel is
			// read only after that work is done.
			frame = new PreviewFrame();
			frame.windowOpened(null);
		});
		panel = frame.getPreviewPanel();
	}

	private ScrollableContainer loaded() throws Exception {
		// loadedContainer is private, so reflection reads the copy the preview selects, clicks and
		// scrolls.
		Field f = PreviewPanel.class.getDeclaredField("loadedContainer");
		f.setAccessible(true);
		return (ScrollableContainer) f.get(panel);
	}

	private Control loaded(Control c) throws Exception {
		// Looks up the control by id, because the preview's copy holds different objects than the
		// editor's controls.
		return Util.findControl(loaded(), c.getId());
	}

	/** Paints n frames of the preview; returns the last, unzoomed. */
	private BufferedImage frames(int n) throws Exception {
		TestSupport.onEdt(() -> {
			for (int i = 0; i < n; i++) {
				// Each paintComponent call advances one frame; the throwaway 1x1 graphics is only
				// a target, and the frame's picture is read from panel.image.
				panel.paintComponent(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).getGraphics());
			}
		});
		return panel.image;
	}

	private void mouse(int id, int x, int y) throws Exception {
		// The event uses time 0, no modifiers, click count 1 and no popup; only its id and point
		// matter to the dispatch below.
		MouseEvent e = new MouseEvent(panel, id, 0, 0, x, y, 1, false);
		TestSupport.onEdt(() -> {
			if (id == MouseEvent.MOUSE_PRESSED) {
				panel.mousePressed(e);
			} else if (id == MouseEvent.MOUSE_RELEASED) {
				panel.mouseReleased(e);
			} else {
				// Any id other than press or release is sent as a drag.
				panel.mouseDragged(e);
			}
		});
	}

	private void click(int x, int y) throws Exception {
		// Press and release at the same point; releasing elsewhere does not click, as
		// pressSelectsReleaseClicksDragScrolls shows.
		mouse(MouseEvent.MOUSE_PRESSED, x, y);
		mouse(MouseEvent.MOUSE_RELEASED, x, y);
	}

	private void key(int code) throws Exception {
		// Takes the panel's own key codes. In arrowKeysMoveTheSelectionAndEnterClicks, 1 moves
		// down, 0 moves up and 4 clicks.
		TestSupport.onEdt(() -> panel.keyPressed(code));
	}

	/** The first x in row y painted in colour, or -1. */
	private static int left(BufferedImage img, int y, int colour) {
		// A row with no match reads all 1280 pixels, so the painted image must be at least 1280
		// wide for a -1 answer.
		for (int x = 0; x < 1280; x++) {
			if (img.getRGB(x, y) == colour) {
				return x;
			}
		}
		return -1;
	}

	/** The first y in column x painted in colour, or -1. */
	private static int top(BufferedImage img, int x, int colour) {
		// Same scan down a column; the image must be at least 1280 tall for a -1 answer.
		for (int y = 0; y < 1280; y++) {
			if (img.getRGB(x, y) == colour) {
				return y;
			}
		}
		return -1;
	}

	@Test
	void showPreviewThenResolutionPortraitResetFpsAndZoom() throws Exception {
		DummyControl b = box(root, 30, 40, RED);
		// Opens the preview through the real menu item and then looks for the showing
		// PreviewFrame, instead of using open().
		TestSupport.onEdt(() -> TestSupport.menuItem("Show Preview").doClick());
		for (Window w : Window.getWindows()) {
			if (w instanceof PreviewFrame && w.isShowing()) {
				frame = (PreviewFrame) w;
			}
		}
		panel = frame.getPreviewPanel();
		// Before any change, the loaded container matches the 360x640 screen set before each test.
		assertEquals(360, loaded().getWidth());
		assertEquals(640, loaded().getHeight());

		TestSupport.onEdt(() -> {
			// Resolution index 3, then Portrait Mode, then Reset gives a 320 by 240 container;
			// Reset is what applies the choices.
			TestSupport.find(frame, JComboBox.class, null).setSelectedIndex(3);
			TestSupport.find(frame, AbstractButton.class, "Portrait Mode").doClick();
			TestSupport.find(frame, AbstractButton.class, "Reset").doClick();
		});
		// The main editor window stays disabled while the preview is open.
		assertFalse(MenuCreatorMain.getInstance().isEnabled());
		assertEquals(320, loaded().getWidth());
		assertEquals(240, loaded().getHeight());

		TestSupport.onEdt(() -> {
			// Goes through every slider that shares the first slider's parent: the one with a
			// maximum of 20 is set to 5 (the fps), and the others to 200.
			for (Component c : TestSupport.find(frame, JSlider.class, null).getParent().getComponents()) {
				if (c instanceof JSlider) {
					((JSlider) c).setValue(((JSlider) c).getMaximum() == 20 ? 5 : 200);
				}
			}
		});
		Field fps = PreviewPanel.class.getDeclaredField("fps");
		fps.setAccessible(true);
		assertEquals(5, fps.get(panel));
		// At the 200 setting, the press at (80, 100) maps back to (40, 50), which falls inside the
		// box spanning 30..80 by 40..90.
		mouse(MouseEvent.MOUSE_PRESSED, 2 * 40, 2 * 50);
		assertTrue(loaded(b).isSelected());
	}

	@Test
	void touchDeviceBoxSwitchesToKeySelection() throws Exception {
		box(root, 0, 0, RED);
		DummyControl second = box(root, 0, 60, RED);
		// Index 1 is the second box. It is not selected while touch mode is on, but it becomes
		// selected once key selection is used.
		root.setDefaultSelection(1);
		open();
		assertFalse(loaded(second).isSelected());
		TestSupport.onEdt(() -> {
			// The leading spaces are part of the button text that find matches.
			TestSupport.find(frame, AbstractButton.class, "  Touch Device").doClick();
			TestSupport.find(frame, AbstractButton.class, "Reset").doClick();
		});
		assertFalse(Settings.TOUCH_DEVICE);
		assertTrue(loaded(second).isSelected());
	}

	@Test
	void closingGivesTheEditorBackAndDropsPendingEvents() throws Exception {
		DummyControl b = box(root, 0, 0, RED);
		b.setClickable(true);
		// Delays the click by 5 frames, so the click is still pending when the preview closes.
		b.setDelayInSelection(5);
		open();
		TestSupport.onEdt(() -> {
			TestSupport.find(frame, JComboBox.class, null).setSelectedIndex(3);
			// Switches to resolution 3, so closing must also restore the 360x640 screen size.
			frame.reset();
		});
		click(10, 10);
		TestSupport.onEdt(() -> frame.windowClosing(null));
		frame = null;
		assertEquals(360, Settings.SCREEN_WIDTH);
		assertEquals(640, Settings.SCREEN_HEIGHT);
		assertFalse(Settings.enableAnimations);
		assertTrue(MenuCreatorMain.getInstance().isEnabled());
		// Ten frames is more than the 5-frame delay, so a click still held after closing would
		// have shown up by now.
		frames(10);
		assertFalse(panel.clicked);
	}

	@Test
	void settingsXmlReplacesTheResolutions() throws Exception {
		// Settings.xml is read from the working directory when the preview opens.
		File xml = new File(System.getProperty("user.dir"), "Settings.xml");
		// The static resolution table is kept, because loading the xml replaces it; the finally
		// block puts it back for the other tests.
		int[][] builtIn = PreviewFrame.DEVICE_RESOLUTIONS;
		Files.writeString(xml.toPath(), "<Settings><Res><width>200</width><height>300</height></Res>"
				+ "<Res><width> 480 </width><height>800</height></Res></Settings>");
		try {
			open();
			JComboBox<?> combo = TestSupport.find(frame, JComboBox.class, null);
			assertEquals(2, combo.getItemCount());
			assertEquals("480x800", combo.getItemAt(1));
			assertEquals(800, Settings.SCREEN_HEIGHT);
		} finally {
			xml.delete();
			PreviewFrame.DEVICE_RESOLUTIONS = builtIn;
		}
	}

	@Test
	void arrowKeysMoveTheSelectionAndEnterClicks() throws Exception {
		DummyControl a = box(root, 0, 0, RED);
		DummyControl b = box(root, 0, 60, RED);
		// c sits at y 1000, below the 640 screen, so reaching it needs a scroll; a's down child
		// points to c, skipping b.
		DummyControl c = box(root, 0, 1000, RED);
		a.setDownChild(c.getId());
		b.setClickable(true);
		root.setScrollType(1);
		open();
		// With nothing selected in touch mode, the first key selects a; the second follows a's
		// down child to c.
		key(1);
		assertTrue(loaded(a).isSelected());
		key(1);
		assertTrue(loaded(c).isSelected());
		assertTrue(Util.getActualY(loaded(c)) + 50 <= 640, "scrolled into view");
		// Moving up from c lands on b, not a, so the down child link is not followed in reverse.
		key(0);
		assertTrue(loaded(b).isSelected());
		assertFalse(loaded(c).isSelected());
		key(4);
		// A single frame is enough to deliver a key click on a control with no delay.
		frames(1);
		assertSame(loaded(b), panel.clickedControl);
	}

	@Test
	void pressSelectsReleaseClicksDragScrolls() throws Exception {
		DummyControl b = box(root, 100, 100, RED);
		b.setClickable(true);
		// A box at y 1000 makes the content taller than the screen, so the drag below has room to
		// scroll.
		box(root, 0, 1000, RED);
		ScrollableContainer clip = FrameEditingHandler.getInstance().createDefaultContainer();
		clip.setOrigionalX(200);
		// hidden is placed inside a clipping container at y 150, in its clipped-out area, so
		// pressing there must not select it.
		clip.setClipData(true);
		root.addChildren(clip);
		DummyControl hidden = box(clip, 0, 150, RED);
		open();
		mouse(MouseEvent.MOUSE_PRESSED, 210, 160);
		assertFalse(loaded(hidden).isSelected(), "clipped out of sight");
		mouse(MouseEvent.MOUSE_PRESSED, 120, 120);
		assertTrue(loaded(b).isSelected());
		// Releasing away from b after pressing on it gives no click.
		mouse(MouseEvent.MOUSE_RELEASED, 300, 300);
		frames(1);
		assertFalse(panel.clicked);
		click(120, 120);
		frames(1);
		assertSame(loaded(b), panel.clickedControl);

		mouse(MouseEvent.MOUSE_PRESSED, 200, 400);
		// Dragging up by 100 scrolls the content by 100, moving b from y 100 to 0.
		mouse(MouseEvent.MOUSE_DRAGGED, 200, 300);
		assertEquals(0, Util.getActualY(loaded(b)));
	}

	@Test
	void clickReachesThePanelAfterTheDelayFlippingTogglesAndSwitchingTabs() throws Exception {
		ToggleIconControl toggle = FrameEditingHandler.getInstance().createDefaultToggleIconControl();
		toggle.setText("Toggle");
		toggle.setClickable(true);
		toggle.setDelayInSelection(3);
		root.addChildren(toggle);
		TabControl tabs = FrameEditingHandler.getInstance().createTabControl();
		// Adds a second tab, so index 1 exists to switch to.
		FrameEditingHandler.getInstance().addNewTab(tabs);
		tabs.setOrigionalY(200);
		root.addChildren(tabs);
		open();

		TabControl shown = (TabControl) loaded(tabs);
		// Two pixels inside the tab control's right edge and top edge; this click switches to the
		// second tab.
		int x = Util.getActualX(shown) + shown.getWidth() - 2;
		click(x, Util.getActualY(shown) + 2);
		assertEquals(1, shown.getSelectedIndex());
		assertFalse(panel.clicked, "the tab control is not clickable");

		click(5, 5);
		// The toggle flips at once on click, while the panel's click waits for the 3-frame delay.
		assertTrue(((ToggleIconControl) loaded(toggle)).isToggleSelected());
		frames(3);
		// After 3 frames the click is still pending; it arrives within the next 2.
		assertFalse(panel.clicked);
		BufferedImage img = frames(2);
		assertSame(loaded(toggle), panel.clickedControl);
		assertEquals(RED, img.getRGB(0, 0));
	}

	@Test
	void startAnimationsMoveInAndZoomOut() throws Exception {
		DummyControl right = box(root, 100, 0, RED);
		StartAnimationLinearMoveIn in = new StartAnimationLinearMoveIn();
		// The red box waits 1 frame, then moves in from off screen; the green box rises inside its
		// parent while rotating 45 degrees; the blue box zooms out over 2 steps.
		in.setDirection(0);
		in.setMovementType(1);
		in.setSpeed(100);
		in.setStartDelay(1);
		right.setStartAnimation(in);
		ScrollableContainer parent = FrameEditingHandler.getInstance().createDefaultContainer();
		parent.setOrigionalX(100);
		parent.setOrigionalY(100);
		root.addChildren(parent);
		DummyControl top = box(parent, 0, 50, 0xff00ff00);
		in = new StartAnimationLinearMoveIn();
		in.setDirection(3);
		in.setSpeed(2);
		in.setRefrenceFrom(1);
		in.setBringInRoatating(true);
		in.setRotateSpeed(45);
		top.setStartAnimation(in);
		DummyControl zoom = box(root, 100, 300, 0xff0000ff);
		StartAnimZoomOut out = new StartAnimZoomOut();
		out.setSteps(2);
		zoom.setStartAnimation(out);
		open();

		BufferedImage img = frames(1);
		// The blue box spans 100..150 with its centre at 125; at twice the size it is 100 wide, so
		// its left edge is at 75.
		assertEquals(75, left(img, 325, 0xff0000ff), 1, "the first frame twice as large");
		img = frames(1);
		assertEquals(-1, left(img, 10, RED), "waits its delay outside");
		// A 50-wide square turned 45 degrees reaches about 35 pixels from its centre, so with its
		// centre near (125, 125) its top and left edges fall near 90.
		assertEquals(90, top(img, 125, 0xff00ff00), 2, "half way from the parent's top, turned 45 degrees");
		assertEquals(90, left(img, 125, 0xff00ff00), 2);
		// At 1.5 times the size the width is 75 around centre 125, so the left edge is near 87.5.
		assertEquals(88, left(img, 325, 0xff0000ff), 1, "1.5 times larger");
		img = frames(1);
		assertEquals(260, left(img, 10, RED));
		// The green box has settled: parent y 100 plus its own 50.
		assertEquals(150, top(img, 125, 0xff00ff00));
		assertEquals(100, left(img, 325, 0xff0000ff));
		// Two frames later the red box has reached its place at x 100.
		assertEquals(100, left(frames(2), 10, RED));
	}

	@Test
	void steadyFloatSwingsAndReduces() throws Exception {
		DummyControl both = box(root, 100, 100, RED);
		SteadyFloatAnimation f = new SteadyFloatAnimation();
		// Both axes move, by up to 20 horizontally and 10 vertically; each amplitude shrinks by 10
		// after a cycle.
		f.setAnimationDirection(2);
		f.setAmplitudeX(20);
		f.setAmplitudeY(10);
		f.setSpeed(90);
		f.setReducable(true);
		f.setReducableSpeed(10);
		both.setSteadyAnimation(f);
		open();
		BufferedImage img = frames(2);
		// Two frames in, the box is shifted by the full amplitudes: x 100+20 and y 100+10.
		assertEquals(120, left(img, 125, RED));
		assertEquals(110, top(img, 140, RED));
		img = frames(4);
		// Four more frames reduce X to 20-10=10 and Y to 10-10=0, which leaves the box at its y of
		// 100.
		assertEquals(110, left(img, 125, RED), "amplitude X down by 10 after a cycle");
		assertEquals(100, top(img, 140, RED), "amplitude Y spent");
	}

	@Test
	void endAnimationsRunOnClickOnItselfOrOnAll() throws Exception {
		DummyControl a = box(root, 0, 0, RED);
		DummyControl b = box(root, 0, 100, RED);
		// Both boxes move out at speed 200 when clicked; only a is set to run its end animation on
		// itself.
		for (DummyControl c : new DummyControl[] { a, b }) {
			EndAnimationLinearMoveOut out = new EndAnimationLinearMoveOut();
			out.setMovementType(1);
			out.setSpeed(200);
			c.setEndAnimation(out);
			c.setClickable(true);
		}
		a.setEndAnimOnSelf(true);
		open();
		click(10, 10);
		BufferedImage img = frames(2);
		// After two frames a has moved out to x 200, b has not moved, and the click waits for the
		// animation to finish.
		assertEquals(200, left(img, 10, RED));
		assertEquals(0, left(img, 110, RED));
		assertFalse(panel.clicked, "waits for the animation");
		img = frames(1);
		assertEquals(-1, left(img, 10, RED));
		assertEquals(0, left(img, 110, RED));
		assertSame(loaded(a), panel.clickedControl);

		// Reset restores both boxes before b is clicked.
		TestSupport.onEdt(() -> frame.reset());
		click(10, 110);
		img = frames(2);
		assertEquals(200, left(img, 10, RED));
		// b does not run its animation on itself, so clicking it moves every box out together.
		assertEquals(200, left(img, 110, RED));
		img = frames(1);
		assertEquals(-1, left(img, 10, RED));
		assertEquals(-1, left(img, 110, RED));
		assertSame(loaded(b), panel.clickedControl);
	}
}
