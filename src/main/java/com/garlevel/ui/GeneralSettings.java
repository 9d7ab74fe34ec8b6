/*
 * A Swing window for the global designer settings: device size, background colour, grid display,
 * grid size, grid layer, grid colour, and zoom. The constructor fills the fields from the static
 * values in Settings and EditorPanel, then registers each text field with a validator. The update
 * button writes the fields back only if validation passes, then reruns the editing container's
 * show notification and repaints the editor. The zoom slider applies its value immediately,
 * without the button. main sets the Nimbus look and feel and opens the window on its own.
 */
package com.garlevel.ui;

import com.garlevel.miniframework.Settings;
import com.garlevel.ui.util.UIValidator;
import com.garlevel.ui.util.Util;

public class GeneralSettings extends javax.swing.JFrame {

    /**
     * Checks the six text fields as integers or hex integers before jButton7ActionPerformed parses
     * them. It must be filled by prepareGeneralPropertyValidator before the button is used.
     */
    UIValidator generalPropetyValidator = new UIValidator();

    /**
     * Creates new form GeneralSettings
     */
    public GeneralSettings() {
        initComponents();
        // The defaults "360" and "640" set in initComponents are overwritten here with the master
        // size.
        jTextField1.setText(Settings.MASTER_SCREEN_WIDTH + "");
        jTextField2.setText(Settings.MASTER_SCREEN_HEIGHT + "");
        // Colour fields are parsed back in base 16 by the update handler, so they are shown
        // through the hex helper.
        jTextField3.setText(Util.getHexString(EditorPanel.BG_COLOR));

        jCheckBox1.setSelected(EditorPanel.PAINT_GRID);
        jTextField4.setText(EditorPanel.GRID_WIDTH + "");
        jTextField5.setText(EditorPanel.GRID_HEIGHT + "");
        jCheckBox2.setSelected(EditorPanel.gridOnUpperLayer);
        jTextField6.setText(Util.getHexString(EditorPanel.GRID_COLOR));
        prepareGeneralPropertyValidator();
    }

