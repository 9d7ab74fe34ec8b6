/*
 * Resolves resource names against one configurable base directory and loads images and fonts from
 * it, through a single lazily created instance reached with getInstance. loadImage and loadFont
 * both check the file with varifyResource first and then build the same joined path. A missing
 * file gives null for an image but an exception for a font. The last opened directory is only
 * stored and returned here.
 */
package com.garlevel.ui.controller;

import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;

import java.awt.Image;
import java.io.File;

import javax.swing.ImageIcon;

public class SystemController {

	private static SystemController instance;
	private String systemResDirectory = "C:\\Documents and Settings\\devuser\\Desktop\\fonttest";
	
	private String lastOpenDir;
	
	public String getLastOpenDir() {
		return lastOpenDir;
	}
	
	public void setLastOpenDir(String lastOpenDir) {
		this.lastOpenDir = lastOpenDir;
	}
	
	private SystemController() {
		
	}

	/**
	 * Synchronized so that two threads calling it for the first time at once cannot each create an
	 * instance.
	 */
	public synchronized static SystemController getInstance() {
		if (instance == null) {
			instance = new SystemController();
		}
		return instance;
	}

	/**
	 * @return the systemResDirectory
	 */
	public String getSystemResDirectory() {
		return systemResDirectory;
	}

	/**
	 * @param systemResDirectory
	 *            the systemResDirectory to set
	 */
	public void setSystemResDirectory(String systemResDirectory) {
		this.systemResDirectory = systemResDirectory;
	}

	public boolean varifyResource(String res) {
		// Joins res onto systemResDirectory with the file separator, so res is taken as relative to that
		// directory.
		File f = new File(systemResDirectory + File.separator + res);
		return f.exists();
	}

	/**
	 * Returns null instead of throwing when the file is missing, so callers must check the result.
	 */
	public Image loadImage(String resource) {
		if (varifyResource(resource)) {
			ImageIcon icon = new ImageIcon(systemResDirectory + File.separator + resource);
			return icon.getImage();
		} else {
			return null;
		}
	}

	/**
	 * sequence is passed unchanged to GFont together with the file's bytes; a missing file throws
	 * rather than returning null.
	 */
	public GFont loadFont(String resource, String sequence) throws Exception {
		if (varifyResource(resource)) {
			return new GFont(GTantra.getFileByteData(systemResDirectory
					+ File.separator + resource), sequence, true);
		} else {
			throw new Exception("Not Valid Resource");
		}
	}
}
