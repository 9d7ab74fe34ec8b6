/*
 * Edits a toggle icon control through a 13-row property table: three images, three texts, two
 * fonts, three pallets and the disabled and selected flags. fillUi writes image and font ids
 * looked up through ImageModelHolder and FontsModelHolder, along with plain texts, pallet numbers
 * and booleans, into column 1 of the inherited customEditor. update reads the same rows in the
 * same order, storing each image or font id on the control and resolving it to its object. A
 * counter starting at zero ties the table rows, prepareTable and both methods together, so their
 * orders must match.
 */
package com.garlevel.ui.controlspecific;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.ui.custom.CustomTableEditor;
import com.garlevel.ui.model.FontsModelHolder;
import com.garlevel.ui.model.ImageModelHolder;

public class ToggleControlSpecific extends ControlSpecifcPanel {

    /** Creates new form ToggleControlSpecific */
    public ToggleControlSpecific() {
        initComponents();
        // prepareTable passes jTable1 to the editor, so the table must be built first.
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
                {"Icon", null},
                {"Selection Icon", null},
                {"Disabled Icon", null},
                {"Text", null},
                {"Selection Text", null},
                {"Disabled Text", null},
                {"Font", null},
                {"Disabled Font", null},
                {"Pallet", null},
                {"Selection Pallet", null},
                {"Disabled Pallet", null},
                {"Disabled", null},
                {"Default Selection", null}
            },
            new String [] {
                "Property", "Value"
            }
        ) {
            // Only the value column can be edited; the label column stays fixed.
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
        ToggleIconControl toggleControl=(ToggleIconControl)control;
        int counter=0;
        // Rows 0 to 2 show the ids that ImageModelHolder finds for the normal, selection and
        // disabled images.
        customEditor.setValue(ImageModelHolder.getImageHolder().findId(toggleControl.getImage()), counter++, 1);
        customEditor.setValue(ImageModelHolder.getImageHolder().findId(toggleControl.getSelectionImage()), counter++, 1);
        customEditor.setValue(ImageModelHolder.getImageHolder().findId(toggleControl.getDisabledImage()), counter++, 1);
        // Rows 3 to 5 take the texts as they are.
        customEditor.setValue(toggleControl.getText(), counter++, 1);
        customEditor.setValue(toggleControl.getSelectionText(), counter++, 1);
        customEditor.setValue(toggleControl.getDisabledText(), counter++, 1);
        // The two fonts are shown as their FontsModelHolder ids in rows 6 and 7.
        customEditor.setValue(FontsModelHolder.getFontHolder().findId(toggleControl.getFont()), counter++, 1);
        customEditor.setValue(FontsModelHolder.getFontHolder().findId(toggleControl.getDisabledFont()), counter++, 1);
        customEditor.setValue(toggleControl.getPallet(), counter++, 1);
        customEditor.setValue(toggleControl.getSelectedPallet(), counter++, 1);
        customEditor.setValue(toggleControl.getDisabledPallet(), counter++, 1);
        // The disabled and toggle-selected flags fill the check box rows 11 and 12.
        customEditor.setValue(toggleControl.isDisabled(), counter++, 1);
        customEditor.setValue(toggleControl.isToggleSelected(), counter++, 1);
        // The table is laid out and painted again so the new values appear.
        jTable1.revalidate();
        jTable1.repaint();



    }

    public void update(Control control) {
        ToggleIconControl toggleControl=(ToggleIconControl)control;
        int counter=0;
        // Rows 0 and 1 are each read twice with counter held: first the image is fetched, then the
        // id is stored with counter++.
        toggleControl.setImage(ImageModelHolder.getImageHolder().getImage((Integer) customEditor.getValue(counter)));
        toggleControl.setImageResourceId((Integer) customEditor.getValue(counter++));

        toggleControl.setSelectionImage(ImageModelHolder.getImageHolder().getImage((Integer) customEditor.getValue(counter)));
        toggleControl.setSelectionImageResourceId((Integer) customEditor.getValue(counter++));

        // For the disabled image the id is stored before the image is fetched. counter moves to 3
        // only after the second read of row 2.
        toggleControl.setDisabledImageResourceId((Integer) customEditor.getValue(counter));
        toggleControl.setDisabledImage(ImageModelHolder.getImageHolder().getImage((Integer) customEditor.getValue(counter++)));

        toggleControl.setText((String) customEditor.getValue(counter++));
        toggleControl.setSelectionText((String) customEditor.getValue(counter++));
        toggleControl.setDisabledText((String) customEditor.getValue(counter++));
        
        // The fonts are handled differently. counter advances when the id is stored, and the font
        // is then looked up through getFontResourceId. The lookup therefore relies on that getter
        // returning the id just set from row 6; row 7 does the same for the disabled font.
        toggleControl.setFontResourceId((Integer) customEditor.getValue(counter++));
        toggleControl.setFont(FontsModelHolder.getFontHolder().getFont(toggleControl.getFontResourceId()));
        toggleControl.setDisabledFontResourceId((Integer) customEditor.getValue(counter++));
        toggleControl.setDisabledFont(FontsModelHolder.getFontHolder().getFont(toggleControl.getDisabledFontResourceId()));
        
        // Pallet rows 8 to 10 are read as Integer.
        toggleControl.setPallet((Integer) customEditor.getValue(counter++) );
        toggleControl.setSelectedPallet((Integer) customEditor.getValue(counter++));
        toggleControl.setDisabledPallet((Integer) customEditor.getValue(counter++));

        // Rows 11 and 12 are cast to Boolean, matching their CHECK_BOX_TYPE cells.
        toggleControl.setDisabled((Boolean) customEditor.getValue(counter++));
        toggleControl.setToggleSelected((Boolean) customEditor.getValue(counter++));
    }









    /**
     * Adds no checks and returns the inherited result.
     */
    public String varifyValues() {
        return super.varifyValues();
    }

    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
  private void prepareTable() {
        int counter=0;
        customEditor=new CustomTableEditor();
        
        // The three image rows are plain int fields holding ids, each defaulting to "-1".
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1,"-1");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1,"-1");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1,"-1");

        // Text rows 3 to 5 are registered without a default argument.
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_STRING, counter++, 1);
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_STRING, counter++, 1);
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_STRING, counter++, 1);

        // Font rows 6 and 7 default to "-1", while pallet rows 8 to 10 default to "0".
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "-1");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "-1");

        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
        
        // Both check boxes start unticked.
        customEditor.addCellType(CustomTableEditor.CHECK_BOX_TYPE, counter++, 1, false);
        customEditor.addCellType(CustomTableEditor.CHECK_BOX_TYPE, counter++, 1, false);
        
        // apply is called once all 13 rows are registered, with jTable1 and the value column 1.
        customEditor.apply(jTable1, 1);


    }
}