    /**
     * Only the text fields are validated. The checkboxes and the slider cannot hold bad values.
     */
    private void prepareGeneralPropertyValidator() {
        generalPropetyValidator.addUnit(jTextField1, UIValidator.TYPE_INT, "Device Width");
        generalPropetyValidator.addUnit(jTextField2, UIValidator.TYPE_INT, "Device Height");
        generalPropetyValidator.addUnit(jTextField3, UIValidator.TYPE_INT_HEX, "BG Color");
        generalPropetyValidator.addUnit(jTextField4, UIValidator.TYPE_INT, "Grid Width");
        generalPropetyValidator.addUnit(jTextField5, UIValidator.TYPE_INT, "Grid Height");
        generalPropetyValidator.addUnit(jTextField6, UIValidator.TYPE_INT_HEX, "Grid Color");

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel12 = new javax.swing.JPanel();
        jPanel20 = new javax.swing.JPanel();
        jScrollPane10 = new javax.swing.JScrollPane();
        jPanel21 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jTextField3 = new javax.swing.JTextField();
        jCheckBox1 = new javax.swing.JCheckBox();
        jCheckBox2 = new javax.swing.JCheckBox();
        jLabel7 = new javax.swing.JLabel();
        jTextField4 = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        jTextField5 = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jTextField6 = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jSlider1 = new javax.swing.JSlider();
        jButton7 = new javax.swing.JButton();

        // Closing disposes of just this window.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel12.setBorder(javax.swing.BorderFactory.createTitledBorder("General Properties"));
        jPanel12.setLayout(new java.awt.GridBagLayout());

        jPanel20.setLayout(new java.awt.BorderLayout());

        // Sixteen single-column rows, filled in order by exactly the sixteen labels, fields,
        // checkboxes and slider added below.
        jPanel21.setLayout(new java.awt.GridLayout(16, 1));

        jLabel4.setText("Device Width:");
        jPanel21.add(jLabel4);

        jTextField1.setText("360");
        jPanel21.add(jTextField1);

        jLabel5.setText("Device Height:");
        jPanel21.add(jLabel5);

        jTextField2.setText("640");
        jPanel21.add(jTextField2);

        jLabel6.setText("BG Color:");
        jPanel21.add(jLabel6);

        jTextField3.setText("FFFFFF");
        jPanel21.add(jTextField3);

        jCheckBox1.setSelected(true);
        jCheckBox1.setText("Display Grid");
        jPanel21.add(jCheckBox1);

        jCheckBox2.setText("Grid On Upper layer");
        jPanel21.add(jCheckBox2);

        jLabel7.setText("Grid Width:");
        jPanel21.add(jLabel7);

        jTextField4.setText("20");
        jPanel21.add(jTextField4);

        jLabel8.setText("Grid Height:");
        jPanel21.add(jLabel8);

        jTextField5.setText("20");
        jPanel21.add(jTextField5);

        jLabel1.setText("Grid Color");
        jPanel21.add(jLabel1);
        jPanel21.add(jTextField6);

        jLabel2.setText("Zoom:");
        jPanel21.add(jLabel2);

        // Zoom ranges from 20 to 200 and starts at 100. Each change copies the value into
        // EditorPanel.zoom.
        jSlider1.setMaximum(200);
        jSlider1.setMinimum(20);
        jSlider1.setValue(100);
        jSlider1.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSlider1StateChanged(evt);
            }
        });
        jPanel21.add(jSlider1);

        jScrollPane10.setViewportView(jPanel21);

        jPanel20.add(jScrollPane10, java.awt.BorderLayout.CENTER);

        // The scrolling panel takes row 0 and all the extra space. The button sits in row 1 and
        // stretches only horizontally.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel12.add(jPanel20, gridBagConstraints);

        jButton7.setText("Update General Properties");
        // The button's handler is the only path that writes the text fields back into the
        // settings.
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel12.add(jButton7, gridBagConstraints);

        getContentPane().add(jPanel12, java.awt.BorderLayout.CENTER);

        pack();
    }

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {
        if (!generalPropetyValidator.uiValidation()) {
            return;
        }
        // The chained assignment gives the master and current screen size the same value.
        // fillResourceManagerProperties uses the current size to pick image and font variants.
        Settings.SCREEN_WIDTH = Settings.MASTER_SCREEN_WIDTH = Util.getIntValue(jTextField1);
        Settings.SCREEN_HEIGHT = Settings.MASTER_SCREEN_HEIGHT = Util.getIntValue(jTextField2);
        // Parsed as hex like the grid colour, so "FFFFFF" becomes 16777215 and 8 digits fit.
        EditorPanel.BG_COLOR = (int) Long.parseLong(jTextField3.getText(), 16);
        EditorPanel.PAINT_GRID = jCheckBox1.isSelected();
        // Grid sizes use Integer.parseInt directly, since the validator has already accepted them
        // as integers.
        EditorPanel.GRID_WIDTH = Integer.parseInt(jTextField4.getText());
        EditorPanel.GRID_HEIGHT = Integer.parseInt(jTextField5.getText());
        EditorPanel.gridOnUpperLayer = jCheckBox2.isSelected();
        // As with BG_COLOR, parsing as a long first lets values above 7FFFFFFF wrap to a negative
        // int instead of failing, so FF000000 becomes -16777216.
        EditorPanel.GRID_COLOR = (int) Long.parseLong(jTextField6.getText(), 16);

        // With an open container, this goes through callShowNotify like any edit, so it normally
        // records an undo snapshot and clears redo.
        FrameEditingHandler.getInstance().callShowNotify();
        MenuCreatorMain.getInstance().getEditorPanel().repaint();
    }

    /**
     * Applies zoom on every slider change, including intermediate values while dragging, with no
     * validation and no button press.
     */
    private void jSlider1StateChanged(javax.swing.event.ChangeEvent evt) {
        EditorPanel.zoom = jSlider1.getValue();
        MenuCreatorMain.getInstance().getEditorPanel().repaint();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        try {
            // Nimbus is used if it is installed. Otherwise the default look and feel stays, and
            // any failure here is only logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(GeneralSettings.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(GeneralSettings.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(GeneralSettings.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(GeneralSettings.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // The window is built on the event dispatch thread, as Swing requires.
            public void run() {
                new GeneralSettings().setVisible(true);
            }
        });
    }
    // Variables declaration
    private javax.swing.JButton jButton7;
    /**
     * jCheckBox1 toggles grid painting, and jCheckBox2 toggles drawing the grid on the upper
     * layer.
     */
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JCheckBox jCheckBox2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel12;
    private javax.swing.JPanel jPanel20;
    private javax.swing.JPanel jPanel21;
    private javax.swing.JScrollPane jScrollPane10;
    private javax.swing.JSlider jSlider1;
    /**
     * jTextField1 to jTextField6 hold, in order, device width, device height, background colour,
     * grid width, grid height and grid colour, matching the validator order.
     */
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    private javax.swing.JTextField jTextField5;
    private javax.swing.JTextField jTextField6;
    // End of variables declaration
}
