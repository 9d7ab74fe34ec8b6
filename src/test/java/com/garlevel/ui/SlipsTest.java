package com.garlevel.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import com.garlevel.miniframework.layout.PropotionLayout;
import com.garlevel.ui.controller.SystemController;
import com.garlevel.ui.layout.LayoutPanelPropotionLayout;

import xml.Tag;
import xml.XMLParser;

class SlipsTest {

	@Test
	void imageLoadsFromTheResourceDirectory() throws Exception {
		File dir = Files.createTempDirectory("res").toFile();
		ImageIO.write(new BufferedImage(7, 3, BufferedImage.TYPE_INT_ARGB), "png", new File(dir, "a.png"));
		SystemController controller = SystemController.getInstance();
		String old = controller.getSystemResDirectory();
		controller.setSystemResDirectory(dir.getPath());
		try {
			assertTrue(controller.varifyResource("a.png"));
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
		PropotionLayout back = panel.fillPropotionLayoutFromUI(null);
		assertTrue(back.isScaleX());
		assertFalse(back.isScaleY());
		panel.fillDefaultValues();
		assertTrue(panel.fillPropotionLayoutFromUI(null).isScaleY(), "a new proportion layout scales");
	}

	@Test
	void tagWithAnAttributeClosesByItsOwnName() throws Exception {
		XMLParser parser = new XMLParser(new ByteArrayInputStream("<a b></a>".getBytes()));
		assertEquals(Tag.START_DOCUMENT, parser.read().get_Event());
		Tag start = parser.read();
		assertEquals("a", start.get_TagName());
		assertEquals(Tag.END_TAG, parser.read().get_Event());
	}
}
