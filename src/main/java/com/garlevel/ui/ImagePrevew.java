package com.garlevel.ui;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;

/**
 * A popup showing an image at its own size.
 */
public class ImagePrevew extends JPopupMenu {
	public ImagePrevew(Image image) {
		add(new JLabel(new ImageIcon(image)));
	}
}
