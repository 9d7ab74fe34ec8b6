/*
 * Edits the TabButton owned by a tab pane through a 29-row property table covering text, font,
 * pallets, colours, images, icon layout, background and size types, and dimensions. fillUi turns
 * fonts and images into ids through FontsModelHolder and ImageModelHolder and turns colours into
 * hex strings. It then writes each value into row counter, column 1 of the inherited customEditor.
 * update walks the same rows in the same order and writes back, storing each font or image id and
 * also resolving it to its object. Row order in initComponents, prepareTable, fillUi and update
 * must match one for one, so adding a row means editing all four.
 */
package com.garlevel.ui.controlspecific;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.controls.TabButton;
import com.garlevel.miniframework.controls.TabPane;
import com.garlevel.ui.custom.CustomTableEditor;
import com.garlevel.ui.model.FontsModelHolder;
import com.garlevel.ui.model.ImageModelHolder;
import com.garlevel.ui.util.Util;

public class TabPaneControlSpecific extends ControlSpecifcPanel {

    /** Creates new form TabPaneControlSpecific */
    public TabPaneControlSpecific() {
        initComponents();
        // prepareTable hands jTable1 to the editor, so the table must already exist when it runs.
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
                {"Pallet", null},
                {"Selection Pallet", null},
                {"Highlight Pallet", null},
                {"Border Color", null},
                {"Selection Border Color", null},
                {"Bg Color", null},
                {"Selection Bg Color", null},
                {"Highlight Border Color ", null},
                {"Highlight Bg Color ", null},
                {"Bg Image", null},
                {"Selection Bg Image", null},
                {"highlight Bg Image", null},
                {"Selection Border Image", null},
                {"Highlight Border Image", null},
                {"Icon", null},
                {"Selection Icon", null},
                {"Highlight Icon", null},
                {"Icon Allignment", null},
                {"Icon Padding", null},
                {"Bg Type", null},
                {"Size Type", null},
                {"Extra Width", null},
                {"Extra Height", null},
                {"Width", null},
                {"Height", null},
                {"Port Width", null},
                {"Port Height", null}
            },
            new String [] {
                "Property", "Value"
            }
        ) {
            // Only column 1, the value column, can be edited; the labels in column 0 stay fixed.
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
        TabPane tabPane=(TabPane)control;
        // Every property shown here belongs to the pane's TabButton, not to the pane itself.
        TabButton button=tabPane.getTabButton();
        int counter=0;

        customEditor.setValue(button.getText(), counter++, 1);
        // The font is shown as its id in FontsModelHolder, not as the font object, which suits the
        // int editor given to row 1.
        customEditor.setValue(FontsModelHolder.getFontHolder().findId(button.getFont()), counter++, 1);
        customEditor.setValue(button.getPallet(), counter++, 1);
        customEditor.setValue(button.getSelectionPallet(), counter++, 1);
        customEditor.setValue(button.getHighlightPallet(), counter++, 1);
        // Colour rows 5 to 10 receive hex text from Util.getHexString, matching the TEXT_TYPE_HEX
        // cells set up for them.
        customEditor.setValue(Util.getHexString(button.getBorderColor()), counter++, 1);
        customEditor.setValue(Util.getHexString(button.getSelectionBorderColor()), counter++, 1);
        customEditor.setValue(Util.getHexString(button.getBgColor()), counter++, 1);
        customEditor.setValue(Util.getHexString(button.getSelectionBgColor()), counter++, 1);
        customEditor.setValue(Util.getHexString(button.getHighlightBorderColor()), counter++, 1);
        customEditor.setValue(Util.getHexString(button.getHighlightBgColor()), counter++, 1);
        // Image rows 11 to 18 show the id that ImageModelHolder finds for each image.
        customEditor.setValue(ImageModelHolder.getImageHolder().findId(button.getBgImage()), counter++, 1);
        customEditor.setValue(ImageModelHolder.getImageHolder().findId(button.getSelectionBgImage()), counter++, 1);
        customEditor.setValue(ImageModelHolder.getImageHolder().findId(button.getHighlightBgImage()), counter++, 1);
        customEditor.setValue(ImageModelHolder.getImageHolder().findId(button.getSelectionBorderImage()), counter++, 1);
        customEditor.setValue(ImageModelHolder.getImageHolder().findId(button.getHighlightBorderImage()), counter++, 1);
        customEditor.setValue(ImageModelHolder.getImageHolder().findId(button.getIcon()), counter++, 1);
        customEditor.setValue(ImageModelHolder.getImageHolder().findId(button.getSelectionIcon()), counter++, 1);
        customEditor.setValue(ImageModelHolder.getImageHolder().findId(button.getHighlightIcon()), counter++, 1);
        customEditor.setValue(button.getIconAllignment(), counter++, 1);
        customEditor.setValue(button.getIconPadding(), counter++, 1);
        customEditor.setValue(button.getBgType(), counter++, 1);
        customEditor.setValue(button.getSizeType(), counter++, 1);
        customEditor.setValue(button.getExtraWidth(), counter++, 1);
        customEditor.setValue(button.getExtraHeight(), counter++, 1);
        customEditor.setValue(button.getWidth(), counter++, 1);
        customEditor.setValue(button.getHeight(), counter++, 1);
        // Rows 27 and 28 get booleans, matching their CHECK_BOX_TYPE cells.
        customEditor.setValue(button.isPortWidth(), counter++, 1);
        customEditor.setValue(button.isPortHeight(), counter++, 1);
        


        // The layout and painting are refreshed so the table shows the values just written through
        // the editor.
        jTable1.revalidate();
        jTable1.repaint();
    }

    public void update(Control control) {
        TabPane tabPane=(TabPane)control;
        int counter=0;
        TabButton button=tabPane.getTabButton();

        button.setText((String)customEditor.getValue(counter++));
        // The counter is read here without being incremented, so this line and the next both use
        // row 1. The id is stored, then the font for that same id is fetched, and only after that
        // does counter become 2.
        button.setFontId((Integer) customEditor.getValue(counter));
        button.setFont(FontsModelHolder.getFontHolder().getFont((Integer)customEditor.getValue(counter++)));
        button.setPallet((Integer)customEditor.getValue(counter++));
        button.setSelectionPallet((Integer)customEditor.getValue(counter++));
        button.setHighlightPallet((Integer)customEditor.getValue(counter++));
        // The colour rows are cast straight to Integer, even though fillUi put hex strings into
        // them. getValue must therefore return these rows as Integer, or the cast throws a
        // ClassCastException.
        button.setBorderColor((Integer)customEditor.getValue(counter++));
        button.setSelectionBorderColor((Integer)customEditor.getValue(counter++));
        button.setBgColor((Integer)customEditor.getValue(counter++));
        button.setSelectionBgColor((Integer)customEditor.getValue(counter++));
        button.setHighlightBorderColor((Integer)customEditor.getValue(counter++));
        button.setHighlightBgColor((Integer)customEditor.getValue(counter++));
        // Each image row is read twice: first the id, with counter unchanged, then the image for
        // that id, with counter++. For example, after the six colour rows counter is 11, so both
        // Bg Image reads use row 11 and the Selection Bg Image pair uses row 12.
        button.setBgImageId((Integer)customEditor.getValue(counter));
        button.setBgImage(ImageModelHolder.getImageHolder().getImage((Integer) customEditor.getValue(counter++)));
        button.setSelectionBgImageId((Integer)customEditor.getValue(counter));
        button.setSelectionBgImage(ImageModelHolder.getImageHolder().getImage((Integer) customEditor.getValue(counter++)));
        button.setHighlightBgImageId((Integer)customEditor.getValue(counter));
        button.setHighlightBgImage(ImageModelHolder.getImageHolder().getImage((Integer) customEditor.getValue(counter++)));
        button.setSelectionBorderImageId((Integer)customEditor.getValue(counter));
        button.setSelectionBorderImage(ImageModelHolder.getImageHolder().getImage((Integer) customEditor.getValue(counter++)));
        button.setHighlightBorderImageId((Integer)customEditor.getValue(counter));
        button.setHighlightBorderImage(ImageModelHolder.getImageHolder().getImage((Integer) customEditor.getValue(counter++)));
        button.setIconId((Integer)customEditor.getValue(counter));
        button.setIcon(ImageModelHolder.getImageHolder().getImage((Integer) customEditor.getValue(counter++)));
        button.setSelectionIconId((Integer)customEditor.getValue(counter));
        button.setSelectionIcon(ImageModelHolder.getImageHolder().getImage((Integer) customEditor.getValue(counter++)));
        button.setHighlightIconId((Integer)customEditor.getValue(counter));
        button.setHighlightIcon(ImageModelHolder.getImageHolder().getImage((Integer) customEditor.getValue(counter++)));
        // Icon alignment, bg type and size type are combo rows but are cast to Integer here, so
        // the editor has to return Integer values for them.
        button.setIconAllignment((Integer)customEditor.getValue(counter++));
        button.setIconPadding((Integer)customEditor.getValue(counter++));
        button.setBgType((Integer)customEditor.getValue(counter++));
        button.setSizeType((Integer)customEditor.getValue(counter++));
        button.setExtraWidth((Integer)customEditor.getValue(counter++));
        button.setExtraHeight((Integer)customEditor.getValue(counter++));
        button.setWidth((Integer)customEditor.getValue(counter++));
        button.setHeight((Integer)customEditor.getValue(counter++));
        // The two check box rows, 27 and 28, come back as Boolean.
        button.setPortWidth((Boolean)customEditor.getValue(counter++));
        button.setPortHeight((Boolean)customEditor.getValue(counter++));

    }

    public String varifyValues() {
        // Adds no checks of its own and returns whatever the inherited check returns.
        return super.varifyValues();
    }

    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;

    private void prepareTable() {
        int counter=0;
        customEditor=new CustomTableEditor();

        // Each call binds one row in column 1 to an editor type and its default. counter runs from
        // 0 to 28, matching the 29 table rows.
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_STRING, counter++, 1);
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
        // Colour rows 5 to 10 use the hex editor with "-1" as their default text.
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_HEX, counter++, 1, "-1");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_HEX, counter++, 1, "-1");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_HEX, counter++, 1, "-1");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_HEX, counter++, 1, "-1");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_HEX, counter++, 1, "-1");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_HEX, counter++, 1, "-1");
        // Image rows 11 to 18 use TEXT_TYPE_IMAGE, also with "-1" as the default.
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_IMAGE, counter++, 1, "-1");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_IMAGE, counter++, 1, "-1");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_IMAGE, counter++, 1, "-1");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_IMAGE, counter++, 1, "-1");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_IMAGE, counter++, 1, "-1");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_IMAGE, counter++, 1, "-1");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_IMAGE, counter++, 1, "-1");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_IMAGE, counter++, 1, "-1");
        // Combo rows list their choices as strings after the row and column; update reads their
        // values as Integer.
        customEditor.addCellType(CustomTableEditor.COMBO_TYPE, counter++, 1, "ICON_LEFT_ALLIGNED","ICON_RIGHT_ALLIGNED","ICON_TOP_ALLIGNED","ICON_BOTTOM_ALLIGNED");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
        customEditor.addCellType(CustomTableEditor.COMBO_TYPE, counter++, 1, "RECT_TYPE","ROUND_RECT_TYPE");
        customEditor.addCellType(CustomTableEditor.COMBO_TYPE, counter++, 1, "WRAP_SIZE","CUSTOM_SIZE");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
        customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
        // Both port check boxes start ticked.
        customEditor.addCellType(CustomTableEditor.CHECK_BOX_TYPE, counter++, 1, true);
        customEditor.addCellType(CustomTableEditor.CHECK_BOX_TYPE, counter++, 1, true);
        
        // apply is called once all 29 rows are registered, with jTable1 and the value column 1.
        customEditor.apply(jTable1, 1);


    }

}
