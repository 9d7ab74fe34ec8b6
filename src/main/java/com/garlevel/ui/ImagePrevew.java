package com.garlevel.ui;

import java.awt.Image;

import javax.swing.JPopupMenu;

public class ImagePrevew extends JPopupMenu {
	public ImagePrevew(Image image) {
	}
}
