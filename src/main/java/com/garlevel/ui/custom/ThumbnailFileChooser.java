package com.garlevel.ui.custom;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileSystemView;

public class ThumbnailFileChooser extends JFileChooser {
	public ThumbnailFileChooser(File dir, FileSystemView view) {
		super(dir, view);
	}
}
