package com.garlevel.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JTree;

import org.junit.jupiter.api.Test;

class MainWindowTest {

	@Test
	void mainWindowHoldsTheEditorAndTheNavigator() throws Exception {
		MenuCreatorMain main = TestSupport.mainWindow();
		assertNotNull(main.getEditorPanel());
		assertTrue(main.getEditorPanel().isShowing());
		JTree tree = find(main.getContentPane(), JTree.class);
		assertEquals("Menu Creator", tree.getModel().getRoot().toString());
	}

	static <T> T find(java.awt.Container c, Class<T> type) {
		for (java.awt.Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				return type.cast(child);
			}
			if (child instanceof java.awt.Container) {
				T found = find((java.awt.Container) child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
