/*
 * Edits an EndAnimationLinearMoveOut: direction, movement type, speed, reference frame, start
 * delay, rotation flag and rotation speed. fillAnimationToUI pushes an animation's values into the
 * widgets and substitutes a new default instance for null. fillAnimationFromUI reads the widgets
 * back into the passed instance, changing it in place, or into a new one when given null. Each
 * combo box's selected index is stored directly as the animation's integer value, so the order of
 * the strings in each model decides which number is saved.
 */
package com.garlevel.ui.animations;

import com.garlevel.miniframework.animation.Animation;
import com.garlevel.miniframework.animation.EndAnimationLinearMoveOut;
import com.garlevel.ui.util.Util;

import java.awt.GridLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class AnimationEndLinearMoveOut extends AnimationPanel {

	/**
	 * Creates new form AnimationEndLinearMoveOut
	 */
	public AnimationEndLinearMoveOut() {
		initComponents();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		jLabel1 = new JLabel();
		jComboBox1 = new JComboBox();
		jLabel2 = new JLabel();
		jComboBox2 = new JComboBox();
		jLabel3 = new JLabel();
		jTextField1 = new JTextField();
		jLabel4 = new JLabel();
		jComboBox3 = new JComboBox();
		jLabel5 = new JLabel();
		jTextField2 = new JTextField();
		jCheckBox1 = new JCheckBox();
		jLabel6 = new JLabel();
		jTextField3 = new JTextField();

		// Zero columns lets GridLayout derive the column count from the thirteen rows; the
		// thirteen components added below fill exactly one column, one per row.
		setLayout(new GridLayout(13, 0));

		jLabel1.setText("Direction:");
		add(jLabel1);

		// The position in this array is the stored direction: choosing "MOVE_TO_BOTTOM" saves 2.
		jComboBox1.setModel(new DefaultComboBoxModel(new String[] { "MOVE_TO_RIGHT", "MOVE_TO_LEFT", "MOVE_TO_BOTTOM", "MOVE_TO_TOP" }));
		jComboBox1.setFocusable(false);
		add(jComboBox1);

		jLabel2.setText("Movement Type:");
		add(jLabel2);

		jComboBox2.setModel(new DefaultComboBoxModel(new String[] { "MOVEMENT_TYPES_STEPS", "MOVEMENT_TYPES_PIXELS" }));
		jComboBox2.setFocusable(false);
		add(jComboBox2);

		jLabel3.setText("Speed:");
		add(jLabel3);

		jTextField1.setText("5");
		add(jTextField1);

		jLabel4.setText("Refrence From:");
		add(jLabel4);

		// "REFRENCE_FROM_PARENT" is index 1, so it is saved as 1.
		jComboBox3.setModel(new DefaultComboBoxModel(new String[] { "REFRENCE_FROM_SCREEN", "REFRENCE_FROM_PARENT" }));
		jComboBox3.setFocusable(false);
		add(jComboBox3);

		jLabel5.setText("Start Delay:");
		add(jLabel5);

		jTextField2.setText("0");
		add(jTextField2);

		jCheckBox1.setText("Bring Out Rotating");
		add(jCheckBox1);

		jLabel6.setText("Roation Speed:");
		add(jLabel6);
		// The rotation speed field gets no initial text here; it is filled only by
		// fillAnimationToUI.
		add(jTextField3);

	}

	@Override
	public void fillAnimationToUI(Animation animation) {
		// Casting null succeeds, so the fallback below runs for null; a different Animation
		// subtype throws ClassCastException.
		EndAnimationLinearMoveOut anim = (EndAnimationLinearMoveOut) animation;
		if (anim == null) {

			anim = new EndAnimationLinearMoveOut();
		}

		// setSelectedIndex throws IllegalArgumentException when the stored value is below -1 or
		// not less than the item count, for example a direction of 4 against these four items.
		jComboBox1.setSelectedIndex(anim.getDirection());
		jComboBox2.setSelectedIndex(anim.getMovementType());
		jTextField1.setText(anim.getSpeed() + "");
		jComboBox3.setSelectedIndex(anim.getRefrenceFrom());
		jTextField2.setText(anim.getStartDelay() + "");
		jCheckBox1.setSelected(anim.isIsRotating());
		jTextField3.setText(anim.getRoationSpeed() + "");
	}

	@Override
	public Animation fillAnimationFromUI(Animation animation) {
		EndAnimationLinearMoveOut anim = null;

		// The caller's instance is mutated and returned, so anyone holding it sees the new values
		// at once.
		if (animation != null) {
			anim = (EndAnimationLinearMoveOut) animation;
		} else {
			anim = new EndAnimationLinearMoveOut();
		}

		anim.setDirection(jComboBox1.getSelectedIndex());
		anim.setMovementType(jComboBox2.getSelectedIndex());
		anim.setSpeed(Util.getIntValue(jTextField1));
		anim.setRefrenceFrom(jComboBox3.getSelectedIndex());
		anim.setStartDelay(Util.getIntValue(jTextField2));

		anim.setIsRotating(jCheckBox1.isSelected());
		anim.setRoationSpeed(8);
		anim.setRoationSpeed(Util.getIntValue(jTextField3));
		return anim;
	}

	private JCheckBox jCheckBox1;
	private JComboBox jComboBox1;
	private JComboBox jComboBox2;
	private JComboBox jComboBox3;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JTextField jTextField1;
	private JTextField jTextField2;
	private JTextField jTextField3;
}
