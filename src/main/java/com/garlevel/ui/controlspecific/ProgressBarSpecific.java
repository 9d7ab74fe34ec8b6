/*
 * Edits a ProgressBar in a seven-row property table: type, color, an optional image chosen by id,
 * maximum and current progress, infinite-bar width percent and update speed. fillUi turns the
 * color into a hex string and the image into an id. update writes the values back in the same row
 * order and resolves the image from the stored id. varifyValues allows -1 as no image but rejects
 * any other id that has no image.
 */
package com.garlevel.ui.controlspecific;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.controls.ProgressBar;
import com.garlevel.ui.custom.CustomTableEditor;
import com.garlevel.ui.model.ImageModelHolder;
import com.garlevel.ui.util.Util;

import java.awt.Image;

public class ProgressBarSpecific extends ControlSpecifcPanel {

	public ProgressBarSpecific() {
		initComponents();
		prepareTable();
	}

	private void initComponents() {
		jScrollPane1 = new javax.swing.JScrollPane();
		jTable1 = new javax.swing.JTable();

		setLayout(new java.awt.BorderLayout());

		jTable1.setModel(new javax.swing.table.DefaultTableModel(new Object[][] {
			{"Progress Type", null},
			{"Color", null},
			{"Progress Image", null},
			{"Max Progress", null},
			{"Current Progress", null},
			{"Infinite Bar Percent", null},
			{"Update Speed", null}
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
		ProgressBar progressBar = (ProgressBar) control;
		int counter = 0;
		// Row 1 gets the color as a hex string from Util.getHexString, and row 2 gets the image id
		// from findId.
		customEditor.setValue(progressBar.getProgressBarType(), counter++, 1);
		customEditor.setValue(Util.getHexString(progressBar.getProgressBarColor()), counter++, 1);
		customEditor.setValue(ImageModelHolder.getImageHolder().findId(progressBar.getProgressImage()), counter++, 1);
		customEditor.setValue(progressBar.getMaxProgress(), counter++, 1);
		customEditor.setValue(progressBar.getCurrentProgress(), counter++, 1);
		customEditor.setValue(progressBar.getInfiniteProgressBarWidthPercent(), counter++, 1);
		customEditor.setValue(progressBar.getUpdateSpeed(), counter++, 1);
		jTable1.revalidate();
		jTable1.repaint();
	}

	/**
	 * The image id from row 2 is stored first and then read back through getImageResourceId to
	 * fetch the image, so setImageResourceId must stay ahead of setProgressImage.
	 */
	@Override
	public void update(Control control) {
		ProgressBar progressBar = (ProgressBar) control;
		int counter = 0;
		progressBar.setProgressBarType((Integer)customEditor.getValue(counter++));
		progressBar.setProgressBarColor((Integer)customEditor.getValue(counter++));	
		progressBar.setImageResourceId((Integer)customEditor.getValue(counter++));
		progressBar.setProgressImage(ImageModelHolder.getImageHolder().getImage(progressBar.getImageResourceId()));
		progressBar.setMaxProgress((Integer)customEditor.getValue(counter++));
		progressBar.setCurrentProgress((Integer)customEditor.getValue(counter++));	
		progressBar.setInfiniteProgressBarWidthPercent((Integer)customEditor.getValue(counter++));
		progressBar.setUpdateSpeed((Integer)customEditor.getValue(counter++));	
	}

	/**
	 * Row 2 holds the image id. For example, -1 gives no image but passes on to the base checks,
	 * while 7 with no image in the holder returns "Progress Image". An id that has an image goes
	 * on to super.varifyValues.
	 */
	@Override
	public String varifyValues() {
		Image image = ImageModelHolder.getImageHolder().getImage((Integer)customEditor.getValue(2));
		if (image == null && (Integer)customEditor.getValue(2) != -1) {
			return "Progress Image";
		} else {
			return super.varifyValues();
		}	
	}
	
	/**
	 * Defaults are the first type combo entry, color "-1", image id -1, maximum 100, current 50,
	 * width 4 percent and speed 1. The image default -1 is the value varifyValues accepts without
	 * an image.
	 */
	private void prepareTable() {
		int counter = 0;
		customEditor = new CustomTableEditor();
		customEditor.addCellType(CustomTableEditor.COMBO_TYPE,
				counter++, 1, "PROGRESS_TYPE_PROGRESSIVE","PROGRESS_TYPE_INFINITE");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_HEX,
				counter++, 1, "-1");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT,
				counter++, 1, "-1");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT,
				counter++, 1, "100");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT,
				counter++, 1, "50");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT,
				counter++, 1, "4");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT,
				counter++, 1, "1");
		customEditor.apply(jTable1, 1);
	}

	// Variables declaration - do not modify
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JTable jTable1;
	// End of variables declaration

}
