/*
 * Tests that build menus through the editor's popup actions in a fresh root sized 360 x 640 and
 * place each control at a fixed pixel rectangle with add. They paint the root with paintUI onto a
 * white image and check colours at chosen pixels with at and any. The preview tests drive
 * PreviewPanel with reset and mouse events instead, and read the frame from its image field after
 * each paint. Tests that point the resource directory elsewhere restore it in finally.
 */
package com.garlevel.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.CornersPNGBox;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.*;
import com.garlevel.ui.controller.SystemController;
import com.garlevel.ui.model.FontModel;
import com.garlevel.ui.model.ImageModel;
import com.garlevel.ui.model.ImageModelHolder;
import com.garlevel.ui.resources.FontModelUiPanel;

/** Menus built through the editor's popup actions, painted by paintUI into an image, checked by pixel. */
class PaintTest {
	/**
	 * 24-bit RGB values, to compare with at(), which drops alpha; the setters take ARGB, so
	 * 0xffff0000 paints RED.
	 */
	static final int RED = 0xff0000, GREEN = 0x00ff00, BLUE = 0x0000ff, WHITE = 0xffffff;
	FrameEditingHandler handler = FrameEditingHandler.getInstance();
	EditorPanel panel;
	ScrollableContainer root;

	/**
	 * On the event thread, clears the editing container so that "Add Container" makes a new root,
	 * sized to the painted image.
	 */
	@BeforeEach
	void newMenu() throws Exception {
		panel = TestSupport.mainWindow().getEditorPanel();
		TestSupport.closeDialogs();
		TestSupport.onEdt(() -> {
			handler.setEditingContainer(null);
			panel.actionFromPopup("Add Container");
			root = handler.getEditingContainer();
			root.setWidth(360);
			root.setHeight(640);
		});
	}

	/** Adds a control from the popup to parent, CUSTOM_SIZE w x h at (x, y). */
	Control add(Control parent, String action, int x, int y, int w, int h) throws Exception {
		// A one-element array carries the control out of the lambda, which can only capture
		// effectively final locals.
		Control[] added = new Control[1];
		TestSupport.onEdt(() -> {
			handler.setSelectedControl(parent);
			panel.actionFromPopup(action);
			Control c = added[0] = handler.getSelectedControl();
			c.setSizeSettingX(2);
			c.setSizeSettingY(2);
			c.setWidth(w);
			c.setHeight(h);
			// Sets both the original position and the runtime x and y; paint() calls only paintUI,
			// so the runtime values are where the pixel checks look.
			c.setOrigionalX(x);
			c.setOrigionalY(y);
			c.setX(x);
			c.setY(y);
		});
		return added[0];
	}

	BufferedImage paint() throws Exception {
		return frames(1)[0];
	}

	/** n frames painted one after another, as the editor or the preview paints them. */
	BufferedImage[] frames(int n) throws Exception {
		BufferedImage[] imgs = new BufferedImage[n];
		TestSupport.onEdt(() -> {
			// callShowNotify runs once before the frames. The frames are painted in turn, so
			// animated state such as the infinite progress block moves on between them. Each frame
			// starts white, so any other colour was drawn by the menu.
			handler.callShowNotify();
			for (int i = 0; i < n; i++) {
				imgs[i] = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
				Graphics g = imgs[i].getGraphics();
				g.setColor(Color.white);
				g.fillRect(0, 0, 360, 640);
				root.paintUI(g);
			}
		});
		return imgs;
	}

	static BufferedImage image(int w, int h, int rgb) {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setColor(new Color(rgb));
		g.fillRect(0, 0, w, h);
		return img;
	}

	static int at(BufferedImage img, int x, int y) {
		// Masks off alpha, leaving 0xRRGGBB.
		return img.getRGB(x, y) & 0xffffff;
	}

