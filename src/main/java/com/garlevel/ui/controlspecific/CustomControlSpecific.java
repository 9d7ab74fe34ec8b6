/*
 * Shows and edits the single integer identifier of a CustomControl in a one-row property table.
 * initComponents builds the table, prepareTable makes row 0 an int cell defaulting to "0", fillUi
 * copies the identifier in and update copies it back. The constructor's order matters because the
 * editor is applied to jTable1, which must already exist.
 */
package com.garlevel.ui.controlspecific;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.ui.custom.CustomTableEditor;

public class CustomControlSpecific extends ControlSpecifcPanel {

	public CustomControlSpecific() {
		initComponents();
		prepareTable();
	}

	private void initComponents() {
		jScrollPane1 = new javax.swing.JScrollPane();
		jTable1 = new javax.swing.JTable();

		setLayout(new java.awt.BorderLayout());

		jTable1.setModel(new javax.swing.table.DefaultTableModel(new Object[][] {
			{"Identifier", null}
		}, new String[] {
			"Property", "Value"
		}) {	
			boolean[] canEdit = new boolean [] {
				false, true
			};
			
			// Only column 1, the value, can be edited; the label column stays fixed.
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return canEdit[columnIndex];
			}
		});
		jTable1.setFocusable(false);
		jScrollPane1.setViewportView(jTable1);

		add(jScrollPane1, java.awt.BorderLayout.CENTER);
	}

	

	@Override
	public void fillUi(Control control) {
		CustomControl customControl = (CustomControl) control;
		int counter = 0;
		customEditor.setValue(customControl.getIdentifier(), counter++, 1);
		jTable1.revalidate();
		jTable1.repaint();
	}

	/**
	 * The cast to CustomControl fails for other control types; the identifier is read from row 0
	 * and cast to Integer.
	 */
	@Override
	public void update(Control control) {
		CustomControl customControl = (CustomControl) control;
		int counter = 0;
		
		customControl.setIdentifier((Integer)customEditor.getValue(counter++));
		
	}

	private void prepareTable() {
		int counter = 0;
		customEditor = new CustomTableEditor();
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT,
				counter++, 1, "0");
		
		customEditor.apply(jTable1, 1);

	}

	// Variables declaration - do not modify
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JTable jTable1;
	// End of variables declaration

}
