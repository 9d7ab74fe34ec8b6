/*
 * Checks that the main window from TestSupport shows its editor panel on screen and holds a
 * navigator JTree, found by searching the content pane, whose root reads "Menu Creator".
 */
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
		JTree tree = TestSupport.find(main.getContentPane(), JTree.class, null);
		assertEquals("Menu Creator", tree.getModel().getRoot().toString());
	}

}
