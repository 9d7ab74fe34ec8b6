/*
 * Placeholder panel for controls with no properties of their own: it only shows a white label, and
 * fillUi and update do nothing. It creates no customEditor.
 */
package com.garlevel.ui.controlspecific;

import com.garlevel.miniframework.Control;

public class NoSpecifcProperty  extends ControlSpecifcPanel  {

	public NoSpecifcProperty() {
		initComponents();
	}

	private void initComponents() {

		jLabel1 = new javax.swing.JLabel();
		setLayout(new java.awt.BorderLayout());
		
		// setOpaque(true) is needed for the white background to be painted, because a non-opaque
		// label draws no background.
		jLabel1.setBackground(java.awt.Color.WHITE);
		jLabel1.setText("No Specific Property");
		jLabel1.setOpaque(true);
		add(jLabel1, java.awt.BorderLayout.CENTER);
	}

	// Variables declaration - do not modify
	private javax.swing.JLabel jLabel1;
	// End of variables declaration

	@Override
	public void fillUi(Control control) {
		
	}

	@Override
	public void update(Control control) {
		
	}

}
