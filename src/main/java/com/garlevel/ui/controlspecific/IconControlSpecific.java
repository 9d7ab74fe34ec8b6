/*
 * Edits an ImageControl's icon, chosen by image id, and its horizontal and vertical alignment in a
 * three-row property table. fillUi maps the icon to an id with ImageModelHolder.findId, and update
 * maps the id back to an image and also stores the id. varifyValues rejects an id that does not
 * resolve to an image before the base checks run.
 */
package com.garlevel.ui.controlspecific;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.ui.custom.CustomTableEditor;
import com.garlevel.ui.model.ImageModelHolder;

import java.awt.Image;

public class IconControlSpecific extends ControlSpecifcPanel {

	public IconControlSpecific() {
		initComponents();
		prepareTable();
	}

	private void initComponents() {
		jScrollPane1 = new javax.swing.JScrollPane();
		jTable1 = new javax.swing.JTable();

		setLayout(new java.awt.BorderLayout());

		jTable1.setModel(new javax.swing.table.DefaultTableModel(new Object[][] {
			{"Icon", null},
			{"Horizontal Allign", null},
			{"Vertical Allign", null}		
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
		ImageControl imageControl = (ImageControl) control;
		int counter = 0;
		customEditor.setValue(ImageModelHolder.getImageHolder().findId(imageControl.getIcon()), counter++, 1);		
		customEditor.setValue(imageControl.getXAllign(), counter++, 1);
		customEditor.setValue(imageControl.getYAllign(), counter++, 1);
		jTable1.revalidate();
		jTable1.repaint();
	}

	/**
	 * Row 0 is read twice without advancing, once to look up the image and once to store the id.
	 * Only then does counter++ move on to the alignment rows 1 and 2.
	 */
	@Override
	public void update(Control control) {
		ImageControl imageControl = (ImageControl) control;
		int counter = 0;
		imageControl.setIcon(ImageModelHolder.getImageHolder().getImage((Integer)customEditor.getValue(counter)));
		imageControl.setIconResourceId((Integer)customEditor.getValue(counter++));
		imageControl.setXAllign((Integer)customEditor.getValue(counter++));
		imageControl.setYAllign((Integer)customEditor.getValue(counter++));
	
	}
	
	/**
	 * Returns "Icon" when row 0's id gives no image, for example the default 0 if the holder has
	 * no image under that id. Only otherwise are the editor's own checks run.
	 */
	@Override
	public String varifyValues() {
		Image image = ImageModelHolder.getImageHolder().getImage((Integer)customEditor.getValue(0));
		if (image == null) {
			return "Icon";
		} else {
			return super.varifyValues();
		}	
	}
	
	/**
	 * The combo entries list the alignment choices in the order left, center, right and top,
	 * center, bottom.
	 */
	private void prepareTable() {
		int counter = 0;
		customEditor = new CustomTableEditor();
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
