/*
 * A small window centred on the screen, showing the program name above its version number.
 */
package com.garlevel.ui;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class VersionInfo extends JFrame {

	public VersionInfo() {
		setTitle("Version Info");
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		JPanel panel = new JPanel(new GridLayout(2, 1));
		// The empty border pads the labels by 20 above and below and by 40 at the sides.
		panel.setBorder(BorderFactory.createEmptyBorder(20, 40, 20, 40));
		panel.add(new JLabel("Menu Creator", SwingConstants.CENTER));
		panel.add(new JLabel("Version " + MenuCreatorMain.MENU_CREATOR_VERSION, SwingConstants.CENTER));
		getContentPane().add(panel);
		pack();
		setLocationRelativeTo(null);
	}
}
