package com.garlevel.ui.animations;

import com.garlevel.miniframework.animation.Animation;

import javax.swing.JPanel;

/**
 * This class is a super class for all the AnimationsPanels.
 */
public abstract class AnimationPanel extends JPanel {

	/**
	 * Defaults come from fillAnimationToUI(null), so subclasses using this must accept null there.
	 */
	public void fillDefaultValues() {
		fillAnimationToUI(null);
	}

	public abstract void fillAnimationToUI(Animation animation);

	public abstract Animation fillAnimationFromUI(Animation animation);
}
