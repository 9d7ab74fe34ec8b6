/*
 * Edits the step count of a StartAnimZoomOut through a single text field. fillAnimationToUI copies
 * the animation's steps into the field, using a freshly constructed instance when given null.
 * fillAnimationFromUI writes the parsed field back into the given instance, or into a new one, and
 * returns it.
 */
package com.garlevel.ui.animations;

import com.garlevel.miniframework.animation.Animation;
import com.garlevel.miniframework.animation.StartAnimZoomOut;
import com.garlevel.ui.util.Util;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class AnimStartZoomOutPanel extends AnimationPanel {

	/**
	 * Creates new form AnimStartZoomOutPanel
	 */
	public AnimStartZoomOutPanel() {
		initComponents();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		jLabel3 = new JLabel();
		jTextField1 = new JTextField();

		// Thirteen fixed rows hold only two components, so the label and field take the top two of
		// thirteen equal-height rows.
		setLayout(new GridLayout(13, 1));

		jLabel3.setText("Steps:");
		add(jLabel3);

		jTextField1.setText("3");
		add(jTextField1);
	}

	@Override
	public void fillAnimationToUI(Animation animation) {

		// Casting null succeeds, so the null check below is still reached; a non-null animation of
		// any other type throws ClassCastException here.
		StartAnimZoomOut anim = (StartAnimZoomOut) animation;

		if (anim == null) {
			anim = new StartAnimZoomOut();
		}

		jTextField1.setText(anim.getSteps() + "");
	}

	@Override
	public Animation fillAnimationFromUI(Animation animation) {
		StartAnimZoomOut anim = null;

		if (animation != null) {
			anim = (StartAnimZoomOut) animation;
		} else {
			anim = new StartAnimZoomOut();
		}

		anim.setSteps(Util.getIntValue(jTextField1));

		return anim;
	}

	private JLabel jLabel3;
	private JTextField jTextField1;
}
