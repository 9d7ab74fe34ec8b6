package com.garlevel.ui;

import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * A panel that calls init() once, when it is first painted (and so sized), then
 * doCustomDrawing(g) on every paint.
 */
public abstract class CustomCanvas extends JPanel {
	private boolean initialized;

	public abstract void init();

	public abstract void doCustomDrawing(Graphics g);

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (!initialized) {
			initialized = true;
			init();
		}
		doCustomDrawing(g);
	}
}
