package com.garlevel.ui.model;

import com.garlevel.ui.controller.SystemController;

import java.awt.Image;
import java.io.File;

public class ImageModel {
	private int id;
	private String resource="null";
	private boolean valid=false;
	private Image image;

	public ImageModel(int id){
		this.id=id;
	}

	public int getId(){
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getResource() {
		return resource;
	}

	/**
	 * Loads the image from the resource directory; valid only when it was found.
	 */
	public void setResource(String resource) {
		this.resource = resource;
		image = SystemController.getInstance().loadImage(resource);
		valid = image != null;
	}

	public Image getImage() {
		return image;
	}

	/**
	 * Loads port + separator + resource, falling back to the image already loaded.
	 */
	public Image getImage(String port) {
		Image portImage = SystemController.getInstance().loadImage(port + File.separator + resource);
		return portImage != null ? portImage : image;
	}

	public boolean isValid() {
		return valid;
	}
}
