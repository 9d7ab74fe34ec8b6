/*
 * Edits the scroll properties of a ScrollableContainer through a two-column property table.
 * initComponents builds the table's eight rows, prepareTable gives them editor cell types, fillUi
 * fills them from the control and update writes them back. All three walk the rows with one
 * counter from 0 to 7, so row i in the model, cell type i and getter/setter i must stay in the
 * same order. The constructor must run initComponents before prepareTable because the editor is
 * applied to the table created there.
 */
package com.garlevel.ui.controlspecific;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.ui.custom.CustomTableEditor;
import com.garlevel.ui.util.Util;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class ContainerSpecific extends ControlSpecifcPanel {

	private ScrollableContainer container;

	public ContainerSpecific() {
		initComponents();
		prepareTable();
	}

	
	/**
	 * Registers one cell editor per row in column 1, each with its defaults; for example, row 2 is
	 * an int text cell starting at "5" and row 6 an int cell starting at "-1". Adding or moving a
	 * row here means changing fillUi, update and the table model together.
	 */
	private void prepareTable() {
		int counter = 0;
		customEditor = new CustomTableEditor();
		customEditor.addCellType(CustomTableEditor.COMBO_TYPE,
				counter++, 1, "ALWAYS_VISABLE", "AUTO_HIDE", "DISABLED");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_HEX,
				counter++, 1, "000000");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT,
				counter++, 1, "5");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT,
				counter++, 1, "5");
		customEditor.addCellType(CustomTableEditor.COMBO_TYPE,
				counter++, 1, "SMOOTH_SCROLL","COMPONENT_SELECT");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT,
				counter++, 1, "0");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT,
				counter++, 1, "-1");
		customEditor.addCellType(CustomTableEditor.CHECK_BOX_TYPE,
				counter++, 1, false);
		customEditor.apply(containerPropertyTable, 1);

	}
	
	/**
	 * The cast throws ClassCastException for any other control type. The color row gets a hex
	 * string from Util.getHexString, while the other rows take each getter's value directly.
	 */
	@Override
	public void fillUi(Control control) {
		container = (ScrollableContainer) control;	
		int counter = 0;
		customEditor.setValue(container.getScrollBarVisabilityType(), counter++, 1);
		customEditor.setValue(Util.getHexString(container.getScrollBarColor()), counter++, 1);
		customEditor.setValue(container.getWidthPersent(), counter++, 1);
		customEditor.setValue(container.getHideInterval(), counter++, 1);
		customEditor.setValue(container.getScrollType(), counter++, 1);
		customEditor.setValue(container.getStaticScrolledPos(), counter++, 1);
		customEditor.setValue(container.getDefaultSelection(), counter++, 1);		
		customEditor.setValue(container.isGroupSelect(), counter++, 1);
		// revalidate and repaint make the table show the new values at once.
		containerPropertyTable.revalidate();
		containerPropertyTable.repaint();
	}

	/**
	 * Reads the rows by index in the same order as fillUi. Each value is cast to Integer,
	 * including the color row that fillUi filled with a hex string, and row 7 is cast to Boolean
	 * for the check box.
	 */
	@Override
	public void update(Control control) {
		container = (ScrollableContainer) control;	
		int counter = 0;
		container.setScrollBarVisabilityType((Integer)customEditor.getValue(counter++));
		
		container.setScrollBarColor((Integer)customEditor.getValue(counter++));
		container.setWidthPersent((Integer)customEditor.getValue(counter++));
		container.setHideInterval((Integer)customEditor.getValue(counter++));
		container.setScrollType((Integer)customEditor.getValue(counter++));
		container.setStaticScrolledPos((Integer)customEditor.getValue(counter++));
		container.setDefaultSelection((Integer)customEditor.getValue(counter++));		
		container.setGroupSelect((Boolean)customEditor.getValue(counter++));
	}

	private void initComponents() {
		jScrollPane1 = new JScrollPane();
		containerPropertyTable = new JTable();

		setLayout(new BorderLayout());

		// Column 0 holds fixed labels and column 1 the values; canEdit makes only the value column
		// editable.
		containerPropertyTable.setModel(new DefaultTableModel(new Object[][]{{"Scroll Type", null},
			{"Scroll Bar Color", null},				{"Width Percent", null},				{"Hide Interval", null},
			{"Selection Type", null},			{"Static Scrolled Position", null},			{"Default Selection", null},
			{"Group Select", null}	}, new String[]{"Property","Value"}) {
		boolean[] canEdit = new boolean[]{false, true};

		public boolean isCellEditable(int rowIndex, int columnIndex) {
			return canEdit[columnIndex];
		}
	});
	containerPropertyTable.setFocusable(false);
	jScrollPane1.setViewportView(containerPropertyTable);
	add(jScrollPane1, BorderLayout.CENTER);
}

private javax.swing.JScrollPane jScrollPane1;

private javax.swing.JTable containerPropertyTable;

}
