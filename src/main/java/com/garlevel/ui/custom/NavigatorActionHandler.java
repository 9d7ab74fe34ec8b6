/*
 * Handles clicks on the control tree. A left or right click selects the nearest row, looks up the
 * matching control by id in the editing container and makes it the selected control, and a right
 * click also opens a popup of control actions. All popup items share one listener, which
 * dispatches by item label: the four move actions go to FrameEditingHandler with the selected
 * control, and the rest are passed by label to the editor panel. The main window is repainted
 * after every click.
 */
package com.garlevel.ui.custom;

import com.garlevel.miniframework.Control;
import com.garlevel.ui.FrameEditingHandler;
import com.garlevel.ui.MenuCreatorMain;
import com.garlevel.ui.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class NavigatorActionHandler implements MouseListener {

	JTree tree;
	JPopupMenu optionsPopup = new JPopupMenu();
	DefaultMutableTreeNode root;
	/**
	 * The labels double as action keys, because the listener dispatches by the clicked item's
	 * text, so renaming one changes what the editor panel receives.
	 */
	public String[] controlOptions = new String[]{
			"Add Container",
			"Add TextControl",
			"Add ImageControl",
			"Add DummyControl",
			"Add CustomControl" ,
			"Add MultilineTextControl",
			"Add ToggleIconControl",
			"Add Progress Control" ,
			"Add GradualUpdate Control",
			"Add TabControl",
			"Add Tabpane",
			"Remove Control",
			"Copy Control",
			"Cut Control",
			"Paste",
			"Copy Commanproperties",
			"Paste Commanproperties",
			"Move UP", "Move Down", "Move First", "Move Last"};

	public NavigatorActionHandler( JTree tree, DefaultMutableTreeNode root ){
		this.tree = tree;
		this.root = root;

		ControlOptionsListener listener = new ControlOptionsListener();
		for (int i = 0; i < controlOptions.length; i++) {
			JMenuItem item = new JMenuItem( controlOptions[i]);
			item.addActionListener(listener);
			// Separators are added just before the items labelled Remove Control, Copy Control,
			// Copy Commanproperties and Move UP, grouping the menu.
			if(i == Util.getIndex(controlOptions, "Remove Control"))
				optionsPopup.addSeparator();
			if(i == Util.getIndex(controlOptions, "Copy Control"))
				optionsPopup.addSeparator();
			if(i == Util.getIndex(controlOptions, "Move UP"))
				optionsPopup.addSeparator();
			if(i == Util.getIndex(controlOptions, "Copy Commanproperties"))
				optionsPopup.addSeparator();
			optionsPopup.add(item);
		}
	}

	public void mouseClicked(MouseEvent e) {

		if(e.getButton() == MouseEvent.BUTTON1 || e.getButton() == MouseEvent.BUTTON3){
			// getClosestRowForLocation picks the nearest row even when the click lands below the
			// last one, and returns -1 only for an empty tree.
			int row = tree.getClosestRowForLocation(e.getX(), e.getY());
			if(row != -1){
				tree.setSelectionRow(row);
				TreePath[] paths = tree.getSelectionPaths();

				if (paths != null && paths.length > 0 && paths[0].getLastPathComponent() instanceof DefaultMutableTreeNode){
					DefaultMutableTreeNode node = (DefaultMutableTreeNode) paths[0].getLastPathComponent();
					if(node.getUserObject() != null && node.getUserObject() instanceof Control){
						// The control made selected is the one found by id in the editing
						// container, not the tree node's user object itself.
						Control c = com.garlevel.miniframework.Util.findControl(FrameEditingHandler.getInstance().getEditingContainer(), ((Control)node.getUserObject()).getId());
						FrameEditingHandler.getInstance().setSelectedControl(c);

						if(e.getButton() == MouseEvent.BUTTON3){
							optionsPopup.show(e.getComponent(), e.getX(), e.getY());
						}
					}
				}
			}
		}

		// Runs for every click, including other buttons and clicks that selected nothing.
		MenuCreatorMain.getInstance().repaint();
	}

	public void mousePressed(MouseEvent e) {

	}

	public void mouseReleased(MouseEvent e) {

	}

	public void mouseEntered(MouseEvent e) {

	}

	public void mouseExited(MouseEvent e) {

	}

	class ControlOptionsListener implements ActionListener{

		public void actionPerformed(ActionEvent e) {

			// The clicked label's position comes from this class's getIndex, while the targets it
			// is compared with come from Util.getIndex.
			int index = getIndex(controlOptions, ( (JMenuItem) e.getSource()).getText());
			// Move actions act on whatever control FrameEditingHandler currently holds as
			// selected; any other label, including add, remove, copy, cut and paste, is forwarded
			// as text to actionFromPopup.
			if(index == Util.getIndex(controlOptions, "Move UP")){
				FrameEditingHandler.getInstance().moveUp(FrameEditingHandler.getInstance().getSelectedControl());
			} else if(index == Util.getIndex(controlOptions, "Move Down")){
				FrameEditingHandler.getInstance().moveDown(FrameEditingHandler.getInstance().getSelectedControl());
			} else if(index == Util.getIndex(controlOptions, "Move First")){
				FrameEditingHandler.getInstance().moveFirst(FrameEditingHandler.getInstance().getSelectedControl());
			} else if(index == Util.getIndex(controlOptions, "Move Last")){
				FrameEditingHandler.getInstance().moveLast(FrameEditingHandler.getInstance().getSelectedControl());
			} else
				MenuCreatorMain.getInstance().getEditorPanel().actionFromPopup( ( (JMenuItem) e.getSource()).getText());
		}

	}

	/**
	 * Returns the first position whose entry equals item, or -1 if none matches; a null entry in
	 * data throws NullPointerException.
	 */
	public int getIndex(String[] data, String item) {
		for (int i = 0; i < data.length; i++) {
			if(data[i].equals(item))
				return i;
		}
		return -1;
	}
}
