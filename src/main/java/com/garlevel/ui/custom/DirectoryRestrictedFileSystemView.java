package com.garlevel.ui.custom;

import java.io.File;
import java.io.IOException;

import javax.swing.filechooser.FileSystemView;

public class DirectoryRestrictedFileSystemView extends FileSystemView {
	public DirectoryRestrictedFileSystemView(File root) {
	}

	@Override
	public File createNewFolder(File containingDir) throws IOException {
		return null;
	}
}
