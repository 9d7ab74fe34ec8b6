/*
 * Swing form that edits a LinearLayout: two radio buttons pick the orientation, three combo boxes
 * store alignment and padding type as indices, and three integer fields with three port checkboxes
 * hold offset and padding. The constructor builds the widgets and then registers the integer
 * fields with the inherited validator. fillLinearLayoutToUI copies a layout into the widgets, and
 * fillLinearLayoutFromUI writes them back into the given layout, or into a new one when given
 * null. fillDefaultValues shows the values of a freshly constructed layout.
 */
package com.garlevel.ui.layout;

import com.garlevel.miniframework.layout.LinearLayout;
import com.garlevel.ui.util.UIValidator;
import com.garlevel.ui.util.Util;

public class LayoutPanelLinearLayout extends LayoutPanel {

	/** Creates new form LayoutPanelLinearLayout */

	public LayoutPanelLinearLayout() {
		initComponents();

		// Only the three text fields are validated; combo and radio selections are read as indices
		// without any check.
		validator.addUnit(jTextField1, UIValidator.TYPE_INT, "Custom Offset");
		validator.addUnit(jTextField2, UIValidator.TYPE_INT, "Custom Padding");
		validator.addUnit(jTextField3, UIValidator.TYPE_INT,
				"Oppsite Additional Padding");
	}

	public void fillDefaultValues() {
		fillLinearLayoutToUI(new LinearLayout());
	}

	public void fillLinearLayoutToUI(LinearLayout linearLayout) {
		// orientation 0 is vertical, 1 is horizontal
		if (linearLayout.getOriantation() == 0) {
			jRadioButton1.setSelected(true);
		} else {
			// Any nonzero orientation lands here, so a stored 2 is read back as 1 by
			// fillLinearLayoutFromUI; the shared button group deselects the other button.
			jRadioButton2.setSelected(true);
		}
		// Each alignment combo has three entries, so X and Y alignment values must be 0..2 (or
		// -1), or setSelectedIndex throws.
		jComboBox1.setSelectedIndex(linearLayout.getAllignmentX());
		jComboBox3.setSelectedIndex(linearLayout.getAllignmentY());

		jTextField1.setText(linearLayout.getOffset() + "");
		// Padding type indexes jComboBox2's two entries, so only 0, 1 or -1 are accepted.
		jComboBox2.setSelectedIndex(linearLayout.getPaddingType());
		jTextField2.setText(linearLayout.getPadding() + "");
		jTextField3.setText(linearLayout.getOppositeAdditionalPadding() + "");

		// The checkbox numbers do not follow screen order: jCheckBox3 is shown first and holds the
		// opposite-padding flag, jCheckBox1 the offset and jCheckBox2 the padding flag.
		jCheckBox3.setSelected(linearLayout.isPortOppsiteAdditionalPadding());
		jCheckBox1.setSelected(linearLayout.isPortOffset());
		jCheckBox2.setSelected(linearLayout.isPortPadding());
	}

