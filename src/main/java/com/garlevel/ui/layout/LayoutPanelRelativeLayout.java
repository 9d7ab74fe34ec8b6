/*
 * Swing form that edits a RelativeLayout: two text fields hold the ids of the controls that the X
 * and Y positions are relative to, two combo boxes pick the relation on each axis, and two integer
 * fields plus two checkboxes set the padding and whether it scales. The constructor registers the
 * id fields as control references and the padding fields as integers. fillRelativeLayoutToUI
 * copies a layout into the widgets. fillRelativeLayoutFromUI copies them back and, for relations
 * aimed at another control, calls Util.findControl on FrameEditingHandler's editing container with
 * the entered id.
 */
package com.garlevel.ui.layout;

import com.garlevel.miniframework.layout.RelativeLayout;
import com.garlevel.ui.FrameEditingHandler;
import com.garlevel.ui.util.UIValidator;
import com.garlevel.ui.util.Util;

public class LayoutPanelRelativeLayout extends LayoutPanel {

	/** Creates new customizer LayoutPanelRelativeLayout */
	public LayoutPanelRelativeLayout() {
		initComponents();

		// Field numbers follow creation order, not meaning: jTextField1 and jTextField4 are the X
		// and Y control ids, jTextField2 and jTextField3 the X and Y padding.
		addUnit(jTextField1, UIValidator.TYPE_CONTROL, "Relative To Control X");
		addUnit(jTextField4, UIValidator.TYPE_CONTROL, "Relative To Control Y");
		addUnit(jTextField2, UIValidator.TYPE_INT, "Addional Padding X");
		addUnit(jTextField3, UIValidator.TYPE_INT, "Addional Padding Y");

	}

	public void fillDefaultValues() {
		fillRelativeLayoutToUI(new RelativeLayout());
	}

	public void fillRelativeLayoutToUI(RelativeLayout relativeLayout) {
		jTextField1.setText(relativeLayout.getRelativeControlX() + "");
		jTextField4.setText(relativeLayout.getRelativeControlY() + "");
		// Both relation combos have eight entries, so relation values must be 0..7 (or -1), or
		// setSelectedIndex throws.
		jComboBox1.setSelectedIndex(relativeLayout.getRelativeRelationX());
		jComboBox2.setSelectedIndex(relativeLayout.getRelativeRelationY());

		jTextField2.setText(relativeLayout.getAdditionalPaddingX() + "");
		jTextField3.setText(relativeLayout.getAdditionalPaddingY() + "");

		// jCheckBox1 is X and jCheckBox2 is Y, matching their labels and the reverse copy below.
		jCheckBox1.setSelected(relativeLayout.isScalePaddingX());
		jCheckBox2.setSelected(relativeLayout.isScalePaddingY());

	}

