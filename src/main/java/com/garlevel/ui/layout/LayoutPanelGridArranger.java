/*
 * Swing form that edits a GridArrangerLayout: column count, two paddings, an alignment index and
 * two port-padding flags. The constructor builds the widgets and then registers the three numeric
 * text fields with the inherited validator. fillGridArrangerLayoutToUI copies a layout into the
 * widgets and fillGridArrangerLayoutFromUI copies them back, converting text through
 * Util.getIntValue. fillDefaultValues shows the values of a freshly constructed layout.
 */
package com.garlevel.ui.layout;

import com.garlevel.miniframework.layout.GridArrangerLayout;
import com.garlevel.ui.util.UIValidator;
import com.garlevel.ui.util.Util;

public class LayoutPanelGridArranger extends LayoutPanel {

	/** Creates new form LayoutPanelGridArranger */
	public LayoutPanelGridArranger() {
		initComponents();
		// Registration comes after initComponents because the text fields are null until that call
		// creates them.
		validator.addUnit(jTextField1, UIValidator.TYPE_INT,
				"Number of columns");
		validator.addUnit(jTextField2, UIValidator.TYPE_INT, "Horizontal Padding");
		validator.addUnit(jTextField3, UIValidator.TYPE_INT, "Vertical Padding");
	}
	
	public void fillDefaultValues() {
		fillGridArrangerLayoutToUI(new GridArrangerLayout());
	}
	
	public void fillGridArrangerLayoutToUI(GridArrangerLayout gridArrangerLayout) {
		jTextField1.setText(gridArrangerLayout.getNumberOfColumns() + "");
		jTextField2.setText(gridArrangerLayout.getHorizontalPadding() + "");
		jTextField3.setText(gridArrangerLayout.getVerticalPadding() + "");
		// The checkbox names are crossed: jCheckBox3 holds horizontal and jCheckBox1 vertical port
		// padding, the same way round in fillGridArrangerLayoutFromUI.
		jCheckBox3.setSelected(gridArrangerLayout.isPortHorizontalPadding());
		jCheckBox1.setSelected(gridArrangerLayout.isPortVerticalPadding());		
		// The alignment value is used directly as a combo index, so it must be 0..3 to match the
		// four entries built in initComponents; setSelectedIndex throws for anything below -1 or
		// above 3.
		jComboBox1.setSelectedIndex(gridArrangerLayout.getAllignment());
	}

	public GridArrangerLayout fillGridArrangerLayoutFromUI(
			GridArrangerLayout gridArrangerLayout) {
		// A null argument yields a new layout, so callers must keep the returned object rather
		// than the one they passed.
		if (gridArrangerLayout == null) {
			gridArrangerLayout = new GridArrangerLayout();
		}
		gridArrangerLayout.setNumberOfColumns(Util.getIntValue(jTextField1));
		gridArrangerLayout.setHorizontalPadding(Util.getIntValue(jTextField2));
		gridArrangerLayout.setVerticalPadding(Util.getIntValue(jTextField3));
		gridArrangerLayout.setPortHorizontalPadding(jCheckBox3.isSelected());
		gridArrangerLayout.setPortVerticalPadding(jCheckBox1.isSelected());
		
		// The stored value is the entry position, e.g. CENTER_ALLIGNMENT gives 2; the model starts
		// with its first entry selected, so this reads 0 unless changed.
		gridArrangerLayout.setAllignment(jComboBox1.getSelectedIndex());
		return gridArrangerLayout;
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		buttonGroup1 = new javax.swing.ButtonGroup();
		jLabel1 = new javax.swing.JLabel();
		jTextField1 = new javax.swing.JTextField();
		jLabel3 = new javax.swing.JLabel();
		jTextField2 = new javax.swing.JTextField();
		jLabel5 = new javax.swing.JLabel();
		jTextField3 = new javax.swing.JTextField();
		jLabel2 = new javax.swing.JLabel();
		jComboBox1 = new javax.swing.JComboBox();
		jCheckBox3 = new javax.swing.JCheckBox();
		jCheckBox1 = new javax.swing.JCheckBox();

		// Seventeen fixed rows of one column hold only ten components, so each widget gets a
		// seventeenth of the height and the bottom seven rows stay empty.
		setLayout(new java.awt.GridLayout(17, 1));

		jLabel1.setText("Number of columns:");
		add(jLabel1);

		jTextField1.setText("-1");
		add(jTextField1);

		jLabel3.setText("Horizontal Padding:");
		add(jLabel3);

		jTextField2.setText("0");
		add(jTextField2);

		jLabel5.setText("Vertical Padding:");
		add(jLabel5);

		jTextField3.setText("0");
		add(jTextField3);

		jLabel2.setText("Allignment:");
		add(jLabel2);

		jComboBox1.setModel(new javax.swing.DefaultComboBoxModel(new String[] {
				"LEFT_ALLIGNMENT", "RIGHT_ALLIGNMENT", "CENTER_ALLIGNMENT",
				"CENTER_WITH_EQUAL_PADDING_ALLIGNMENT" }));
		add(jComboBox1);

		jCheckBox3.setText("Auto Port Horizontal Padding");
		add(jCheckBox3);

		jCheckBox1.setText("Auto Port Vertical Padding");
		add(jCheckBox1);

	}

	// Variables declaration
	private javax.swing.ButtonGroup buttonGroup1;
	private javax.swing.JCheckBox jCheckBox1;
	private javax.swing.JCheckBox jCheckBox3;
	private javax.swing.JComboBox jComboBox1;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JLabel jLabel5;
	private javax.swing.JTextField jTextField1;
	private javax.swing.JTextField jTextField2;
	private javax.swing.JTextField jTextField3;

}
