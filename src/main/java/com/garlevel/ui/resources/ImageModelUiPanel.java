/*
 * Swing panel that shows one ImageModel's id and resource file name, with Remove, Browse and
 * Preview buttons. The labels are filled from the model in the constructor, on every validate()
 * and after Browse. When Browse picks a new file for a valid model while a container is being
 * edited, checkImages walks that container's control tree and setImage puts the model's image into
 * every slot whose resource id matches. setImage also reloads any corner PNG model that references
 * the id, and the editor panel is then repainted. Remove deletes the model from the shared image
 * list and the panel from its parent.
 */
package com.garlevel.ui.resources;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.ProgressBar;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.ui.FrameEditingHandler;
import com.garlevel.ui.ImagePrevew;
import com.garlevel.ui.MenuCreatorMain;
import com.garlevel.ui.controller.SystemController;
import com.garlevel.ui.custom.DirectoryRestrictedFileSystemView;
import com.garlevel.ui.custom.ThumbnailFileChooser;
import com.garlevel.ui.model.CornerPNGModel;
import com.garlevel.ui.model.CornerPNGModelHolder;
import com.garlevel.ui.model.ImageModel;
import com.garlevel.ui.model.ImageModelHolder;
import com.garlevel.ui.util.Util;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.io.File;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public class ImageModelUiPanel extends JPanel {

    /**
     * Image entry this panel edits; it is set only in the constructor, and Browse changes its
     * resource in place.
     */
    private ImageModel model;
    private JLabel imageResourceIdLabel;
    private JLabel imageResourcePath;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;

    /** Creates new form ImageModelUiPanel */
    public ImageModelUiPanel(ImageModel model) {
        this.model = model;
        // initComponents must run before fillValuesFromModel because the labels it writes are
        // created there.
        initComponents();

        fillValuesFromModel();
    }

    @Override
    public void validate() {
        super.validate();
        // Swing calls validate during layout, so the id and resource labels are refreshed each
        // time the panel is laid out.
        fillValuesFromModel();
    }

    private void fillValuesFromModel() {
        // The two trailing spaces pad the id away from the Res: label; an id of 12 shows as "12
        // ".
        imageResourceIdLabel.setText(model.getId() + "  ");
        imageResourcePath.setText(model.getResource());
    }

    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        imageResourcePath = new JLabel();
        imageResourceIdLabel = new JLabel();
        jLabel3 = new JLabel();
        jPanel2 = new JPanel();
        jButton1 = new JButton();
        jButton3 = new JButton();
        jButton2 = new JButton();

        setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        // Two stacked rows: the ID/Res row above the button row, with no character sequence row as
        // in the font panel.
        setLayout(new GridLayout(2, 0));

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

        imageResourcePath.setBackground(Color.WHITE);
        imageResourcePath.setHorizontalAlignment(SwingConstants.LEFT);
        // No placeholder text is set here, so the label is empty until fillValuesFromModel runs in
        // the constructor.
        imageResourcePath.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel1.add(imageResourcePath, gridBagConstraints);

        imageResourceIdLabel.setBackground(Color.WHITE);
        imageResourceIdLabel.setText("Invalid");
        imageResourceIdLabel.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        jPanel1.add(imageResourceIdLabel, gridBagConstraints);

        jLabel3.setBackground(new Color(153, 255, 153));
        jLabel3.setText("Res:");
        jLabel3.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        // With the default RELATIVE gridx this label lands just right of the id label at column 2,
        // giving ID:, id, Res:, path, with only the path at column 3 stretching.
        jPanel1.add(jLabel3, gridBagConstraints);

        add(jPanel1);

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

        jButton2.setText("Preview");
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
        // The directory setting must be non-null, non-blank and must exist once trimmed; otherwise
        // the user is told and no chooser opens.
        if (SystemController.getInstance().getSystemResDirectory() == null || SystemController.getInstance().getSystemResDirectory().trim().length() == 0 || !new File(SystemController.getInstance().getSystemResDirectory().trim()).exists()) {
            JOptionPane.showMessageDialog(this, "Please select the system directory first.");
            return;
        }
        // A ThumbnailFileChooser is used here instead of a plain JFileChooser, started in the
        // system resource directory with a DirectoryRestrictedFileSystemView built on that
        // directory.
        JFileChooser jfc = new ThumbnailFileChooser(new File(SystemController.getInstance().getSystemResDirectory()), new DirectoryRestrictedFileSystemView(new File(SystemController.getInstance().getSystemResDirectory())));
        jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int status = jfc.showOpenDialog(this);

        if (status == JFileChooser.APPROVE_OPTION) {
            File f = jfc.getSelectedFile();
            // Only the bare file name is stored; cancelling leaves the model and every control
            // untouched.
            model.setResource(f.getName());

            fillValuesFromModel();

            // The new image is pushed into controls only when the model reports itself valid and a
            // container is being edited; otherwise just the labels change.
            if (model.isValid() && FrameEditingHandler.getInstance().getEditingContainer() != null) {
                checkImages(FrameEditingHandler.getInstance().getEditingContainer(), model.getId(), model.getImage());
                // Repainting is needed because setImage only swaps the images held by the controls
                // and does not redraw anything itself.
                MenuCreatorMain.getInstance().getEditorPanel().repaint();
            }
        }
    }

    /**
     * Depth-first walk: the control itself is updated before its children, and only Container
     * instances are descended into, each child i from 0 to getSize()-1 in turn.
     */
    private void checkImages(Control control, int imageId, Image image) {

        setImage(control, imageId, image);
        if (control instanceof Container) {
            Container c = (Container) control;
            for (int i = 0; i < c.getSize(); i++) {
                checkImages(c.getChild(i), imageId, image);
            }
        }
    }

    /**
     * Each image slot is compared with id on its own, so a control that uses the same id for, say,
     * its background and its selection background gets both updated.
     */
    private void setImage(Control c, int id, Image image) {
        if (c.getBgImageResourceId() == id) {
            c.setBgImage(image);
        }
        if (c.getSelectionBgImageResourceId() == id) {
            c.setSelectionBgImage(image);
        }
        if (c.getSelectionBorderImageId() == id) {
            c.setSelectionBorderImage(image);
        }
        // Slots that exist only on ImageControl, ToggleIconControl and ProgressBar are checked
        // after the instanceof tests; a control may match more than one of these types.
        if (c instanceof ImageControl) {
            if (((ImageControl) c).getIconResourceId() == id) {
                ((ImageControl) c).setIcon(image);
            }
        }

        if (c instanceof ToggleIconControl) {
            if (((ToggleIconControl) c).getImageResourceId() == id) {
                ((ToggleIconControl) c).setImage(image);

            }
            if (((ToggleIconControl) c).getDisabledImageResourceId() == id) {
                ((ToggleIconControl) c).setDisabledImage(image);
            }
            if (((ToggleIconControl) c).getSelectionImageResourceId() == id) {
                ((ToggleIconControl) c).setSelectionImage(image);
            }
        }

        if (c instanceof ProgressBar) {
            if (((ProgressBar) c).getImageResourceId() == id) {
                ((ProgressBar) c).setProgressImage(image);
            }
        }
        // This scan runs once for every control visited by checkImages, so a corner model whose
        // base, left, left-top or top index equals id is reloaded once per control; a tree of 5
        // controls reloads it 5 times.
        ArrayList<CornerPNGModel> list = CornerPNGModelHolder.getPNGBoxHolder().getList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getBaseIndex() == id
                    || list.get(i).getLeftIndex() == id
                    || list.get(i).getLeftTopIndex() == id
                    || list.get(i).getTopIndex() == id) {
                list.get(i).load();
            }

        }

    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // Drops the model from the shared image list first, then this panel from its parent, which
        // must be a JPanel or the cast throws.
        ImageModelHolder.getImageHolder().getList().remove(model);
        Util.removeControl((JPanel) this.getParent(), this);
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        // With no image loaded in the model, the click does nothing.
        if (model.getImage() != null) {
            ImagePrevew p = new ImagePrevew(model.getImage());
            // The position passed is the button's x and y inside the button row panel, given
            // together with this panel.
            p.show(this, jButton2.getX(), jButton2.getY());
        }
    }

}