	public RelativeLayout fillRelativeLayoutFromUI(RelativeLayout relativeLayout) {
		if (relativeLayout == null) {
			relativeLayout = new RelativeLayout();
		}
		// Control ids go through the same Util.getIntValue conversion as the padding values.
		relativeLayout.setRelativeControlX(Util.getIntValue(jTextField1));
		relativeLayout.setRelativeControlY(Util.getIntValue(jTextField4));
		relativeLayout.setRelativeRelationX(jComboBox1.getSelectedIndex());
		relativeLayout.setRelativeRelationY(jComboBox2.getSelectedIndex());

		relativeLayout.setAdditionalPaddingX(Util.getIntValue(jTextField2));
		relativeLayout.setAdditionalPaddingY(Util.getIntValue(jTextField3));

		relativeLayout.setScalePaddingX(jCheckBox1.isSelected());
		relativeLayout.setScalePaddingY(jCheckBox2.isSelected());

                // relations up to index 4 refer to another control, look it up
                if(jComboBox1.getSelectedIndex() <= 4) {
                    com.garlevel.miniframework.Util.findControl(FrameEditingHandler.getInstance().getEditingContainer(), Util.getIntValue(jTextField1));
                }
                
                // For Y, indices 0 to 4 are TOP_OF through BOTTOM_ALLIGN_OF; 5 to 7 are the parent
                // relations, e.g. index 5, TOP_OF_PARENT, makes no findControl call.
                if(jComboBox2.getSelectedIndex() <= 4) {
                    com.garlevel.miniframework.Util.findControl(FrameEditingHandler.getInstance().getEditingContainer(), Util.getIntValue(jTextField4));
                }

		return relativeLayout;
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		jLabel5 = new javax.swing.JLabel();
		jTextField1 = new javax.swing.JTextField();
		jLabel4 = new javax.swing.JLabel();
		jTextField4 = new javax.swing.JTextField();
		jLabel2 = new javax.swing.JLabel();
		jComboBox1 = new javax.swing.JComboBox();
		jLabel6 = new javax.swing.JLabel();
		jComboBox2 = new javax.swing.JComboBox();
		jLabel1 = new javax.swing.JLabel();
		jTextField2 = new javax.swing.JTextField();
		jLabel3 = new javax.swing.JLabel();
		jTextField3 = new javax.swing.JTextField();
		jCheckBox1 = new javax.swing.JCheckBox();
		jCheckBox2 = new javax.swing.JCheckBox();

		// Fourteen rows of one column, one row for each component added below.
		setLayout(new java.awt.GridLayout(14, 1));

		jLabel5.setText("Relative To Control X:");
		add(jLabel5);

		// Both control ids start at -1 until a layout is filled in.
		jTextField1.setText("-1");
		add(jTextField1);

		jLabel4.setText("Relative To Control Y:");
		add(jLabel4);

		jTextField4.setText("-1");
		add(jTextField4);

		jLabel2.setText("Relative Relation X:");
		add(jLabel2);

		// Entry order is the stored relation value: the first five (0..4) name another control and
		// the last three (5..7) the parent, the split that fillRelativeLayoutFromUI tests with <=
		// 4.
		jComboBox1.setModel(new javax.swing.DefaultComboBoxModel(new String[] {
				"LEFT_OF", "RIGHT_OF", "CENTER_OF", "LEFT_ALLIGN_OF",
				"RIGHT_ALLIGN_OF", "LEFT_OF_PARENT", "RIGHT_OF_PARENT",
				"CENTER_OF_PARENT" }));
		add(jComboBox1);

		jLabel6.setText("Relative Relation Y:");
		add(jLabel6);

		jComboBox2.setModel(new javax.swing.DefaultComboBoxModel(new String[] {
				"TOP_OF", "BOTTOM_OF", "CENTER_OF", "TOP_ALLIGN_OF",
				"BOTTOM_ALLIGN_OF", "TOP_OF_PARENT", "BOTTOM_OF_PARENT",
				"CENTER_OF_PARENT" }));
		add(jComboBox2);

		jLabel1.setText("Addional Padding X:");
		add(jLabel1);

		jTextField2.setText("0");
		add(jTextField2);

		jLabel3.setText("Addional Padding Y:");
		add(jLabel3);

		jTextField3.setText("0");
		add(jTextField3);

		jCheckBox1.setText("Auto Scale Padding X");
		jCheckBox1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jCheckBox1ActionPerformed(evt);
			}
		});
		add(jCheckBox1);

		jCheckBox2.setText("Auto Scale Padding Y");
		add(jCheckBox2);

	}

	private void jCheckBox1ActionPerformed(java.awt.event.ActionEvent evt) {
	}

	// Variables declaration
	private javax.swing.JCheckBox jCheckBox1;
	private javax.swing.JCheckBox jCheckBox2;
	private javax.swing.JComboBox jComboBox1;
	private javax.swing.JComboBox jComboBox2;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JLabel jLabel4;
	private javax.swing.JLabel jLabel5;
	private javax.swing.JLabel jLabel6;
	private javax.swing.JTextField jTextField1;
	private javax.swing.JTextField jTextField2;
	private javax.swing.JTextField jTextField3;
	private javax.swing.JTextField jTextField4;

}
