package com.garlevel.ui;

import javax.swing.JFrame;

public class ResourceEditor extends JFrame {
	public void updateUI() {
	}
}
