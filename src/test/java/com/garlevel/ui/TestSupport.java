package com.garlevel.ui;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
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
						JOptionPane pane = find((JDialog) w, JOptionPane.class, null);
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

	/** The components of that type under c, with that button or label text unless text is null. */
	public static <T extends Component> List<T> all(java.awt.Container c, Class<T> type, String text) {
		List<T> found = new ArrayList<T>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && (text == null || text.equals(child instanceof AbstractButton
					? ((AbstractButton) child).getText() : child instanceof JLabel ? ((JLabel) child).getText() : null))) {
				found.add(type.cast(child));
			}
			if (child instanceof java.awt.Container) {
				found.addAll(all((java.awt.Container) child, type, text));
			}
		}
		return found;
	}

	/** The first of all(c, type, text), or null. */
	public static <T extends Component> T find(java.awt.Container c, Class<T> type, String text) {
		List<T> found = all(c, type, text);
		return found.isEmpty() ? null : found.get(0);
	}

	public static void click(java.awt.Container c, String text) {
		find(c, AbstractButton.class, text).doClick();
	}

	/** The main window's menu item with that text. */
	public static JMenuItem menuItem(String text) {
		JMenuBar bar = MenuCreatorMain.getInstance().getJMenuBar();
		for (int i = 0; i < bar.getMenuCount(); i++) {
			JMenuItem item = find(bar.getMenu(i).getPopupMenu(), JMenuItem.class, text);
			if (item != null) {
				return item;
			}
		}
		throw new AssertionError(text);
	}

	/** Runs the action on the event thread and waits for it (and for dialogs it opened to close). */
	public static void onEdt(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}
}
