/*
 * Edits a SteadyFloatAnimation: X and Y amplitudes, float direction, speed, a reducable flag with
 * its speed, and two auto-scale flags. fillAnimationToUI copies an animation into the widgets.
 * fillAnimationFromUI copies the widgets into the given animation, or into a new one for null, and
 * returns it typed as SteadyFloatAnimation. Initial widget texts come from initComponents.
 */
package com.garlevel.ui.animations;

import com.garlevel.miniframework.animation.Animation;
import com.garlevel.miniframework.animation.SteadyFloatAnimation;
import com.garlevel.ui.util.Util;

import java.awt.GridLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class AnimationSteadyFloat extends AnimationPanel {

	public AnimationSteadyFloat() {
		initComponents();
	}

	@Override
	public void fillDefaultValues() {

		// Reads the widgets into a new animation that is then discarded, so the widgets keep their
		// current texts, initially those set in initComponents.
		fillAnimationFromUI(null);
	}

	@Override
	public void fillAnimationToUI(Animation anim) {
		// There is no null fallback here: the animation is dereferenced on the next line, so the
		// argument must be a non-null SteadyFloatAnimation.
		SteadyFloatAnimation animation = (SteadyFloatAnimation) anim;

		jTextField1.setText(animation.getAmplitudeX() + "");
		jTextField2.setText(animation.getAmplitudeY() + "");
		// The direction value is the combo index: 2 selects "FLOAT_DIRECTION_BOTH".
		jComboBox1.setSelectedIndex(animation.getAnimationDirection());
		jTextField3.setText(animation.getSpeed() + "");
		jCheckBox1.setSelected(animation.isReducable());
		jTextField4.setText(animation.getReducableSpeed() + "");

		// The two port flags map to the "Auto Scale Amplitudes" and "Auto Scale Reduce Speed"
		// checkboxes respectively.
		jCheckBox2.setSelected(animation.isPortAmlitudes());
		jCheckBox3.setSelected(animation.isPortReduceSpeed());

	}

	/**
	 * The covariant return type lets callers of this panel get a SteadyFloatAnimation without
	 * casting.
	 */
	@Override
	public SteadyFloatAnimation fillAnimationFromUI(Animation anim) {
		SteadyFloatAnimation animation = (SteadyFloatAnimation) anim;

		if (animation == null) {
			animation = new SteadyFloatAnimation();
		}

		animation.setAmplitudeX(Util.getIntValue(jTextField1));
		animation.setAmplitudeY(Util.getIntValue(jTextField2));
		animation.setAnimationDirection(jComboBox1.getSelectedIndex());
		animation.setSpeed(Util.getIntValue(jTextField3));
		animation.setReducable(jCheckBox1.isSelected());
		animation.setReducableSpeed(Util.getIntValue(jTextField4));

		animation.setPortAmlitudes(jCheckBox2.isSelected());
		animation.setPortReduceSpeed(jCheckBox3.isSelected());
		return animation;
	}

	@SuppressWarnings("unchecked")
	private void initComponents() {

		jLabel1 = new JLabel();
		jTextField1 = new JTextField();
		jLabel2 = new JLabel();
		jTextField2 = new JTextField();
		jLabel3 = new JLabel();
		jComboBox1 = new JComboBox();
		jLabel4 = new JLabel();
		jTextField3 = new JTextField();
		jCheckBox1 = new JCheckBox();
		jLabel5 = new JLabel();
		jTextField4 = new JTextField();
		jCheckBox2 = new JCheckBox();
		jCheckBox3 = new JCheckBox();

		// Zero columns with thirteen rows and thirteen components gives a single column, one
		// component per row.
		setLayout(new GridLayout(13, 0));

		jLabel1.setText("Amplitude X:");
		add(jLabel1);

		jTextField1.setText("5");
		add(jTextField1);

		jLabel2.setText("Amplitude Y:");
		add(jLabel2);

		jTextField2.setText("5");
		add(jTextField2);

		jLabel3.setText("Direction:");
		add(jLabel3);

		// Order sets the stored value: "FLOAT_DIRECTION_Y" is 0 and "FLOAT_DIRECTION_X" is 1.
		jComboBox1.setModel(new DefaultComboBoxModel(new String[] { "FLOAT_DIRECTION_Y", "FLOAT_DIRECTION_X", "FLOAT_DIRECTION_BOTH" }));
		jComboBox1.setFocusable(false);
		add(jComboBox1);

		jLabel4.setText("Speed");
		add(jLabel4);

		jTextField3.setText("5");
		add(jTextField3);

		jCheckBox1.setText("Reducable");
		add(jCheckBox1);

		jLabel5.setText("Reducable Speed:");
		add(jLabel5);

		jTextField4.setText("1");
		add(jTextField4);

		jCheckBox2.setText("Auto Scale Amplitudes");
		add(jCheckBox2);

		jCheckBox3.setText("Auto Scale Reduce Speed");
		add(jCheckBox3);
	}

	private JCheckBox jCheckBox1;
	private JCheckBox jCheckBox2;
	private JCheckBox jCheckBox3;
	private JComboBox jComboBox1;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JTextField jTextField1;
	private JTextField jTextField2;
	private JTextField jTextField3;
	private JTextField jTextField4;
}