	/** Whether some pixel in [x0,x1) x [y0,y1) has rgb (or, with rgb -1, is not white). */
	static boolean any(BufferedImage img, int x0, int y0, int x1, int y1, int rgb) {
		for (int x = x0; x < x1; x++) {
			for (int y = y0; y < y1; y++) {
				if (rgb == -1 ? at(img, x, y) != WHITE : at(img, x, y) == rgb) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Scans row 160, the middle of the infinite bar at y 150 to 170, from the left for the first
	 * red pixel: the left edge of the moving block.
	 */
	static int blockX(BufferedImage img) {
		int x = 0;
		while (at(img, x, 160) != RED) {
			x++;
		}
		return x;
	}

	@Test
	void textControlsDrawTheirText() throws Exception {
		// XAllign 2 puts "MMMM" at the right of the 200 px box in the blue tint, so x 150 to 199
		// has blue and x 0 to 99 stays white.
		TextControl text = (TextControl) add(root, "Add TextControl", 0, 0, 200, 40);
		text.setText("MMMM");
		text.setXAllign(2);
		text.setYAllign(1);
		text.setTintColor(0xff0000ff);
		MultilineTextControl multi = (MultilineTextControl) add(root, "Add MultilineTextControl", 0, 100, 60, 200);
		multi.setText("www www www");
		add(root, "Add CustomControl", 0, 320, 100, 50);
		BufferedImage img = paint();
		assertTrue(any(img, 150, 0, 200, 40, BLUE), "right-aligned text in the tint");
		assertFalse(any(img, 0, 0, 100, 40, -1));
		int lineHeight = Control.DEFAULT_FONT.getSize();
		// "www www www" in 60 px wraps onto at least three lines. With font size s, the third line
		// starts at y 100 + 2s, so that band must hold ink.
		assertTrue(any(img, 0, 100 + 2 * lineHeight, 60, 300, -1), "third wrapped line");
		assertTrue(any(img, 0, 320, 100, 370, RED), "CustomControlImpl's Ide-N");
	}

	@Test
	void imageToggleProgressAndGradualControls() throws Exception {
		ImageControl icon = (ImageControl) add(root, "Add ImageControl", 0, 0, 50, 50);
		icon.setIcon(image(10, 10, GREEN));
		icon.setXAllign(2);
		icon.setYAllign(2);
		ToggleIconControl toggle = (ToggleIconControl) add(root, "Add ToggleIconControl", 100, 0, 50, 50);
		toggle.setImage(image(10, 10, RED));
		toggle.setSelectionImage(image(10, 10, BLUE));
		toggle.setDisabledImage(image(10, 10, GREEN));
		ToggleIconControl texts = (ToggleIconControl) add(root, "Add ToggleIconControl", 200, 0, 100, 50);
		texts.setSelectionText("WWW");
		ProgressBar progress = (ProgressBar) add(root, "Add Progress Control", 0, 100, 100, 20);
		progress.setProgressBarColor(0xffff0000);
		ProgressBar infinite = (ProgressBar) add(root, "Add Progress Control", 0, 150, 100, 20);
		infinite.setProgressBarType(1);
		infinite.setProgressBarColor(0xffff0000);
		infinite.setInfiniteProgressBarWidthPercent(10);
		infinite.setUpdateSpeed(5);
		GradualUpdate cells = (GradualUpdate) add(root, "Add GradualUpdate Control", 0, 200, 100, 10);
		cells.setMaxUpgrade(3);
		cells.setCurrentUpgrade(2);
		cells.setLeftFilled(image(10, 10, RED));
		cells.setCenterFilled(image(10, 10, GREEN));
		cells.setCenterEmpty(image(10, 10, BLUE));
		GradualUpdate squares = (GradualUpdate) add(root, "Add GradualUpdate Control", 0, 250, 100, 20);
		squares.setMaxUpgrade(3);
		squares.setCurrentUpgrade(1);

		// Two frames, so the infinite bar's position can be compared between them.
		BufferedImage[] two = frames(2);
		BufferedImage img = two[0];
		// With X and Y allign 2, the 10 px green image sits in the bottom-right of the 50 x 50
		// box, at x and y 40 to 49, so (45, 45) is green and (5, 5) stays white.
		assertEquals(GREEN, at(img, 45, 45));
		assertEquals(WHITE, at(img, 5, 5));
		// Unselected, the toggle draws its normal image, which covers (125, 25). The text toggle
		// has only selection text, so it draws nothing.
		assertEquals(RED, at(img, 125, 25));
		assertFalse(any(img, 200, 0, 300, 50, -1));
		// Red at x 25 and white at x 75 show the default bar is filled over only part of its 100
		// px.
		assertEquals(RED, at(img, 25, 110));
		assertEquals(WHITE, at(img, 75, 110));
		// Upgrade 2 of 3, each cell 10 px wide: left filled (red) at x 0 to 9, centre filled
		// (green) at 10 to 19, centre empty (blue) at 20 to 29.
		assertEquals(RED, at(img, 5, 205));
		assertEquals(GREEN, at(img, 15, 205));
		assertEquals(BLUE, at(img, 25, 205));
		// With no images set, the squares control draws black at x 10, and x 30 stays white.
		assertEquals(0, at(img, 10, 260));
		assertEquals(WHITE, at(img, 30, 260));
		// The 10 px block moves 5 px a frame and starts again at 0 once it would pass the right end.
		assertEquals((blockX(two[0]) + 5) % 95, blockX(two[1]), "the infinite block moved 5 px");
		// No red lies to the right of the 10 px block up to x 100, so only the block is drawn, not
		// a filled bar.
		assertFalse(any(two[0], blockX(two[0]) + 10, 150, 100, 170, RED));

		// Selected, the toggle shows the blue selection image and the text toggle draws its text.
		// Disabled, the toggle shows the green disabled image and the text disappears, even while
		// selected.
		toggle.setToggleSelected(true);
		texts.setToggleSelected(true);
		img = paint();
		assertEquals(BLUE, at(img, 125, 25));
		assertTrue(any(img, 200, 0, 300, 50, -1), "toggled text");
		toggle.setDisabled(true);
		texts.setDisabled(true);
		img = paint();
		assertEquals(GREEN, at(img, 125, 25));
		assertFalse(any(img, 200, 0, 300, 50, -1));
	}

	@Test
	void tabControlDrawsItsButtonsAndTheSelectedPane() throws Exception {
		TabControl tabs = (TabControl) add(root, "Add TabControl", 0, 0, 200, 100);
		// The new TabControl is still selected, so "Add Tabpane" gives it a second pane.
		TestSupport.onEdt(() -> panel.actionFromPopup("Add Tabpane"));
		for (int i = 0; i < 2; i++) {
			TabPane pane = (TabPane) tabs.getChild(i);
			// Buttons of type 1, each 50 x 20, sit along the top: the first over x 0 to 49, the
			// second over 50 to 99.
			pane.getTabButton().setSizeType(1);
			pane.getTabButton().setWidth(50);
			pane.getTabButton().setHeight(20);
			pane.getTabButton().setBgColor(0xffff0000);
			pane.getTabButton().setSelectionBgColor(0xff0000ff);
			pane.setBgColor(0xff00ff00);
		}
		BufferedImage img = paint();
		assertEquals(BLUE, at(img, 25, 10), "selected tab");
		assertEquals(RED, at(img, 75, 10));
		// The first pane is the selected one, and its green background fills below the buttons at
		// (100, 60).
		assertEquals(GREEN, at(img, 100, 60), "selected pane");
		((TabPane) tabs.getChild(0)).getTabButton().setSelectionBgColor(-1);
		assertEquals(RED, at(paint(), 25, 10), "no selection colour: the normal one");
	}

	@Test
	void commonPropertiesShapeTheBackgroundAndBorder() throws Exception {
		Control rect = add(root, "Add DummyControl", 0, 0, 50, 50);
		rect.setBgColor(0xffff0000);
		rect.setBorderColor(0xff0000ff);
		rect.setBorderThickness(3);
		Control round = add(root, "Add DummyControl", 100, 0, 50, 50);
		round.setBgColor(0xffff0000);
		round.setBgType(1);
		Control hidden = add(root, "Add DummyControl", 200, 0, 50, 50);
		hidden.setBgColor(0xffff0000);
		hidden.setVisible(false);
		Control stretched = add(root, "Add DummyControl", 0, 100, 50, 50);
		stretched.setBgImage(image(10, 10, GREEN));
		stretched.setStretchBg(true);
		Control plain = add(root, "Add DummyControl", 100, 100, 50, 50);
		plain.setBgImage(image(10, 10, GREEN));
		Control corners = add(root, "Add DummyControl", 0, 200, 50, 50);
		corners.setCornerPngBg(new CornersPNGBox(image(5, 5, RED), image(5, 5, GREEN), image(5, 5, BLUE), 0xffffff00, null));

		BufferedImage img = paint();
		// A 3 px blue border covers x 0 to 2, and the red background starts at x 3.
		assertEquals(BLUE, at(img, 2, 25));
		assertEquals(RED, at(img, 3, 25));
		assertEquals(RED, at(img, 100, 25));
		// bgType 1 rounds the corners, leaving the corner pixel white while (100, 25) is red.
		assertEquals(WHITE, at(img, 100, 0), "round corner");
		// An invisible control is not drawn at all.
		assertEquals(WHITE, at(img, 225, 25));
		// The stretched 10 px image fills the 50 x 50 box; the unstretched one leaves (145, 145),
		// 45 px in, white.
		assertEquals(GREEN, at(img, 45, 145));
		assertEquals(WHITE, at(img, 145, 145));
		// The red corner image also appears mirrored in the bottom-right corner, green runs along
		// the top edge, blue along the right edge, and the centre takes the box colour 0xffff00.
		assertEquals(RED, at(img, 47, 247), "mirrored corner");
		assertEquals(GREEN, at(img, 25, 202));
		assertEquals(BLUE, at(img, 47, 225));
		assertEquals(0xffff00, at(img, 25, 225));
	}

	@Test
	void rotationClipAndScrollBar() throws Exception {
		Control bar = add(root, "Add DummyControl", 0, 0, 100, 10);
		bar.setBgColor(0xffff0000);
		// The 100 x 10 bar turned 90 degrees about its centre (50, 5) covers x 45 to 54 and y -45
		// to 54, so (50, 40) is red and (10, 5), on the unturned bar, is white.
		bar.setRotation(90);
		ScrollableContainer box = (ScrollableContainer) add(root, "Add Container", 100, 100, 100, 100);
		box.setScrollBarColor(0xff0000ff);
		box.setWidthPersent(10);
		// With clipping on, the 150 px child placed at y 50 in the box at y 100 stops at the box's
		// bottom, y 200: green at 190, white at 210.
		box.setClipData(true);
		Control tall = add(box, "Add DummyControl", 0, 50, 50, 150);
		tall.setBgColor(0xff00ff00);

		BufferedImage img = paint();
		assertEquals(RED, at(img, 50, 40), "rotated about its centre");
		assertEquals(WHITE, at(img, 10, 5));
		assertEquals(GREEN, at(img, 125, 190));
		assertEquals(WHITE, at(img, 125, 210), "clipped to the container");
		// Blue at (195, 120) and white at (195, 180) show a scroll bar over only the upper part of
		// the box's right edge.
		assertEquals(BLUE, at(img, 195, 120), "scroll bar");
		assertEquals(WHITE, at(img, 195, 180));
		// Type 2 hides the bar. With type 0 there is no bar once the child shrinks to 40 px at y
		// 50 and fits in the 100 px box.
		box.setScrollBarVisabilityType(2);
		assertEquals(WHITE, at(paint(), 195, 120), "disabled");
		box.setScrollBarVisabilityType(0);
		tall.setHeight(40);
		assertEquals(WHITE, at(paint(), 195, 120), "content fits");
	}

	/** Gives the preview the input, then lets it paint one frame and returns the frame. */
	static BufferedImage frame(PreviewPanel preview, Runnable input) throws Exception {
		TestSupport.onEdt(() -> {
			input.run();
			// paintComponent gets a throwaway 1 x 1 graphics; the frame itself is read from
			// preview.image afterwards.
			preview.paintComponent(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics());
		});
		return preview.image;
	}

	static MouseEvent mouse(PreviewPanel preview, int id, int x, int y) {
		// A mouse event with one click, no modifiers and no popup trigger, at (x, y) in preview
		// coordinates.
		return new MouseEvent(preview, id, 0, 0, x, y, 1, false);
	}

	@Test
	void previewShowsTheSelectionAndTheAutoHideScrollBar() throws Exception {
		// border.png is a 10 x 10 transparent image with a blue one-pixel outline, registered as
		// an image model in a temporary resource directory.
		File dir = Files.createTempDirectory("paint").toFile();
		BufferedImage frame = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
		Graphics g = frame.getGraphics();
		g.setColor(Color.blue);
		g.drawRect(0, 0, 9, 9);
		ImageIO.write(frame, "png", new File(dir, "border.png"));
		String oldDir = SystemController.getInstance().getSystemResDirectory();
		SystemController.getInstance().setSystemResDirectory(dir.getPath());
		ImageModel border = ImageModelHolder.createDefaultImageModel();
		border.setResource("border.png");
		ImageModelHolder.getImageHolder().getList().add(border);
		Control button = add(root, "Add DummyControl", 0, 0, 50, 50);
		button.setSelectable(true);
		button.setBgColor(0xffff0000);
		button.setSelectionBgColor(0xff00ff00);
		button.setSelectionBorderImageId(border.getId());
		button.setSelectionBorderImage(border.getImage());
		ScrollableContainer box = (ScrollableContainer) add(root, "Add Container", 100, 100, 100, 100);
		box.setScrollBarColor(0xff0000ff);
		box.setWidthPersent(10);
		// Visibility type 1 with hideInterval 2: the bar appears only after a scroll and is gone
		// two frames later.
		box.setScrollBarVisabilityType(1);
		box.setHideInterval(2);
		add(box, "Add DummyControl", 0, 0, 50, 200);
		try {
			PreviewPanel preview = new PreviewPanel(null);
			// reset starts the preview; the button is red before any press.
			assertEquals(RED, at(frame(preview, preview::reset), 25, 25));
			// Pressing at (25, 25) selects the button: the background turns green and the border
			// image draws blue at its left edge.
			BufferedImage img = frame(preview, () -> preview.mousePressed(mouse(preview, MouseEvent.MOUSE_PRESSED, 25, 25)));
			assertEquals(GREEN, at(img, 25, 25), "selection colour");
			assertEquals(BLUE, at(img, 2, 25), "selection border image");
			assertEquals(WHITE, at(img, 195, 130), "auto-hide bar before a scroll");

			// A press and a 10 px upward drag inside the box scroll it and show the bar; it is
			// still there on the next frame and gone on the one after.
			frame(preview, () -> preview.mousePressed(mouse(preview, MouseEvent.MOUSE_PRESSED, 150, 150)));
			img = frame(preview, () -> preview.mouseDragged(mouse(preview, MouseEvent.MOUSE_DRAGGED, 150, 140)));
			assertEquals(BLUE, at(img, 195, 130), "shown after the scroll");
			assertEquals(BLUE, at(frame(preview, () -> { }), 195, 130));
			assertEquals(WHITE, at(frame(preview, () -> { }), 195, 130), "hidden after hideInterval frames");
		} finally {
			// Removes the added image model and restores the directory, so later tests see the
			// holder and directory as before.
			ImageModelHolder.getImageHolder().getList().remove(border);
			SystemController.getInstance().setSystemResDirectory(oldDir);
		}
	}

	@Test
	void fontLoadedInTheResourceManagerDrawsItsGlyphs() throws Exception {
		File dir = Files.createTempDirectory("paint").toFile();
		// 8 x 6 sheet, red on the left and blue over x 4 to 7; with the sequence "AB", A takes the
		// red half and B the blue.
		BufferedImage glyphs = image(8, 6, RED);
		glyphs.getGraphics().drawImage(image(4, 6, BLUE), 4, 0, null);
		ImageIO.write(glyphs, "png", new File(dir, "font.png"));
		String oldDir = SystemController.getInstance().getSystemResDirectory();
		SystemController.getInstance().setSystemResDirectory(dir.getPath());
		try {
			FontModel model = new FontModel(0);
			FontModelUiPanel ui = new FontModelUiPanel(model);
			model.setResource("font.png");
			TestSupport.onEdt(() -> {
				// Typing "AB" into the panel's text field and clicking Load sets the sequence and
				// loads the glyphs through the UI.
				TestSupport.find(ui, JTextField.class, null).setText("AB");
				TestSupport.find(ui, AbstractButton.class, "Load").doClick();
			});
			TextControl text = (TextControl) add(root, "Add TextControl", 0, 0, 100, 20);
			// Glyphs 4 px wide land at x 0, 4, 8 and 12: B blue at 1, A red at 5, "?" blank at 9,
			// A red at 13; row 7, below the 6 px glyphs, is white.
			text.setText("BA?A");
			text.setFont(model.getGfont());
			BufferedImage img = paint();
			assertEquals(BLUE, at(img, 1, 1));
			assertEquals(RED, at(img, 5, 1));
			assertEquals(WHITE, at(img, 9, 1), "a character not in the sequence is blank");
			assertEquals(RED, at(img, 13, 1));
			assertEquals(WHITE, at(img, 1, 7));

			// With a file that does not exist, Load shows an error message.
			model.setResource("missing.png");
			TestSupport.onEdt(() -> TestSupport.find(ui, AbstractButton.class, "Load").doClick());
			assertTrue(TestSupport.messages.contains("Error while loading font"));
		} finally {
			SystemController.getInstance().setSystemResDirectory(oldDir);
		}
	}

}