	public LinearLayout fillLinearLayoutFromUI(LinearLayout linearLayout) {
		if (linearLayout == null) {
			linearLayout = new LinearLayout();
		}
		// jRadioButton1 is preselected in initComponents and the group keeps one button chosen, so
		// the else branch means the horizontal button is selected.
		if (jRadioButton1.isSelected()) {
			linearLayout.setOriantation(0);
		} else {
			linearLayout.setOriantation(1);
		}
		linearLayout.setAllignmentX(jComboBox1.getSelectedIndex());
		linearLayout.setAllignmentY(jComboBox3.getSelectedIndex());
		linearLayout.setOffset(Util.getIntValue(jTextField1));
		linearLayout.setPaddingType(jComboBox2.getSelectedIndex());
		linearLayout.setPadding(Util.getIntValue(jTextField2));
		linearLayout.setOppositeAdditionalPadding(Util
				.getIntValue(jTextField3));
		linearLayout.setPortOppsiteAdditionalPadding(jCheckBox3.isSelected());
		linearLayout.setPortOffset(jCheckBox1.isSelected());
		linearLayout.setPortPadding(jCheckBox2.isSelected());

		return linearLayout;
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		buttonGroup1 = new javax.swing.ButtonGroup();
		jRadioButton1 = new javax.swing.JRadioButton();
		jRadioButton2 = new javax.swing.JRadioButton();
		jLabel1 = new javax.swing.JLabel();
		jComboBox1 = new javax.swing.JComboBox();
		jLabel6 = new javax.swing.JLabel();
		jComboBox3 = new javax.swing.JComboBox();
		jLabel2 = new javax.swing.JLabel();
		jTextField1 = new javax.swing.JTextField();
		jLabel3 = new javax.swing.JLabel();
		jComboBox2 = new javax.swing.JComboBox();
		jLabel4 = new javax.swing.JLabel();
		jTextField2 = new javax.swing.JTextField();
		jLabel5 = new javax.swing.JLabel();
		jTextField3 = new javax.swing.JTextField();
		jCheckBox3 = new javax.swing.JCheckBox();
		jCheckBox1 = new javax.swing.JCheckBox();
		jCheckBox2 = new javax.swing.JCheckBox();

		// Seventeen rows of one column, one row for each component added below.
		setLayout(new java.awt.GridLayout(17, 1));

		// Grouping makes the two orientation buttons mutually exclusive, and selecting the first
		// here makes vertical the starting state.
		buttonGroup1.add(jRadioButton1);
		jRadioButton1.setSelected(true);
		jRadioButton1.setText("Vertical Oriontation");
		add(jRadioButton1);

		buttonGroup1.add(jRadioButton2);
		jRadioButton2.setText("Horizontal Oriontation");
		add(jRadioButton2);

		jLabel1.setText("X Allignment:");
		add(jLabel1);

		// Entry order defines the stored value: LEFT_OF_PARENT is 0, RIGHT_OF_PARENT 1 and
		// CENTER_OF_PARENT 2.
		jComboBox1.setModel(new javax.swing.DefaultComboBoxModel(new String[] {
				"LEFT_OF_PARENT", "RIGHT_OF_PARENT", "CENTER_OF_PARENT" }));
		add(jComboBox1);

		jLabel6.setText("Y Allignment:");
		add(jLabel6);

		jComboBox3.setModel(new javax.swing.DefaultComboBoxModel(new String[] {
				"TOP_OF_PARENT", "BOTTOM_OF_PARENT", "CENTER_OF_PARENT" }));
		add(jComboBox3);

		jLabel2.setText("Custom Offset:");
		add(jLabel2);

		jTextField1.setText("0");
		add(jTextField1);

		jLabel3.setText("Padding Settings:");
		add(jLabel3);

		// CUSTOM_PADDING is index 0 and EQUAL_PADDING index 1; these are the numbers stored as the
		// padding type.
		jComboBox2.setModel(new javax.swing.DefaultComboBoxModel(new String[] {
				"CUSTOM_PADDING", "EQUAL_PADDING" }));
		add(jComboBox2);

		jLabel4.setText("Custom Padding:");
		add(jLabel4);

		jTextField2.setText("0");
		add(jTextField2);

		jLabel5.setText("Oppsite Additional Padding:");
		add(jLabel5);

		jTextField3.setText("0");
		add(jTextField3);

		jCheckBox3.setText("Auto Port Additional Padding");
		add(jCheckBox3);

		jCheckBox1.setText("Auto Port Offset");
		add(jCheckBox1);

		jCheckBox2.setText("Auto Port Custom Padding");
		add(jCheckBox2);

	}

	// Variables declaration
	private javax.swing.ButtonGroup buttonGroup1;
	private javax.swing.JCheckBox jCheckBox1;
	private javax.swing.JCheckBox jCheckBox2;
	private javax.swing.JCheckBox jCheckBox3;
	private javax.swing.JComboBox jComboBox1;
	private javax.swing.JComboBox jComboBox2;
	private javax.swing.JComboBox jComboBox3;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JLabel jLabel4;
	private javax.swing.JLabel jLabel5;
	private javax.swing.JLabel jLabel6;
	private javax.swing.JRadioButton jRadioButton1;
	private javax.swing.JRadioButton jRadioButton2;
	private javax.swing.JTextField jTextField1;
	private javax.swing.JTextField jTextField2;
	private javax.swing.JTextField jTextField3;

}
