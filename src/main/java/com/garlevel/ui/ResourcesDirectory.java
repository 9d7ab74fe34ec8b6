/*
 * A window that holds only a directory chooser. The chooser opens at the current resource
 * directory when that still exists, and Select stores the chosen directory's absolute path on
 * SystemController.
 */
package com.garlevel.ui;

import com.garlevel.ui.controller.SystemController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * Picks the directory that images and fonts are loaded from and sets it on SystemController.
 */
public class ResourcesDirectory extends JFrame {

	private JFileChooser chooser = new JFileChooser();

	public ResourcesDirectory() {
		setTitle("Set Resource Directory");
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		chooser.setApproveButtonText("Select");
		String current = SystemController.getInstance().getSystemResDirectory();
		if (current != null && new File(current).isDirectory()) {
			chooser.setSelectedFile(new File(current));
		}
		// The chooser reports both Select and Cancel here; only approval changes the directory,
		// and either one closes the window.
		chooser.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				if (JFileChooser.APPROVE_SELECTION.equals(evt.getActionCommand())) {
					// Select with no directory picked takes the one shown.
					File dir = chooser.getSelectedFile() != null ? chooser.getSelectedFile() : chooser.getCurrentDirectory();
					// An absolute path is stored, so the setting does not depend on the working
					// directory.
					SystemController.getInstance().setSystemResDirectory(dir.getAbsolutePath());
				}
				dispose();
			}
		});
		getContentPane().add(chooser);
		pack();
	}
}
