/*
 * Tests the resource editor and nearby editor dialogs: adding and removing image, font and
 * corner-box models; browsing for and previewing an image; load errors; reopening a saved menu;
 * choosing the resource directory; the generated source and version windows; Apply Property;
 * removing unused images; the common property table; and the canvas paint. Before each test, an
 * 8x6 png is written into a new temporary directory, which becomes the system resource directory.
 * The three static model holders and the editing state are also emptied, so each test starts with
 * no resources. Dialogs are handled through TestSupport, whose closer timer keeps dismissing
 * windows and whose messages list the tests compare against.
 */
package com.garlevel.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.ui.controller.SystemController;
import com.garlevel.ui.custom.CustomTableEditor;
import com.garlevel.ui.custom.ThumbnailFileChooser;
import com.garlevel.ui.model.CornerPNGModel;
import com.garlevel.ui.model.CornerPNGModelHolder;
import com.garlevel.ui.model.FontModel;
import com.garlevel.ui.model.FontsModelHolder;
import com.garlevel.ui.model.ImageModel;
import com.garlevel.ui.model.ImageModelHolder;
import com.garlevel.ui.resources.CornerPNGModelUiPanel;
import com.garlevel.ui.resources.FontModelUiPanel;
import com.garlevel.ui.resources.ImageModelUiPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.Timer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ResourceEditorTest {

	MenuCreatorMain main;
	ResourceEditor editor;
	File dir;

	@BeforeEach
	void setUp() throws Exception {
		// One main window is shared across tests; the editor under test is its resourceEditor.
		main = TestSupport.mainWindow();
		editor = main.resourceEditor;
		TestSupport.closeDialogs();
		dir = Files.createTempDirectory("res").toFile();
		// The png's width of 8 is checked later in the image preview popup.
		ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "a.png"));
		TestSupport.onEdt(() -> {
			SystemController.getInstance().setSystemResDirectory(dir.getPath());
			ImageModelHolder.getImageHolder().getList().clear();
			FontsModelHolder.getFontHolder().getList().clear();
			CornerPNGModelHolder.getPNGBoxHolder().getList().clear();
			FrameEditingHandler.getInstance().setEditingContainer(null);
			FrameEditingHandler.getInstance().setSelectedControl(null);
			// Rebuilds the editor's panels from the lists that were just emptied, so no stale
			// panels remain.
			editor.updateUI();
		});
	}

	@Test
	void addMakesModelsWithTheNextIdAndRemoveDropsThem() throws Exception {
		// Each holder's idGenerator is the id the next new model will get, so the values are read
		// before clicking Add.
		int image = ImageModelHolder.idGenerator, font = FontsModelHolder.idGenerator;
		int box = CornerPNGModelHolder.idGenerator;
		// Clicks every Add button in the editor, which creates one image, one font and one
		// corner-box model.
		TestSupport.onEdt(() -> TestSupport.all(editor, AbstractButton.class, "Add").forEach(AbstractButton::doClick));
		assertEquals(image, ImageModelHolder.getImageHolder().getList().get(0).getId());
		assertEquals(font, FontsModelHolder.getFontHolder().getList().get(0).getId());
		assertEquals(box, CornerPNGModelHolder.getPNGBoxHolder().getList().get(0).getId());
		assertEquals(1, TestSupport.all(editor, FontModelUiPanel.class, null).size());
		assertEquals(1, TestSupport.all(editor, CornerPNGModelUiPanel.class, null).size());
		ImageModelUiPanel panel = TestSupport.all(editor, ImageModelUiPanel.class, null).get(0);
		TestSupport.onEdt(() -> TestSupport.click(panel, "Remove"));
		// The model leaves the list at once, but its panel may go later, so the panel check is
		// polled with waitFor.
		assertTrue(ImageModelHolder.getImageHolder().getList().isEmpty());
		waitFor(() -> TestSupport.all(editor, ImageModelUiPanel.class, null).isEmpty());
	}

	@Test
	void browseLoadsAnImageFromTheResourceDirectoryAndPreviewShowsIt() throws Exception {
		TestSupport.onEdt(() -> TestSupport.click(editor, "Add"));
		ImageModelUiPanel panel = TestSupport.all(editor, ImageModelUiPanel.class, null).get(0);
		List<File> seen = new ArrayList<File>();
		boolean[] thumbnail = new boolean[1];
		Timer closer = TestSupport.closer;
		// The closer timer is stopped so it does not dismiss the file chooser before this test's
		// own timer works on it.
		closer.stop();
		// Every 20 ms, looks for a showing window that holds a ThumbnailFileChooser. For each one
		// found, it records the directory before and after Up, selects a.png, checks that the
		// accessory label shows an icon, and approves.
		Timer chooser = new Timer(20, e -> {
			for (Window w : Window.getWindows()) {
				List<ThumbnailFileChooser> found = TestSupport.all(w, ThumbnailFileChooser.class, null);
				if (w.isShowing() && !found.isEmpty()) {
					ThumbnailFileChooser c = found.get(0);
					seen.add(c.getCurrentDirectory());
					c.changeToParentDirectory();
					seen.add(c.getCurrentDirectory());
					c.setSelectedFile(new File(dir, "a.png"));
					thumbnail[0] = ((JLabel) c.getAccessory()).getIcon() != null;
					c.approveSelection();
				}
			}
		});
		chooser.start();
		try {
			TestSupport.onEdt(() -> TestSupport.click(panel, "Browse"));
		} finally {
			chooser.stop();
			// The closer is restarted even if the click fails, so later tests still have their
			// dialogs dismissed.
			closer.start();
		}
		// opened in the resource directory, and Up stays there
		assertEquals(List.of(dir, dir), seen);
		assertTrue(thumbnail[0]);
		ImageModel model = ImageModelHolder.getImageHolder().getList().get(0);
		// The model stores the file name relative to the resource directory, not the full path.
		assertEquals("a.png", model.getResource());
		assertTrue(model.isValid());
		TestSupport.onEdt(() -> TestSupport.click(panel, "Preview"));
		// Preview opens a popup menu; the first element of the selected path is the popup itself.
		Component popup = MenuSelectionManager.defaultManager().getSelectedPath()[0].getComponent();
		assertTrue(popup instanceof ImagePrevew);
		assertEquals(8, TestSupport.all((Container) popup, JLabel.class, null).get(0).getIcon().getIconWidth());
		// Clearing the selected path closes the popup, so it does not stay open for later tests.
		MenuSelectionManager.defaultManager().clearSelectedPath();
	}

	@Test
	void resourceListsReportWhatCannotBeLoaded() throws Exception {
		TestSupport.onEdt(() -> {
			TestSupport.all(editor, AbstractButton.class, "Add").forEach(AbstractButton::doClick);
			// With the resource directory set to an empty path, Browse reports that a directory
			// must be chosen.
			SystemController.getInstance().setSystemResDirectory("");
			TestSupport.click(TestSupport.all(editor, ImageModelUiPanel.class, null).get(0), "Browse");
			FontModelUiPanel font = TestSupport.all(editor, FontModelUiPanel.class, null).get(0);
			// A font sequence made only of a space is treated as no sequence.
			TestSupport.all(font, JTextField.class, null).get(0).setText(" ");
			TestSupport.click(font, "Load");
			TestSupport.click(TestSupport.all(editor, CornerPNGModelUiPanel.class, null).get(0), "Load");
		});
		// The messages appear in the order the actions ran: browse, font load, then corner-box
		// load with default settings.
		assertEquals(List.of("Please select the system directory first.", "Please provide charactor sequence.",
				"Error while loading png box"), TestSupport.messages);
	}

	@Test
	void openingAMenuShowsItsResources() throws Exception {
		File menu = new File(dir, "m.menu");
		TestSupport.onEdt(() -> {
			ImageModel model = ImageModelHolder.createDefaultImageModel();
			model.setResource("a.png");
			ImageModelHolder.getImageHolder().getList().add(model);
			FontModel font = FontsModelHolder.createDefaultFontModel();
			font.setChar_sequence("AB");
			FontsModelHolder.getFontHolder().getList().add(font);
			try {
				// The menu is saved with one image model and one font model, both lists and the UI
				// are emptied, and the menu is reopened. Only the file can bring the resources
				// back.
				com.garlevel.ui.util.Util.saveMenuFile(menu.getPath());
				ImageModelHolder.getImageHolder().getList().clear();
				FontsModelHolder.getFontHolder().getList().clear();
				editor.updateUI();
				main.open(menu.getPath());
			} catch (Exception e) {
				// Checked exceptions from saving and opening are rethrown unchecked from inside
				// the EDT lambda.
				throw new RuntimeException(e);
			}
		});
		assertEquals(1, TestSupport.all(editor, ImageModelUiPanel.class, null).size());
		// the font's character sequence comes back into its field, ready for Load
		FontModelUiPanel fontPanel = TestSupport.find(editor, FontModelUiPanel.class, null);
		assertEquals("AB", TestSupport.find(fontPanel, JTextField.class, null).getText());
	}

	@Test
	void setResourceDirectoryChoosesTheFolder() throws Exception {
		TestSupport.onEdt(() -> TestSupport.menuItem("Set Resource Directory").doClick());
		// The Set Resource Directory window holds a JFileChooser; choosing the folder stores its
		// absolute path and disposes the window.
		ResourcesDirectory window = showing(ResourcesDirectory.class);
		JFileChooser chooser = TestSupport.all(window, JFileChooser.class, null).get(0);
		TestSupport.onEdt(() -> {
			chooser.setSelectedFile(dir);
			chooser.approveSelection();
		});
		assertEquals(dir.getAbsolutePath(), SystemController.getInstance().getSystemResDirectory());
		assertFalse(window.isDisplayable());
	}

	@Test
	void sourceSampleAndVersionInfoShowTheirContent() throws Exception {
		ImageModel image = ImageModelHolder.createDefaultImageModel();
		CornerPNGModel box = CornerPNGModelHolder.createDefaultCornerPNGModel();
		Control[] c = new Control[2];
		TestSupport.onEdt(() -> {
			image.setResource("a.png");
			ImageModelHolder.getImageHolder().getList().add(image);
			// The corner indices are given raw; the generated source passes them straight to
			// getImageResource, and the base index, left unset, shows as -1.
			box.setLeftTopIndex(1);
			box.setTopIndex(2);
			box.setLeftIndex(3);
			box.setColor(0xff00);
			CornerPNGModelHolder.getPNGBoxHolder().getList().add(box);
			// Adds a container that becomes the editing container. Before each add, the container
			// is selected so the new control goes into it; the new control is then read back as
			// the selection.
			main.getEditorPanel().actionFromPopup("Add Container");
			for (int i = 0; i < 2; i++) {
				FrameEditingHandler.getInstance().setSelectedControl(FrameEditingHandler.getInstance().getEditingContainer());
				main.getEditorPanel().actionFromPopup(i == 0 ? "Add TextControl" : "Add ImageControl");
				c[i] = FrameEditingHandler.getInstance().getSelectedControl();
			}
			TestSupport.menuItem("View J2ME Source").doClick();
			TestSupport.menuItem("Version Info").doClick();
		});
		SourceSample source = showing(SourceSample.class);
		String text = TestSupport.all(source, JTextArea.class, null).get(0).getText();
		// Each of these lines must appear in the generated source: the image load by its resource
		// name, one case per control id with its type, and the png box built from indices 1, 2 and
		// 3 and colour 0xff00.
		for (String line : new String[] { "setImageResource(" + image.getId() + ", Image.createImage(\"/a.png\"))",
				"case " + c[0].getId() + ": // TextControl", "case " + c[1].getId() + ": // ImageControl",
				"setPNGBoxResource(" + box.getId() + ", new CornersPNGBox(ResourceManager.getInstance().getImageResource(1), "
						+ "ResourceManager.getInstance().getImageResource(2), ResourceManager.getInstance().getImageResource(3), "
						+ "0xff00, ResourceManager.getInstance().getImageResource(-1)));" }) {
			assertTrue(text.contains(line), line);
		}
		VersionInfo version = showing(VersionInfo.class);
		// The version window shows exactly one label with the version text.
		assertEquals(1, TestSupport.all(version, JLabel.class, "Version " + MenuCreatorMain.MENU_CREATOR_VERSION).size());
		source.dispose();
		version.dispose();
	}

	@Test
	void applyPropertyCopiesTheCommonPropertiesToTheListedControls() throws Exception {
		FrameEditingHandler h = FrameEditingHandler.getInstance();
		Control[] c = new Control[3];
		TestSupport.onEdt(() -> {
			ScrollableContainer root = h.createNativeContainer();
			h.setEditingContainer(root);
			for (int i = 0; i < 3; i++) {
				root.addChildren(c[i] = h.createDefaultTextControl());
			}
			c[0].setBgColor(0x123456);
			// No properties have been copied yet, so the first Apply must only report "Copy the
			// property first".
			main.getEditorPanel().commanProperties = null;
			TestSupport.menuItem("Apply Property").doClick();
		});
		ApplyProperty window = showing(ApplyProperty.class);
		String ids = "{" + c[1].getId() + "," + c[2].getId() + "}";
		apply(window, ids);
		TestSupport.onEdt(() -> {
			h.setSelectedControl(c[0]);
			// Copies c[0]'s common properties, including its 0x123456 background, as the source
			// for the applies that follow.
			main.getEditorPanel().copyCommanProperties();
		});
		// Ids without braces, and a list that holds the unknown id 999, each give a message and
		// change nothing, not even the valid c[1].
		apply(window, "1,2");
		apply(window, "{" + c[1].getId() + ",999}");
		assertEquals(-1, c[1].getBgColor());
		apply(window, ids);
		assertEquals(0x123456, c[1].getBgColor());
		assertEquals(0x123456, c[2].getBgColor());
		assertEquals("Copy the property first", TestSupport.messages.get(0));
		// Three messages in all: the first apply and the two rejected id lists.
		assertEquals(3, TestSupport.messages.size());
		window.dispose();
	}

	static void apply(ApplyProperty window, String ids) throws Exception {
		TestSupport.onEdt(() -> {
			// The id list goes into the window's first text field before Apply is clicked.
			TestSupport.all(window, JTextField.class, null).get(0).setText(ids);
			TestSupport.click(window, "Apply");
		});
	}

	@Test
	void removeUnusedImageResourcesKeepsImagesInUse() throws Exception {
		List<ImageModel> images = ImageModelHolder.getImageHolder().getList();
		List<Integer> used = new ArrayList<Integer>();
		TestSupport.onEdt(() -> {
			for (int i = 0; i < 3; i++) {
				images.add(ImageModelHolder.createDefaultImageModel());
			}
			ScrollableContainer root = FrameEditingHandler.getInstance().createNativeContainer();
			// images[1] is used as the root's background and images[2] as the corner box's base;
			// images[0] is used nowhere.
			root.setBgImageResourceId(images.get(1).getId());
			FrameEditingHandler.getInstance().setEditingContainer(root);
			CornerPNGModel box = CornerPNGModelHolder.createDefaultCornerPNGModel();
			box.setBaseIndex(images.get(2).getId());
			CornerPNGModelHolder.getPNGBoxHolder().getList().add(box);
			used.add(images.get(1).getId());
			used.add(images.get(2).getId());
			editor.updateUI();
			TestSupport.menuItem("Remove Unused Image Resources").doClick();
		});
		// After removal the list holds the two used images, now at positions 0 and 1 in their old
		// order, so their ids equal the used list.
		assertEquals(used, List.of(images.get(0).getId(), images.get(1).getId()));
		assertEquals(2, TestSupport.all(editor, ImageModelUiPanel.class, null).size());
	}

	@Test
	void commonPropertyTableResolvesImageAndCornerBoxIds() throws Exception {
		ImageModel image = ImageModelHolder.createDefaultImageModel();
		CornerPNGModel box = CornerPNGModelHolder.createDefaultCornerPNGModel();
		ScrollableContainer root = FrameEditingHandler.getInstance().createNativeContainer();
		TestSupport.onEdt(() -> {
			image.setResource("a.png");
			ImageModelHolder.getImageHolder().getList().add(image);
			// The box uses the image for three corners and is loaded, so it has a box object that
			// can be compared by identity below.
			box.setLeftTopIndex(image.getId());
			box.setTopIndex(image.getId());
			box.setLeftIndex(image.getId());
			CornerPNGModelHolder.getPNGBoxHolder().getList().add(box);
			box.load();
			FrameEditingHandler.getInstance().setEditingContainer(root);
			FrameEditingHandler.getInstance().setSelectedControl(root);
			CustomTableEditor table = null;
			for (JTable t : TestSupport.all(main, JTable.class, null)) {
				// Finds the table whose row 11 is labelled Bg Image; its column-1 editor is what
				// writes values back. If more than one table matches, the last one found is used.
				if (t.getRowCount() > 11 && "Bg Image".equals(t.getValueAt(11, 0))) {
					table = (CustomTableEditor) t.getColumnModel().getColumn(1).getCellEditor();
				}
			}
			// 999 matches no image model, so this update only reports that the Bg image value is
			// not valid.
			table.setValue(999, 11, 1);
			main.updateControlProperties(root);
			table.setValue(image.getId(), 11, 1);
			// Row 4 takes the corner box id; this second update resolves both ids to the same
			// image and box objects the models hold.
			table.setValue(box.getId(), 4, 1);
			main.updateControlProperties(root);
		});
		assertEquals(List.of("Value of Bg image is not valid."), TestSupport.messages);
		assertSame(image.getImage(), root.getBgImage());
		assertSame(box.getBox(), root.getCornerPngBg());
	}

	@Test
	void canvasPaintsGridAndDeviceRectangleAtTheZoom() throws Exception {
		EditorPanel canvas = new EditorPanel();
		canvas.setSize(800, 800);
		BufferedImage[] shot = new BufferedImage[2];
		try {
			TestSupport.onEdt(() -> {
				for (int i = 0; i < 2; i++) {
					// Paints once at zoom 100 and once at zoom 50; zoom is static, so it is set
					// back to 100 in finally.
					EditorPanel.zoom = 100 - 50 * i;
					shot[i] = new BufferedImage(800, 800, BufferedImage.TYPE_INT_RGB);
					canvas.paint(shot[i].getGraphics());
				}
			});
		} finally {
			EditorPanel.zoom = 100;
		}
		// centre (400,400); the 360x640 screen from (220,80), at zoom 50 from (110,40)
		assertEquals(0xffffff, shot[0].getRGB(410, 410) & 0xffffff);
		int grid = shot[0].getRGB(420, 410);
		// At x 420, one grid step of 20 right of the centre, the pixel has full blue and less than
		// full red, so it is a grid line and not white.
		assertTrue((grid & 0xff) == 0xff && (grid & 0xff0000) < 0xff0000, Integer.toHexString(grid));
		// At zoom 100 the screen spans 220..580 by 80..720, so its top edge is at y 80 and its
		// right edge at x 580; at zoom 50 the border moves to (200, 40).
		assertTrue(border(shot[0], 300, 80) && border(shot[0], 580, 300) && !border(shot[0], 200, 40));
		assertTrue(border(shot[1], 200, 40) && !border(shot[1], 300, 80));

		// A grid width of 4 draws many more lines; drawGrid must still finish within 2 seconds,
		// and the static width is set back to 20 afterwards.
		EditorPanel.GRID_WIDTH = 4;
		try {
			Graphics g = shot[0].getGraphics();
			assertTimeoutPreemptively(Duration.ofSeconds(2), () -> com.garlevel.ui.util.Util.drawGrid(800, 800, g, 400, 400, 20));
		} finally {
			EditorPanel.GRID_WIDTH = 20;
		}
	}

	/** Black or red (the dashed device rectangle) among the four pixels right of or below (x,y). */
	static boolean border(BufferedImage img, int x, int y) {
		// Indexes 0..3 step right along row y, and 4..7 step down column x from y itself, so the
		// start pixel is read twice.
		for (int i = 0; i < 8; i++) {
			int c = img.getRGB(x + (i < 4 ? i : 0), y + (i < 4 ? 0 : i - 4)) & 0xffffff;
			// Alpha is masked off, so only black and red count as border.
			if (c == 0 || c == 0xff0000) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the first showing window of the type, or null when none is showing.
	 */
	static <T extends Window> T showing(Class<T> type) {
		for (Window w : Window.getWindows()) {
			if (type.isInstance(w) && w.isShowing()) {
				return type.cast(w);
			}
		}
		return null;
	}

	static void waitFor(BooleanSupplier condition) throws Exception {
		// Polls up to 50 times, 100 ms apart (about 5 seconds), then asserts once more, so a
		// condition that never holds fails the test.
		for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		assertTrue(condition.getAsBoolean());
	}
}
