/*
 * Shows a tab control's selected index, tab alignment and tab padding in a two-column property
 * table and copies edits back to the control. The constructor builds the table, and then
 * prepareTable gives each value cell an editor type. fillUi writes a control's current values into
 * row counter, column 1 of the inherited customEditor, and update reads them back in the same
 * order. Rows are addressed by a counter that starts at zero, so the table rows, prepareTable,
 * fillUi and update must all list the three properties in the same order.
 */
package com.garlevel.ui.controlspecific;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.ui.custom.CustomTableEditor;

public class TabControlControlSpecific extends ControlSpecifcPanel {

    /** Creates new form TabControlControlSpecific */
    public TabControlControlSpecific() {
        initComponents();
        // prepareTable passes jTable1 to the editor, so it has to run after initComponents has
        // created the table.
        prepareTable();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();

        setLayout(new java.awt.BorderLayout());

        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {"Selected Tab Index", null},
                {"Tab Allignment", null},
                {"Padding In Tabs", null}
            },
            new String [] {
                "Property", "Value"
            }
        ) {
            // Column 0 holds the fixed property labels and column 1 holds the values, so only
            // value cells are editable.
            boolean[] canEdit = new boolean [] {
                false, true
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable1.setFocusable(false);
        jScrollPane1.setViewportView(jTable1);

        add(jScrollPane1, java.awt.BorderLayout.CENTER);

    }

    public void fillUi(Control control) {
        TabControl tabControl=(TabControl)control;
        int counter=0;

        customEditor.setValue(tabControl.getSelectedIndex(), counter++, 1);
        customEditor.setValue(tabControl.getTabButtonAllignment(), counter++, 1);
        customEditor.setValue(tabControl.getPadding(), counter++, 1);


        jTable1.revalidate();
        jTable1.repaint();
    }

    public void update(Control control) {
        TabControl tabControl=(TabControl)control;
        int counter=0;

        // Each row is cast to Integer, including the alignment combo in row 1, so the editor must
        // return an Integer there or a ClassCastException is thrown.
        tabControl.setSelectedIndex((Integer)customEditor.getValue(counter++));
        tabControl.setTabButtonAllignment((Integer)customEditor.getValue(counter++));
        tabControl.setPadding((Integer)customEditor.getValue(counter++));

    }

    public String varifyValues() {
        return super.varifyValues();
    }

    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;

    private void prepareTable() {
        int counter=0;
        customEditor=new CustomTableEditor();

        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
        // The alignment row is a combo whose three choices are given as strings after the row and
        // column.
        customEditor.addCellType(CustomTableEditor.COMBO_TYPE, counter++, 1, "LEFT_ALLIGNMENT","RIGHT_ALLIGNMENT","CENTER_ALLIGNMENT");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
        customEditor.apply(jTable1, 1);


    }

}
