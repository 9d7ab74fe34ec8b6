package com.garlevel.ui.layout;

/**
 * Placeholder panel for controls laid out by their parent. It has no editable fields.
 */
public class LayoutPanelParentDecide extends LayoutPanel {

	/** Creates new customizer LayoutPanelParentDecide */
	public LayoutPanelParentDecide() {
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
		// The html wrapper lets the br tag split the text over two centered lines.
		jLabel1.setText("<html>Parent will automatically<br>do the layout.</html>");
		jLabel1.setOpaque(true);
		add(jLabel1, java.awt.BorderLayout.CENTER);

	}

	// Variables declaration
	private javax.swing.JLabel jLabel1;

}
