/*
 * Edits a StartAnimationLinearMoveIn: entry direction, movement type, speed, reference frame,
 * start delay, rotation flag and rotate speed. fillAnimationToUI loads an animation into the
 * widgets, using a new default instance when given null. fillAnimationFromUI stores the widget
 * values into the given instance, or a new one, and returns it. Combo boxes save their selected
 * index as the animation's integer field, so reordering a model's strings changes the numbers
 * written.
 */
package com.garlevel.ui.animations;

import com.garlevel.miniframework.animation.Animation;
import com.garlevel.miniframework.animation.StartAnimationLinearMoveIn;
import com.garlevel.ui.util.Util;

import java.awt.GridLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class AnimationStartLinearMoveIn extends AnimationPanel {

	/**
	 * Creates new form AnimationStartLinearMoveIn
	 */
	public AnimationStartLinearMoveIn() {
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

		// Thirteen rows by one column match the thirteen components added below, one per row.
		setLayout(new GridLayout(13, 1));

		jLabel1.setText("Direction:");
		add(jLabel1);

		// Index order is the saved value: "MOVE_FROM_LEFT" is stored as 1.
		jComboBox1.setModel(new DefaultComboBoxModel(new String[] { "MOVE_FROM_RIGHT", "MOVE_FROM_LEFT", "MOVE_FROM_BOTTOM", "MOVE_FROM_TOP" }));
		jComboBox1.setFocusable(false);
		add(jComboBox1);

		jLabel2.setText("Movement Type:");
		add(jLabel2);

		// "MOVEMENT_TYPES_PIXELS" is index 1 and is stored as movement type 1.
		jComboBox2.setModel(new DefaultComboBoxModel(new String[] { "MOVEMENT_TYPES_STEPS", "MOVEMENT_TYPES_PIXELS" }));
		jComboBox2.setFocusable(false);
		add(jComboBox2);

		jLabel3.setText("Speed:");
		add(jLabel3);

		jTextField1.setText("5");
		add(jTextField1);

		jLabel4.setText("Refrence From:");
		add(jLabel4);

		jComboBox3.setModel(new DefaultComboBoxModel(new String[] { "REFRENCE_FROM_SCREEN", "REFRENCE_FROM_PARENT" }));
		jComboBox3.setFocusable(false);
		add(jComboBox3);

		jLabel5.setText("Start Delay (In FPS)");
		add(jLabel5);

		jTextField2.setText("0");
		add(jTextField2);

		jCheckBox1.setText("Bring In Rotating");
		add(jCheckBox1);

		jLabel6.setText("Rotate Speed:");
		add(jLabel6);
		// The rotate speed field starts empty until fillAnimationToUI sets it.
		add(jTextField3);
	}

	@Override
	public void fillAnimationToUI(Animation animation) {

		// A null argument passes the cast and is replaced below; another Animation subtype throws
		// ClassCastException.
		StartAnimationLinearMoveIn anim = (StartAnimationLinearMoveIn) animation;

		if (anim == null) {

			anim = new StartAnimationLinearMoveIn();
		}

		// setSelectedIndex throws IllegalArgumentException if a stored value is below -1 or not
		// less than the item count, such as a reference value of 2 against two items.
		jComboBox1.setSelectedIndex(anim.getDirection());
		jComboBox2.setSelectedIndex(anim.getMovementType());
		jTextField1.setText(anim.getSpeed() + "");
		jComboBox3.setSelectedIndex(anim.getRefrenceFrom());
		jTextField2.setText(anim.getStartDelay() + "");
		jCheckBox1.setSelected(anim.isBringInRoatating());
		jTextField3.setText(anim.getRotateSpeed() + "");
	}

	@Override
	public Animation fillAnimationFromUI(Animation animation) {

		StartAnimationLinearMoveIn anim = null;

		// Updates the caller's object in place rather than copying it.
		if (animation != null) {
			anim = (StartAnimationLinearMoveIn) animation;
		} else {
			anim = new StartAnimationLinearMoveIn();
		}

		anim.setDirection(jComboBox1.getSelectedIndex());
		anim.setMovementType(jComboBox2.getSelectedIndex());
		anim.setSpeed(Util.getIntValue(jTextField1));
		anim.setRefrenceFrom(jComboBox3.getSelectedIndex());
		anim.setStartDelay(Util.getIntValue(jTextField2));
		anim.setBringInRoatating(jCheckBox1.isSelected());
		anim.setRotateSpeed(Util.getIntValue(jTextField3));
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
