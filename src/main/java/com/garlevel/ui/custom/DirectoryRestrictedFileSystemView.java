package com.garlevel.ui.custom;

import java.io.File;
import java.io.IOException;

import javax.swing.filechooser.FileSystemView;

/**
 * A file system view whose only root is the given directory: a chooser using it never goes above
 * that directory.
 */
public class DirectoryRestrictedFileSystemView extends FileSystemView {

	private final File root;

	public DirectoryRestrictedFileSystemView(File root) {
		this.root = root.getAbsoluteFile();
	}

	@Override
	public File createNewFolder(File containingDir) throws IOException {
		return FileSystemView.getFileSystemView().createNewFolder(containingDir);
	}

	@Override
	public File[] getRoots() {
		return new File[] { root };
	}

	@Override
	public boolean isRoot(File f) {
		return root.equals(f);
	}

	@Override
	public File getHomeDirectory() {
		return root;
	}

	@Override
	public File getDefaultDirectory() {
		return root;
	}

	/**
	 * Null for the root itself, which has no parent here; the root for anything outside it.
	 */
	@Override
	public File getParentDirectory(File dir) {
		if (dir == null || root.equals(dir.getAbsoluteFile())) {
			return null;
		}
		File parent = dir.getAbsoluteFile().getParentFile();
		for (File f = parent; f != null; f = f.getParentFile()) {
			if (root.equals(f)) {
				return parent;
			}
		}
		return root;
	}
}
