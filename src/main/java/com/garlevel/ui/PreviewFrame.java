/*
 * Opens a maximized preview window that runs the container being edited at a chosen device screen
 * size. The constructor loads the resolution table, optionally from Settings.xml, and fills the
 * size list. It then builds a PreviewPanel and calls reset, which writes the chosen width and
 * height into the shared Settings and has the panel rebuild its copy of the container. FPS, zoom
 * and touch changes apply at once, while size and orientation wait for the Reset button. Opening
 * the window starts the panel's paint thread and disables the main editor window; closing it
 * restores the saved Settings values and re-enables the editor.
 */
package com.garlevel.ui;

import com.garlevel.miniframework.Settings;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.ByteArrayInputStream;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import xml.Tag;
import xml.XMLParser;
import com.garlevel.ui.util.Util;

public class PreviewFrame extends JFrame implements WindowListener {

    /**
     * Created in the constructor after initComponents, so the slider listeners check it for null
     * when they fire before it exists.
     */
    private PreviewPanel previewPanel;
    /**
     * Public static flag that is true between windowOpened and windowClosing of a preview frame.
     */
    public static boolean isShowingPreview = false;
    /**
     * Screen size held in Settings when the frame was built, before reset overwrote it;
     * windowClosing writes these two values back.
     */
    private static int lastScreenWidth;
    private static int lastScreenHeight;
    /**
     * Static, so the touch choice carries over to the next preview frame; the constructor copies
     * it into Settings and into the checkbox.
     */
    public static boolean isTouchDevice = true;
    /**
     * Per frame, so each new preview starts unswapped; it is read only by reset.
     */
    private boolean isPortrait = false;
    /**
     * Each row is {width, height}. The field is public and static, and loadSettings may replace
     * the whole array, so a table loaded once stays in use for later frames in the same run.
     */
    public static int DEVICE_RESOLUTIONS[][] = { { 128, 128 }, { 128, 168 }, { 176, 220 }, { 240, 320 }, { 240, 400 }, { 320, 480 }, { 320, 564 }, { 360, 640 }, { 480, 800 }, { 480, 854 }, { 480, 1024 }, { 540, 960 }, { 640, 960 }, { 600, 800 }, { 600, 976 }, { 600, 1024 }, { 768, 1024 }, { 800, 1280 }, { 720, 1280 }, { 800, 1280 } };
    private static int lastSelectedIndex = 0;
    /**
     * Resolved against the working directory of the process.
     */
    private static final String SETTINGS_XML_FILE = System.getProperty("user.dir") + File.separator + "Settings.xml";

    /**
     * Creates new form PreviewFrame
     */
    public PreviewFrame() {
        // Components must exist before the list is filled, and loadSettings runs before the loop
        // so the list shows the table actually in use.
        initComponents();
        loadSettings();
        for (int i = 0; i < DEVICE_RESOLUTIONS.length; i++) {
            jComboBox1.addItem(DEVICE_RESOLUTIONS[i][0] + "x" + DEVICE_RESOLUTIONS[i][1]);
        }
        // lastSelectedIndex is static and survives between openings. 0 is read as nothing chosen
        // yet, so a remembered first entry is replaced by index 7, which in the built-in table is
        // 360x640; a shorter list from Settings.xml opens on its last entry.
        if (lastSelectedIndex == 0) {
            lastSelectedIndex = 7;
        }
        jComboBox1.setSelectedIndex(Math.min(lastSelectedIndex, DEVICE_RESOLUTIONS.length - 1));
        this.setExtendedState(JFrame.MAXIMIZED_BOTH);
        addWindowListener(this);
        // The panel is added before the slider value is set, so the change listener fired by
        // setValue can pass the FPS straight to it.
        previewPanel = new PreviewPanel(this);
        jPanel1.add(previewPanel);
        jSlider1.setValue(12);
        // Saved before reset, which replaces Settings.SCREEN_WIDTH and SCREEN_HEIGHT with the
        // chosen device size.
        lastScreenWidth = Settings.SCREEN_WIDTH;
        lastScreenHeight = Settings.SCREEN_HEIGHT;
        Settings.TOUCH_DEVICE = isTouchDevice;
        // setSelected fires jCheckBox1StateChanged, which copies the same value back, so Settings
        // and the static field stay equal.
        jCheckBox1.setSelected(isTouchDevice);
        // Applies the selected size and FPS and builds the first copy of the edited container.
        reset();
    }

