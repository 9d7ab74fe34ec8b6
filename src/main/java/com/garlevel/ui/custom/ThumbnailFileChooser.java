/*
 * A file chooser that shows a thumbnail of the selected file in an accessory label and updates it
 * whenever the selection changes.
 */
package com.garlevel.ui.custom;

import java.awt.Dimension;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileSystemView;

/**
 * A file chooser showing a thumbnail of the selected image beside the list.
 */
public class ThumbnailFileChooser extends JFileChooser {

	private static final int THUMBNAIL_SIZE = 100;

	private JLabel thumbnail = new JLabel("", SwingConstants.CENTER);

	public ThumbnailFileChooser(File dir, FileSystemView view) {
		super(dir, view);
		// The label is 10 pixels larger than a full-size thumbnail on each axis, leaving a margin
		// around it.
		thumbnail.setPreferredSize(new Dimension(THUMBNAIL_SIZE + 10, THUMBNAIL_SIZE + 10));
		setAccessory(thumbnail);
		addPropertyChangeListener(SELECTED_FILE_CHANGED_PROPERTY, new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				showThumbnail((File) evt.getNewValue());
			}
		});
	}

	/**
	 * Scaled to fit THUMBNAIL_SIZE, keeping its proportions; nothing for a file that isn't an image.
	 */
	private void showThumbnail(File f) {
		// The old icon is cleared first, so a null selection, a directory or an unreadable file
		// shows nothing rather than the previous thumbnail.
		thumbnail.setIcon(null);
		if (f == null || !f.isFile()) {
			return;
		}
		Image image = new ImageIcon(f.getPath()).getImage();
		int w = image.getWidth(null);
		int h = image.getHeight(null);
		if (w <= 0 || h <= 0) {
			return;
		}
		// Only the longer side is given, capped at 100, and -1 keeps the proportions: 400x200
		// becomes 100x50, and smaller images keep their size.
		if (w > h) {
			image = image.getScaledInstance(Math.min(w, THUMBNAIL_SIZE), -1, Image.SCALE_SMOOTH);
		} else {
			image = image.getScaledInstance(-1, Math.min(h, THUMBNAIL_SIZE), Image.SCALE_SMOOTH);
		}
		thumbnail.setIcon(new ImageIcon(image));
	}
}
