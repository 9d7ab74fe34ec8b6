/*
 * Swing panel that shows one FontModel's id and resource file name, lets the user edit its
 * character sequence, and offers Remove, Browse and Load buttons. The constructor builds the
 * widgets and then copies model values into the labels. The labels are re-read on every validate()
 * and after Browse, so they follow changes made to the model elsewhere. Browse stores a file name
 * picked under the system resource directory. Load writes the text field into the model and calls
 * its load(), and Remove deletes the model from the shared font list and the panel from its
 * parent.
 */
package com.garlevel.ui.resources;

import com.garlevel.ui.controller.SystemController;
import com.garlevel.ui.custom.DirectoryRestrictedFileSystemView;
import com.garlevel.ui.model.FontModel;
import com.garlevel.ui.model.FontsModelHolder;
import com.garlevel.ui.util.Util;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public class FontModelUiPanel extends JPanel {

    /**
     * Font entry this panel edits; it is set only in the constructor, and the buttons change its
     * resource and character sequence in place.
     */
    private FontModel model;
    private JLabel fontResourceIdLabel;
    private JLabel fontResourcePath;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JTextField jTextField1;

    /** Creates new form FontModelUiPanel */
    public FontModelUiPanel(FontModel model) {
        this.model = model;
        // initComponents must run first because fillValuesFromModel and the text field line below
        // use widgets it creates.
        initComponents();

        fillValuesFromModel();
        // A null sequence keeps the default character set that initComponents typed into
        // jTextField1; any non-null value, even an empty one, replaces it.
        if (model.getChar_sequence() != null) {
            jTextField1.setText(model.getChar_sequence());
        }
    }

    @Override
    public void validate() {
        // Swing calls validate during layout, so the labels are re-read from the model each time
        // the panel is laid out, picking up id or resource changes made outside this panel.
        super.validate();
        fillValuesFromModel();
    }

    private void fillValuesFromModel() {
        // The two trailing spaces pad the id away from the Res: label placed next to it; an id of
        // 7 shows as "7  ".
        fontResourceIdLabel.setText(model.getId() + "  ");
        fontResourcePath.setText(model.getResource());
    }

    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        fontResourcePath = new JLabel();
        fontResourceIdLabel = new JLabel();
        jLabel3 = new JLabel();
        jPanel3 = new JPanel();
        jLabel2 = new JLabel();
        jTextField1 = new JTextField();
        jPanel2 = new JPanel();
        jButton1 = new JButton();
        jButton3 = new JButton();
        jButton2 = new JButton();

        setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        // Three stacked rows, with columns computed as needed: the ID/Res row, the character
        // sequence row and the button row, in the order they are added below.
        setLayout(new GridLayout(3, 0));

        jPanel1.setLayout(new GridBagLayout());

        jLabel1.setBackground(new Color(153, 255, 153));
        jLabel1.setText("ID:");
        jLabel1.setOpaque(true);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.weighty = 1.0;
        jPanel1.add(jLabel1, gridBagConstraints);

        fontResourcePath.setBackground(Color.WHITE);
        fontResourcePath.setHorizontalAlignment(SwingConstants.LEFT);
        // Placeholder text; it and the "Invalid" id text below are overwritten by
        // fillValuesFromModel as soon as the constructor runs.
        fontResourcePath.setText("testit.GT");
        fontResourcePath.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel1.add(fontResourcePath, gridBagConstraints);

        fontResourceIdLabel.setBackground(Color.WHITE);
        fontResourceIdLabel.setText("Invalid");
        fontResourceIdLabel.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        jPanel1.add(fontResourceIdLabel, gridBagConstraints);

        jLabel3.setBackground(new Color(153, 255, 153));
        jLabel3.setText("Res:");
        jLabel3.setOpaque(true);
        // With the default RELATIVE gridx this label goes just right of the previously added id
        // label, at column 2, so the row reads ID:, id, Res:, path, and only the path at column 3
        // takes the spare width.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        jPanel1.add(jLabel3, gridBagConstraints);

        add(jPanel1);

        jPanel3.setLayout(new GridBagLayout());

        jLabel2.setText("Charactor Sequence:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.weighty = 1.0;
        jPanel3.add(jLabel2, gridBagConstraints);

        jTextField1.setText("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!@#$%^&*()_+:-/?,.~");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel3.add(jTextField1, gridBagConstraints);

        add(jPanel3);

// Left-aligned flow keeps the three buttons packed at the start of their row.
FlowLayout flowLayout1= new FlowLayout(FlowLayout.LEFT);
flowLayout1.setAlignOnBaseline(true);
jPanel2.setLayout(flowLayout1);

        jButton1.setText("Remove");
        jButton1.addActionListener(new java.awt.event.ActionListener() {

                @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton1);

        jButton3.setText("Browse");
        jButton3.addActionListener(new java.awt.event.ActionListener() {

                @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton3);

        jButton2.setText("Load");
        jButton2.addActionListener(new java.awt.event.ActionListener() {

                @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton2);

        add(jPanel2);

    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        // The directory setting must be non-null, non-blank and, once trimmed, must exist;
        // otherwise the user is told and no chooser opens.
        if (SystemController.getInstance().getSystemResDirectory() == null || SystemController.getInstance().getSystemResDirectory().trim().length() == 0 || !new File(SystemController.getInstance().getSystemResDirectory().trim()).exists()) {
            JOptionPane.showMessageDialog(this, "Please select the system directory first.");
            return;
        }
        // The chooser starts in the system resource directory and is given a
        // DirectoryRestrictedFileSystemView built on that same directory.
        JFileChooser jfc = new JFileChooser(new File(SystemController.getInstance().getSystemResDirectory()), new DirectoryRestrictedFileSystemView(new File(SystemController.getInstance().getSystemResDirectory())));
        jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int status = jfc.showOpenDialog(this);

        if (status == JFileChooser.APPROVE_OPTION) {
            File f = jfc.getSelectedFile();
            // Only the bare file name is stored, with the directory part dropped; cancelling the
            // dialog leaves the model unchanged.
            model.setResource(f.getName());

            fillValuesFromModel();
        }
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // Drops the model from the shared font list first, then this panel from its parent, which
        // must be a JPanel or the cast throws.
        FontsModelHolder.getFontHolder().getList().remove(model);
        Util.removeControl((JPanel) this.getParent(), this);
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        // The field text is stored before it is checked, so a blank sequence is still written to
        // the model even though load is then skipped.
        model.setChar_sequence(jTextField1.getText());
        try {
            if (model.getChar_sequence() == null || model.getChar_sequence().trim().length() == 0) {
                JOptionPane.showMessageDialog(this, "Please provide charactor sequence.");
            } else {
                model.load();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error while loading font");
        }

    }

}
