/*
 * Edits a GradualUpdate control: two integer counters and four images chosen by id, shown in a
 * six-row property table. fillUi turns each image into its id through ImageModelHolder.findId.
 * update turns each id back into an image with getImage and also stores the id itself, so the
 * control and the table stay in step both ways. Rows, cell types, fillUi and update all share one
 * counter order from 0 to 5.
 */
package com.garlevel.ui.controlspecific;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.controls.GradualUpdate;
import com.garlevel.ui.custom.CustomTableEditor;
import com.garlevel.ui.model.ImageModelHolder;

public class GradualUpdateControlSpecific extends ControlSpecifcPanel {

	public GradualUpdateControlSpecific() {
		initComponents();
		prepareTable();
	}

	private void initComponents() {
		jScrollPane1 = new javax.swing.JScrollPane();
		jTable1 = new javax.swing.JTable();

		setLayout(new java.awt.BorderLayout());

		jTable1.setModel(new javax.swing.table.DefaultTableModel(new Object[][] {
			{"Max Update", null},
			{"Current Update", null},
			{"Left Empty Image", null},
			{"Left Filled Image", null},
			{"Center Empty", null},
			{"Center Filled", null}		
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
		GradualUpdate gradualUpdate = (GradualUpdate) control;
		int counter = 0;
		// Rows 0 and 1 take the counters directly; rows 2 to 5 take the id that findId returns for
		// each image.
		customEditor.setValue(gradualUpdate.getMaxUpgrade(), counter++, 1);
		customEditor.setValue(gradualUpdate.getCurrentUpgrade(), counter++, 1);
		customEditor.setValue(ImageModelHolder.getImageHolder().findId(gradualUpdate.getLeftEmpty()), counter++, 1);
		customEditor.setValue(ImageModelHolder.getImageHolder().findId(gradualUpdate.getLeftFilled()), counter++, 1);
		customEditor.setValue(ImageModelHolder.getImageHolder().findId(gradualUpdate.getCenterEmpty()), counter++, 1);
		customEditor.setValue(ImageModelHolder.getImageHolder().findId(gradualUpdate.getCenterFilled()), counter++, 1);
		jTable1.revalidate();
		jTable1.repaint();
	}

	/**
	 * Each image row is read twice: first without advancing counter, to store the id, then with
	 * counter++, to look up the image, so both calls see row 2, then row 3, and so on. Dropping
	 * the post-increment from the second call, or adding one to the first, would shift every later
	 * row.
	 */
	@Override
	public void update(Control control) {
		GradualUpdate gradualUpdate = (GradualUpdate) control;
		int counter = 0;
		
		gradualUpdate.setMaxUpgrade((Integer)customEditor.getValue(counter++));
		gradualUpdate.setCurrentUpgrade((Integer)customEditor.getValue(counter++));
		gradualUpdate.setLeftEmptyImageId((Integer)customEditor.getValue(counter));
		gradualUpdate.setLeftEmpty(ImageModelHolder.getImageHolder().getImage((Integer)customEditor.getValue(counter++)));		
		gradualUpdate.setLeftFilledImageId((Integer)customEditor.getValue(counter));
		gradualUpdate.setLeftFilled(ImageModelHolder.getImageHolder().getImage((Integer)customEditor.getValue(counter++)));
		gradualUpdate.setCenterEmptyImageId((Integer)customEditor.getValue(counter));
		gradualUpdate.setCenterEmpty(ImageModelHolder.getImageHolder().getImage((Integer)customEditor.getValue(counter++)));		
		gradualUpdate.setCenterFilledImageId((Integer)customEditor.getValue(counter));
		gradualUpdate.setCenterFilled(ImageModelHolder.getImageHolder().getImage((Integer)customEditor.getValue(counter++)));
	}

	/**
	 * Only defers to the base class and adds no image check of its own, unlike the icon and
	 * progress bar panels.
	 */
	@Override
	public String varifyValues() {
		return super.varifyValues();
	}
	
	/**
	 * Defaults are 5 for the maximum, 0 for the current value and -1 for each image id.
	 */
	private void prepareTable() {
		int counter = 0;
		customEditor = new CustomTableEditor();
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT,
				counter++, 1, "5");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT,
				counter++, 1, "0");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT,
				counter++, 1, "-1");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT,
				counter++, 1, "-1");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT,
				counter++, 1, "-1");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT,
				counter++, 1, "-1");
		customEditor.apply(jTable1, 1);
	}

	// Variables declaration - do not modify
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JTable jTable1;
	// End of variables declaration

}
