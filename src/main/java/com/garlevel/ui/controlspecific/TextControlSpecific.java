/*
 * Edits a text control's text, two fonts, two pallets, alignment and tint colour through an
 * eight-row property table. fillUi writes each property into column 1 of the inherited
 * customEditor, with fonts given as ids from FontsModelHolder and the tint given as a hex string.
 * update reads the rows back in the same order and resolves the font ids to font objects. Rows are
 * numbered by a counter from zero, so the row list, prepareTable and both methods must keep one
 * order.
 */
package com.garlevel.ui.controlspecific;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.ui.custom.CustomTableEditor;
import com.garlevel.ui.model.FontsModelHolder;
import com.garlevel.ui.util.Util;

public class TextControlSpecific extends ControlSpecifcPanel {

    /** Creates new form TextControlSpecific */
    public TextControlSpecific() {
        initComponents();
        // prepareTable uses jTable1, so it must follow initComponents.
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
                {"Text", null},
                {"Font", null},
                {"Selection Font", null},
                {"Pallet", null},
                {"Selection Pallet", null},
                {"Horizontal Allignment", null},
                {"Vertical Allignment", null},
                {"Tint Color", null}
            },
            new String [] {
                "Property", "Value"
            }
        ) {
            // Only the value column can be edited, not the label column.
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
        TextControl textControl=(TextControl)control;
        int counter=0;
        customEditor.setValue(textControl.getText(), counter++, 1);
        // Both fonts are shown as ids found in FontsModelHolder, in rows 1 and 2.
        customEditor.setValue(FontsModelHolder.getFontHolder().findId(textControl.getFont()), counter++, 1);
        customEditor.setValue(FontsModelHolder.getFontHolder().findId(textControl.getSelectionFont()), counter++, 1);
        customEditor.setValue(textControl.getPallate(), counter++, 1);
        customEditor.setValue(textControl.getSelectionPallate(), counter++, 1);
        customEditor.setValue(textControl.getXAllign(), counter++, 1);
        customEditor.setValue(textControl.getYAllign(), counter++, 1);
        // The tint colour goes in as hex text for the TEXT_TYPE_HEX cell in row 7.
        customEditor.setValue(Util.getHexString(textControl.getTintColor()), counter++, 1);
        jTable1.revalidate();
        jTable1.repaint();
    }

    public void update(Control control) {
        TextControl textControl=(TextControl)control;
        int counter=0;
        textControl.setText((String) customEditor.getValue(counter++));
        // Row 1 is read twice: first to fetch the font, then to store its id with counter++, so
        // counter moves to 2 only after both reads. Row 2, for the selection font, follows the
        // same pattern.
        textControl.setFont(FontsModelHolder.getFontHolder().getFont((Integer) customEditor.getValue(counter)));
        textControl.setFontResourceId((Integer) customEditor.getValue(counter++));

        textControl.setSelectionFont(FontsModelHolder.getFontHolder().getFont((Integer) customEditor.getValue(counter)));
        textControl.setSelectionFontResourceId((Integer) customEditor.getValue(counter++));

        textControl.setPallate((Integer) customEditor.getValue(counter++));

        textControl.setSelectionPallate((Integer) customEditor.getValue(counter++));
        // The alignment rows are combo cells but are cast to Integer, so the editor must return
        // Integer values for rows 5 and 6.
        textControl.setXAllign((Integer) customEditor.getValue(counter++));
        textControl.setYAllign((Integer) customEditor.getValue(counter++));
        // The tint is shown as hex text but read back as Integer, so getValue has to supply an
        // Integer for row 7.
        textControl.setTintColor((Integer) customEditor.getValue(counter++));
    }






    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;

     private void prepareTable() {
        int counter=0;
        customEditor=new CustomTableEditor();
        // The text row starts with "Sample", and rows 1 to 4 are int fields defaulting to "0".
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_STRING, counter++, 1, "Sample");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
        customEditor.addCellType(CustomTableEditor.COMBO_TYPE, counter++, 1, "LEFT_ALLIGN","CENTER_ALLIGN","RIGHT_ALLIGN");
        customEditor.addCellType(CustomTableEditor.COMBO_TYPE, counter++, 1, "TOP_ALLIGN","CENTER_ALLIGN","BOTTOM_ALLIGN");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_HEX, counter++, 1, "-1");
            // apply runs after all eight rows have been registered.
            customEditor.apply(jTable1, 1);


    }


}
