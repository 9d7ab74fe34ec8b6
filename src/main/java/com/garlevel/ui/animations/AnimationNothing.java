/*
 * Placeholder panel shown when no animation type is chosen. It displays only a prompt label, its
 * fill methods do nothing, and fillAnimationFromUI yields null instead of an animation.
 */
package com.garlevel.ui.animations;

import com.garlevel.miniframework.animation.Animation;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JLabel;

public class AnimationNothing extends AnimationPanel {

	/**
	 * Creates new form AnimationNothing
	 */
	public AnimationNothing() {
		initComponents();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		jLabel1 = new JLabel();

		setLayout(new BorderLayout());

		jLabel1.setBackground(Color.WHITE);
		jLabel1.setText("<html>Select appropriate animation<br> from droap down.</html>");
		jLabel1.setOpaque(true);
		add(jLabel1, BorderLayout.CENTER);
	}

	/**
	 * Left empty because this panel has no widgets holding animation values to reset.
	 */
	@Override
	public void fillDefaultValues() {

	}

	@Override
	public void fillAnimationToUI(Animation animation) {

	}

	@Override
	public Animation fillAnimationFromUI(Animation animation) {
		// Returns null for any argument, and the passed animation is left untouched.
		return null;
	}

	private JLabel jLabel1;
}
