/*
 * A window with three tabs listing the image, font and corner PNG box models kept by their
 * holders, with one editing panel per model. Each tab's Add button creates a default model,
 * appends it to the holder's list and adds a panel for it alone, without rebuilding the other
 * panels. updateUI() rebuilds all three lists from the holders. The constructor calls it once,
 * then sizes the window and places it against the right edge of the screen.
 */
package com.garlevel.ui;

import com.garlevel.ui.layout.ListLayout;
import com.garlevel.ui.model.CornerPNGModel;
import com.garlevel.ui.model.CornerPNGModelHolder;
import com.garlevel.ui.model.FontModel;
import com.garlevel.ui.model.FontsModelHolder;
import com.garlevel.ui.model.ImageModel;
import com.garlevel.ui.model.ImageModelHolder;
import com.garlevel.ui.resources.CornerPNGModelUiPanel;
import com.garlevel.ui.resources.FontModelUiPanel;
import com.garlevel.ui.resources.ImageModelUiPanel;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;

/**
 * The Resource Manager: the images, fonts and corner PNG boxes of the holders, one list each.
 * Closing only hides it.
 */
public class ResourceEditor extends JFrame {

	/**
	 * Each list panel stacks its item panels with ListLayout, in the same order as the holder's
	 * list.
	 */
	private JPanel imageList = new JPanel(new ListLayout());
	private JPanel fontList = new JPanel(new ListLayout());
	private JPanel cornerPNGList = new JPanel(new ListLayout());

	public ResourceEditor() {
		setTitle("Resource Manager");
		setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);

		JTabbedPane tabs = new JTabbedPane();
		tabs.addTab("Images", createListPanel(imageList, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The model is added to the holder as well as to the panel list; otherwise the
				// next updateUI() would rebuild from the holder and drop the new panel.
				ImageModel model = ImageModelHolder.createDefaultImageModel();
				ImageModelHolder.getImageHolder().getList().add(model);
				addToList(imageList, new ImageModelUiPanel(model));
			}
		}));
		tabs.addTab("Fonts", createListPanel(fontList, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				FontModel model = FontsModelHolder.createDefaultFontModel();
				FontsModelHolder.getFontHolder().getList().add(model);
				addToList(fontList, new FontModelUiPanel(model));
			}
		}));
		tabs.addTab("Corner PNG Boxes", createListPanel(cornerPNGList, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				CornerPNGModel model = CornerPNGModelHolder.createDefaultCornerPNGModel();
				CornerPNGModelHolder.getPNGBoxHolder().getList().add(model);
				addToList(cornerPNGList, new CornerPNGModelUiPanel(model));
			}
		}));
		getContentPane().add(tabs, BorderLayout.CENTER);

		// Fills the lists with whatever the holders already contain.
		updateUI();
		setSize(560, 500);
		// at the right edge of the screen
		setLocation(Toolkit.getDefaultToolkit().getScreenSize().width - getWidth(), 0);
		// shown at start before the main window: come to the front once that is up
		addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent evt) {
				toFront();
			}
		});
	}

	/**
	 * Wraps one list in a scroll pane so a long list scrolls, with an Add button below it that
	 * runs addAction.
	 */
	private JPanel createListPanel(JPanel list, ActionListener addAction) {
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(new JScrollPane(list), BorderLayout.CENTER);
		JButton add = new JButton("Add");
		add.addActionListener(addAction);
		panel.add(add, BorderLayout.SOUTH);
		return panel;
	}

	/**
	 * revalidate() lays the list out again to include the new item and repaint() redraws it;
	 * without them the added panel may not appear until something else triggers a layout.
	 */
	private void addToList(JPanel list, JPanel item) {
		list.add(item);
		list.revalidate();
		list.repaint();
	}

	/**
	 * Rebuilds the three lists from the holders, e.g. after a menu or resources file was opened.
	 */
	public void updateUI() {
		// Each list is emptied before it is refilled, so calling this again never duplicates
		// panels.
		imageList.removeAll();
		ArrayList<ImageModel> images = ImageModelHolder.getImageHolder().getList();
		for (int i = 0; i < images.size(); i++) {
			imageList.add(new ImageModelUiPanel(images.get(i)));
		}
		fontList.removeAll();
		ArrayList<FontModel> fonts = FontsModelHolder.getFontHolder().getList();
		for (int i = 0; i < fonts.size(); i++) {
			fontList.add(new FontModelUiPanel(fonts.get(i)));
		}
		cornerPNGList.removeAll();
		ArrayList<CornerPNGModel> boxes = CornerPNGModelHolder.getPNGBoxHolder().getList();
		for (int i = 0; i < boxes.size(); i++) {
			cornerPNGList.add(new CornerPNGModelUiPanel(boxes.get(i)));
		}
		// Layout is redone once, after all three lists are rebuilt, rather than once per added
		// item.
		imageList.revalidate();
		fontList.revalidate();
		cornerPNGList.revalidate();
		repaint();
	}
}
