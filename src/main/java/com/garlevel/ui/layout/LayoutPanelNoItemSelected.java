package com.garlevel.ui.layout;

/**
 * Placeholder panel shown when nothing is selected. It registers no fields with the validator.
 */
public class LayoutPanelNoItemSelected extends LayoutPanel {

	/** Creates new customizer LayoutPanelNoItemSelected */
	public LayoutPanelNoItemSelected() {
		initComponents();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		jLabel1 = new javax.swing.JLabel();

		setLayout(new java.awt.BorderLayout());

		jLabel1.setBackground(java.awt.Color.WHITE);
		jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jLabel1.setText("<html>No Item Selected</html>");
		// JLabel is not opaque by default, so the white background only paints with this set.
		jLabel1.setOpaque(true);
		add(jLabel1, java.awt.BorderLayout.CENTER);

	}

	// Variables declaration
	private javax.swing.JLabel jLabel1;

}
