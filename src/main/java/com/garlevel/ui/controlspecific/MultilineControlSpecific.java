/*
 * Edits a MultilineTextControl in a seven-row property table: its text, normal and selection fonts
 * chosen by id, two pallet numbers and the two alignments. fillUi maps each font to an id through
 * FontsModelHolder.findId, and update looks each id up with getFont and stores the id as well.
 * prepareTable, the model rows, fillUi and update all rely on the same row order, 0 to 6.
 */
package com.garlevel.ui.controlspecific;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.ui.custom.CustomTableEditor;
import com.garlevel.ui.model.FontsModelHolder;

public class MultilineControlSpecific extends ControlSpecifcPanel {

	public MultilineControlSpecific() {
		initComponents();
		prepareTable();
	}

	private void initComponents() {

		jScrollPane1 = new javax.swing.JScrollPane();
		jTable1 = new javax.swing.JTable();

		setLayout(new java.awt.BorderLayout());

		jTable1.setModel(new javax.swing.table.DefaultTableModel(new Object[][] {
			{"Text", null},
			{"Font", null},
			{"Selection Font", null},
			{"Pallet", null},
			{"Selection Pallet", null},
			{"Horizontal Allignment", null},
			{"Vertical Allignment", null}	
		}, new String[] {
			"Property", "Value"
		}) {
			
			boolean[] canEdit = new boolean [] {
				false, true
			};
			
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
		MultilineTextControl textControl = (MultilineTextControl) control;
		int counter = 0;
		// Row 0 takes the text as is, rows 1 and 2 take font ids, rows 3 and 4 the pallet numbers,
		// and rows 5 and 6 the alignment values.
		customEditor.setValue(textControl.getText(), counter++, 1);
		customEditor.setValue(FontsModelHolder.getFontHolder().findId(textControl.getFont()), counter++, 1);
		customEditor.setValue(FontsModelHolder.getFontHolder().findId(textControl.getSelectionFont()), counter++, 1);
		customEditor.setValue(textControl.getPallate(), counter++, 1);
		customEditor.setValue(textControl.getSelectionPallate(), counter++, 1);
		customEditor.setValue(textControl.getXAllign(), counter++, 1);
		customEditor.setValue(textControl.getYAllign(), counter++, 1);
		jTable1.revalidate();
		jTable1.repaint();
	}

	/**
	 * The text row is cast to String and every other row to Integer.
	 */
	@Override
	public void update(Control control) {
		MultilineTextControl textControl = (MultilineTextControl) control;
		int counter = 0;
		textControl.setText((String)customEditor.getValue(counter++));
		// Each font row is read twice from the same row: first without advancing, to fetch the
		// font, then with counter++, to store its id. Rows 1 and 2 therefore each feed two
		// setters.
		textControl.setFont(FontsModelHolder.getFontHolder().getFont((Integer)customEditor.getValue(counter)));
		textControl.setFontResourceId((Integer)customEditor.getValue(counter++));
		textControl.setSelectionFont(FontsModelHolder.getFontHolder().getFont((Integer)customEditor.getValue(counter)));
		textControl.setSelectionFontResourceId((Integer)customEditor.getValue(counter++));
		textControl.setPallate((Integer)customEditor.getValue(counter++));
		textControl.setSelectionPallate((Integer)customEditor.getValue(counter++));
		textControl.setXAllign((Integer)customEditor.getValue(counter++));
		textControl.setYAllign((Integer)customEditor.getValue(counter++));
	}
	
	/**
	 * Row 0 uses a multiline text cell starting with "Sample", and the font and pallet rows
	 * default to 0. No font check like the icon panel's image check exists, so varifyValues is the
	 * base editor's.
	 */
	private void prepareTable() {
		int counter = 0;
		customEditor = new CustomTableEditor();
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_MULTILINE,
				counter++, 1, "Sample");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT,
				counter++, 1, "0");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT,
				counter++, 1, "0");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT,
				counter++, 1, "0");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT,
				counter++, 1, "0");
		customEditor.addCellType(CustomTableEditor.COMBO_TYPE,
				counter++, 1, "LEFT_ALLIGN",  "CENTER_ALLIGN", "RIGHT_ALLIGN");
		customEditor.addCellType(CustomTableEditor.COMBO_TYPE,
				counter++, 1, "TOP_ALLIGN",  "CENTER_ALLIGN", "BOTTOM_ALLIGN");
		customEditor.apply(jTable1, 1);

	}

	// Variables declaration - do not modify
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JTable jTable1;
	// End of variables declaration

}