    public PreviewPanel getPreviewPanel() {
        return previewPanel;
    }

    // Reads the list of device resolutions from Settings.xml, if present.
    private void loadSettings() {
        // With no Settings.xml the built-in table is kept. Any exception from reading or parsing
        // is caught and dropped without a message, and the built-in table is kept then too.
        try {
            File file = new File(SETTINGS_XML_FILE);
            if (file.exists()) {
                // The whole file is read into memory and then parsed as a stream of tag events.
                ByteArrayInputStream is = new ByteArrayInputStream(Util.getBytesFromFile(file));
                XMLParser parser = new XMLParser(is);
                Tag tag = null;
                Vector widths = new Vector();
                Vector heights = new Vector();
                // Reads until END_DOCUMENT; each Res start tag adds one width text and one height
                // text.
                while (true) {
                    tag = parser.read();
                    if (tag.get_Event() == Tag.END_DOCUMENT) {
                        break;
                    }
                    if (tag.get_Event() == Tag.START_TAG) {
                        if (tag.get_TagName().equalsIgnoreCase("Res") == true) {
                            // Skips forward to the next width start tag, which may lie past the
                            // current Res, and takes its text.
                            while (true) {
                                if (tag.get_TagName().equalsIgnoreCase("width") == true && tag.get_Event() == Tag.START_TAG) {
                                    widths.add(tag.get_TagText());
                                    break;
                                }
                                tag = parser.read();
                            }
                            // Starts from the width tag just found and skips forward to the next
                            // height start tag. Example:
                            // <Res><width>480</width><height>800</height></Res> adds "480" and
                            // "800".
                            while (true) {
                                if (tag.get_TagName().equalsIgnoreCase("height") == true && tag.get_Event() == Tag.START_TAG) {
                                    heights.add(tag.get_TagText());
                                    break;
                                }
                                tag = parser.read();
                            }
                        }
                    }
                }

                // Rows are sized by the width count and filled by the height count. A non-numeric
                // text makes parseInt throw, and the catch then leaves the old table in place,
                // because the field is assigned only after every row is parsed.
                int[][] resolutions = new int[widths.size()][2];
                for (int i = 0; i < heights.size(); i++) {
                    resolutions[i][0] = Integer.parseInt(widths.elementAt(i).toString().trim());
                    resolutions[i][1] = Integer.parseInt(heights.elementAt(i).toString().trim());
                }
                DEVICE_RESOLUTIONS = resolutions;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Copies the selected row into Settings, swapping the two values when portrait is checked,
     * then refreshes the panel. Example: row {480, 800} gives width 480 and height 800, or width
     * 800 and height 480 in portrait mode. The index is also kept for the next frame.
     */
    public void reset() {
        lastSelectedIndex = jComboBox1.getSelectedIndex();
        int wIndex = 0;
        int hIndex = 1;
        if (isPortrait) {
            wIndex = 1;
            hIndex = 0;
        }
        Settings.SCREEN_WIDTH = DEVICE_RESOLUTIONS[jComboBox1.getSelectedIndex()][wIndex];
        Settings.SCREEN_HEIGHT = DEVICE_RESOLUTIONS[jComboBox1.getSelectedIndex()][hIndex];
        // Settings are written before previewPanel.reset so the container is rebuilt after the new
        // size is in place; the FPS is passed here as well, so the panel has a value of at least 1
        // even if the slider never fired.
        previewPanel.setFps(jSlider1.getValue());
        previewPanel.reset();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
        private void initComponents() {

        jToolBar2 = new JToolBar();
        jButton2 = new JButton();
        jComboBox1 = new JComboBox<>();
        jSlider1 = new JSlider();
        jLabel1 = new JLabel();
        jSlider2 = new JSlider();
        jLabel2 = new JLabel();
        jCheckBox1 = new JCheckBox();
        jCheckBox2 = new JCheckBox();
        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jPanel1 = new JPanel();

        // Listeners get windowClosing before the frame is disposed, so the restore steps there
        // finish first.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new GridBagLayout());

        jToolBar2.setRollover(true);

        jButton2.setText("Reset");
        jButton2.setFocusable(false);
        jButton2.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton2.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton2);

        jComboBox1.setFocusable(false);
        jComboBox1.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jComboBox1ItemStateChanged(evt);
            }
        });
        jToolBar2.add(jComboBox1);

        // The range 1 to 20 keeps the panel's 1000 / fps delay from dividing by zero.
        jSlider1.setMaximum(20);
        jSlider1.setMinimum(1);
        jSlider1.setFocusable(false);
        jSlider1.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider1StateChanged(evt);
            }
        });
        jSlider1.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                jSlider1PropertyChange(evt);
            }
        });
        jToolBar2.add(jSlider1);

        // The starting text matches the value the constructor sets on the slider.
        jLabel1.setText("FPS: 12");
        jToolBar2.add(jLabel1);

        // Zoom in percent, from 20 to 200, starting at 100.
        jSlider2.setMaximum(200);
        jSlider2.setMinimum(20);
        jSlider2.setValue(100);
        jSlider2.setFocusable(false);
        jSlider2.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider2StateChanged(evt);
            }
        });
        jToolBar2.add(jSlider2);

        jLabel2.setText("100%");
        jToolBar2.add(jLabel2);

        jCheckBox1.setSelected(true);
        jCheckBox1.setText("  Touch Device");
        jCheckBox1.setFocusable(false);
        jCheckBox1.setHorizontalTextPosition(SwingConstants.LEFT);
        jCheckBox1.setVerticalTextPosition(SwingConstants.BOTTOM);
        // A ChangeListener also fires on rollover and press; the handler only copies isSelected,
        // so the extra calls change nothing.
        jCheckBox1.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jCheckBox1StateChanged(evt);
            }
        });
        jToolBar2.add(jCheckBox1);

        jCheckBox2.setText("Portrait Mode");
        jCheckBox2.setFocusable(false);
        jCheckBox2.setHorizontalTextPosition(SwingConstants.LEFT);
        jCheckBox2.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox2ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox2);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        // Row 0 holds the toolbar, stretched across the width only.
        getContentPane().add(jToolBar2, gridBagConstraints);

        jPanel2.setLayout(new BorderLayout());

        jPanel1.setLayout(new BorderLayout());

        // jPanel1 receives the preview panel inside the scroll pane; the panel's 1280x1280
        // preferred size brings up scroll bars in a smaller window.
        jScrollPane1.setViewportView(jPanel1);

        jPanel2.add(jScrollPane1, BorderLayout.CENTER);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // Row 1 takes all spare width and height, so the preview area fills the window below the
        // toolbar.
        getContentPane().add(jPanel2, gridBagConstraints);

        pack();
    }// </editor-fold>

    private void jSlider1PropertyChange(PropertyChangeEvent evt) {// GEN-FIRST:event_jSlider1PropertyChange
    }// GEN-LAST:event_jSlider1PropertyChange

    private void jButton2ActionPerformed(ActionEvent evt) {
        reset();
    }

    /**
     * Updates the label at once and the panel's frame rate for its next loop pass.
     */
    private void jSlider1StateChanged(ChangeEvent evt) {
        jLabel1.setText("FPS: " + jSlider1.getValue());
        if (previewPanel != null) {
            previewPanel.setFps(jSlider1.getValue());
        }
    }

    /**
     * Zoom applies on the next repaint and scales both the drawing and the mouse coordinates.
     */
    private void jSlider2StateChanged(ChangeEvent evt) {
        jLabel2.setText(jSlider2.getValue() + "%");
        if (previewPanel != null) {
            previewPanel.setZoom(jSlider2.getValue());
        }
    }

    /**
     * Takes effect in Settings immediately, without a reset.
     */
    private void jCheckBox1StateChanged(ChangeEvent evt) {
        Settings.TOUCH_DEVICE = jCheckBox1.isSelected();
        isTouchDevice = Settings.TOUCH_DEVICE;
    }

    /**
     * Selecting a size changes nothing by itself; the new size is applied only by reset.
     */
    private void jComboBox1ItemStateChanged(ItemEvent evt) {
    }

    /**
     * Only stored; width and height are swapped on the next reset.
     */
    private void jCheckBox2ActionPerformed(ActionEvent evt) {
        isPortrait = jCheckBox2.isSelected();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /*
         * Set the Nimbus look and feel
         */
        // <editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /*
         * If Nimbus is not available, stay with the default look and feel.
         */
        try {
            // Picks Nimbus if it is installed, else keeps the default look and feel; each failure
            // is logged and startup continues.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(PreviewFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(PreviewFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(PreviewFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            Logger.getLogger(PreviewFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        // </editor-fold>
        /*
         * Create and display the form
         */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // The frame is built on the Swing event thread.
            public void run() {
                new PreviewFrame().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton2;
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JComboBox jComboBox1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JSlider jSlider1;
    private JSlider jSlider2;
    private JToolBar jToolBar2;

    // End of variables declaration//GEN-END:variables
    @Override
    public void windowOpened(WindowEvent e) {
        // Starts the paint loop, turns animations on and disables the main editor window while the
        // preview is open.
        isShowingPreview = true;
        previewPanel.startPaintThread();
        Settings.enableAnimations = true;
        MenuCreatorMain.getInstance().setEnabled(false);
    }

    @Override
    public void windowClosing(WindowEvent e) {
        // Undoes what windowOpened and the constructor changed: re-enables the editor, ends the
        // paint loop, restores the saved screen size, turns animations off and sets touch back to
        // true. isTouchDevice keeps the user's choice for the next preview.
        MenuCreatorMain.getInstance().setEnabled(true);
        isShowingPreview = false;
        previewPanel.stopThread();
        Settings.SCREEN_WIDTH = lastScreenWidth;
        Settings.SCREEN_HEIGHT = lastScreenHeight;
        Settings.enableAnimations = false;
        Settings.TOUCH_DEVICE = true;
        // When an edited container exists, it gets hideNotify and then
        // FrameEditingHandler.callShowNotify is called.
        if (FrameEditingHandler.getInstance().getEditingContainer() != null) {
            FrameEditingHandler.getInstance().getEditingContainer().hideNotify();
            FrameEditingHandler.getInstance().callShowNotify();
        }
        // The framework's own event queue shares its simple name with java.awt.EventQueue, which
        // this file imports, so the full name is used.
        com.garlevel.miniframework.EventQueue.getInstance().reset();
        // The main window is invalidated and repainted so it redraws with the restored Settings.
        MenuCreatorMain.getInstance().invalidate();
        MenuCreatorMain.getInstance().repaint();
    }

    @Override
    public void windowClosed(WindowEvent e) {
    }

    @Override
    public void windowIconified(WindowEvent e) {
    }

    @Override
    public void windowDeiconified(WindowEvent e) {
    }

    @Override
    public void windowActivated(WindowEvent e) {
    }

    @Override
    public void windowDeactivated(WindowEvent e) {
    }
}
