/*
 * Swing form that edits a PropotionLayout through two checkboxes, for scaling along X and Y.
 * fillPropotionLayoutToUI copies the two flags into the boxes, and fillPropotionLayoutFromUI
 * writes them back into the given layout, or a new one when given null; no field is registered
 * with the validator.
 */
package com.garlevel.ui.layout;

import com.garlevel.miniframework.layout.PropotionLayout;

public class LayoutPanelPropotionLayout extends LayoutPanel {

	/** Creates new form LayoutPanelPropotionLayout */
	public LayoutPanelPropotionLayout() {
		initComponents();
	}
	
	public void fillDefaultValues() {
		fillPropotionLayoutToUI(new PropotionLayout());
	}

	public void fillPropotionLayoutToUI(PropotionLayout scaleToDevicLayout) {
		// jCheckBox2 holds X and jCheckBox1 holds Y, the same way round when reading back.
		jCheckBox2.setSelected(scaleToDevicLayout.isScaleX());
		jCheckBox1.setSelected(scaleToDevicLayout.isScaleY());
	}

	public PropotionLayout fillPropotionLayoutFromUI(PropotionLayout scaleToDevicLayout) {
		if (scaleToDevicLayout == null) {
			scaleToDevicLayout = new PropotionLayout();
		}
		scaleToDevicLayout.setScaleX(jCheckBox2.isSelected());
		scaleToDevicLayout.setScaleY(jCheckBox1.isSelected());
		return scaleToDevicLayout;
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		jCheckBox2 = new javax.swing.JCheckBox();
		jCheckBox1 = new javax.swing.JCheckBox();

		setLayout(new java.awt.GridLayout(2, 1));

		// Both boxes start checked until a layout is filled in.
		jCheckBox2.setSelected(true);
		jCheckBox2.setText("Auto Scale X");
		add(jCheckBox2);

		jCheckBox1.setSelected(true);
		jCheckBox1.setText("Auto Scale Y");
		add(jCheckBox1);

	}

	// Variables declaration
	private javax.swing.JCheckBox jCheckBox1;
	private javax.swing.JCheckBox jCheckBox2;

}
