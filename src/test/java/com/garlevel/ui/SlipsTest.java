/*
 * Standalone checks, each run on its own objects: an image loaded from the resource directory, the
 * proportion layout panel's round trip, the XML parser's tags, bad and short input and UTF-8 text,
 * and whether a segment meets a rectangle. Only the first test touches shared state, the
 * controller's resource directory, and it restores the old value.
 */
package com.garlevel.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import com.garlevel.miniframework.layout.PropotionLayout;
import com.garlevel.ui.controller.SystemController;
import com.garlevel.ui.layout.LayoutPanelPropotionLayout;
import com.garlevel.ui.util.Util;

import xml.Tag;
import xml.XMLParser;

class SlipsTest {

	@Test
	void imageLoadsFromTheResourceDirectory() throws Exception {
		File dir = Files.createTempDirectory("res").toFile();
		ImageIO.write(new BufferedImage(7, 3, BufferedImage.TYPE_INT_ARGB), "png", new File(dir, "a.png"));
		SystemController controller = SystemController.getInstance();
		String old = controller.getSystemResDirectory();
		// SystemController is a shared instance, so the old directory is put back even if an
		// assertion fails.
		controller.setSystemResDirectory(dir.getPath());
		try {
			assertTrue(controller.varifyResource("a.png"));
			// 7 is the width of the png written above, which shows the file was actually read.
			assertEquals(7, controller.loadImage("a.png").getWidth(null));
		} finally {
			controller.setSystemResDirectory(old);
		}
	}

	@Test
	void proportionPanelKeepsScaleYApartFromScaleX() {
		PropotionLayout layout = new PropotionLayout();
		layout.setScaleY(false);
		LayoutPanelPropotionLayout panel = new LayoutPanelPropotionLayout();
		panel.fillPropotionLayoutToUI(layout);
		// ScaleX keeps its default of true while ScaleY comes back false, so the two are read from
		// separate UI fields.
		PropotionLayout back = panel.fillPropotionLayoutFromUI(null);
		assertTrue(back.isScaleX());
		assertFalse(back.isScaleY());
		// The panel's defaults turn ScaleY back on.
		panel.fillDefaultValues();
		assertTrue(panel.fillPropotionLayoutFromUI(null).isScaleY(), "a new proportion layout scales");
	}

	@Test
	void tagWithAnAttributeClosesByItsOwnName() throws Exception {
		// The start tag carries an attribute b with no value; the next read must still find the
		// end tag for a.
		XMLParser parser = new XMLParser(new ByteArrayInputStream("<a b></a>".getBytes()));
		assertEquals(Tag.START_DOCUMENT, parser.read().get_Event());
		Tag start = parser.read();
		assertEquals("a", start.get_TagName());
		assertEquals(Tag.END_TAG, parser.read().get_Event());
	}

	@Test
	void xmlParserEndsOnBadOrShortInputAndReadsUtf8() throws Exception {
		// For empty input, the tag after the start of the document is already the end of the
		// document.
		assertEquals(Tag.END_DOCUMENT, parse("").get(1).get_Event());
		// The two UTF-8 bytes of é come back as one character of tag text.
		assertEquals("\u00e9", parse("<a>\u00e9</a>").get(1).get_TagText());
		// The declaration line adds an entry before a, so a is the third tag read.
		assertEquals("a", parse("<?xml version=\"1.0\"?>\n<a></a>").get(2).get_TagName());
		// Each input is cut short or malformed: an unclosed comment, an unclosed tag, a slash
		// inside a name, and a missing bracket. Each must throw instead of looping.
		for (String bad : new String[] { "<a><!-- x", "<ab", "<a/b>", "<a b", "<a b/c>" }) {
			assertThrows(Exception.class, () -> parse(bad), bad);
		}
	}

	/** Every tag of the UTF-8 text up to the end of the document; a parse that hangs fails. */
	private static List<Tag> parse(String xml) {
		// The preemptive timeout runs the parse on another thread and fails after 2 seconds, so a
		// parser that never reaches the end of the document cannot hang the run.
		return assertTimeoutPreemptively(Duration.ofSeconds(2), () -> {
			XMLParser parser = new XMLParser(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
			List<Tag> tags = new ArrayList<Tag>();
			// Reads at least one tag, and includes the END_DOCUMENT tag in the list before
			// stopping.
			do {
				tags.add(parser.read());
			} while (tags.get(tags.size() - 1).get_Event() != Tag.END_DOCUMENT);
			return tags;
		});
	}

	@Test
	void segmentMeetsARectangleOnlyWhereItCrossesAnEdge() {
		// The segment ends at (4,4), short of the rectangle's corner at (5,5).
		assertFalse(Util.lineToRectangle(0, 0, 4, 4, 5, 5, 10, 10));
		// The vertical segment at x 20 ends at y 5, before the rectangle starts at y 10.
		assertFalse(Util.lineToRectangle(20, 0, 20, 5, 0, 10, 10, 10));
		// The horizontal segment at y 10 runs from x 0 to 20, across the rectangle that starts at
		// x 5, so it crosses its sides.
		assertTrue(Util.lineToRectangle(0, 10, 20, 10, 5, 5, 10, 10));
	}
}
