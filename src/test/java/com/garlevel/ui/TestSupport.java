package com.garlevel.ui;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/** Shared by the tests: the main window as main() builds it, and closing of modal dialogs. */
public final class TestSupport {
	/** Messages of the JOptionPane dialogs closed by closeDialogs. */
	public static final List<String> messages = new ArrayList<String>();
	/** The timer that closes dialogs; a test that drives a dialog itself stops it meanwhile. */
	static Timer closer;

	private TestSupport() {
	}

	/** The editor's main window, built once on the event thread as main() does. */
	public static MenuCreatorMain mainWindow() throws Exception {
		if (MenuCreatorMain.getInstance() == null) {
			SwingUtilities.invokeAndWait(() -> new MenuCreatorMain().setVisible(true));
		}
		return MenuCreatorMain.getInstance();
	}

	/** From now on, every modal dialog that opens is disposed and its message recorded. */
	public static void closeDialogs() {
		messages.clear();
		if (closer == null) {
			closer = new Timer(100, e -> {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal()) {
						JOptionPane pane = findPane(w);
						if (pane != null) {
							messages.add(String.valueOf(pane.getMessage()));
						}
						w.dispose();
					}
				}
			});
			closer.start();
		}
	}

	private static JOptionPane findPane(java.awt.Container c) {
		for (java.awt.Component child : c.getComponents()) {
			if (child instanceof JOptionPane) {
				return (JOptionPane) child;
			}
			if (child instanceof java.awt.Container) {
				JOptionPane p = findPane((java.awt.Container) child);
				if (p != null) {
					return p;
				}
			}
		}
		return null;
	}

	/** Runs the action on the event thread and waits for it (and for dialogs it opened to close). */
	public static void onEdt(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}
}
