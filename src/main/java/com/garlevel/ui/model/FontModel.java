/*
 * Holds a font's id, resource path and character sequence. load() turns these into a GFont through
 * SystemController and caches it, setting valid on success. getGfont(port) instead reloads from a
 * path prefixed with the port on every call, and falls back to the cached font on failure.
 */
package com.garlevel.ui.model;

import com.garlevel.gtantra.GFont;
import com.garlevel.ui.controller.SystemController;

import java.io.File;

public class FontModel {
	private int id;
	/**
	 * The default is the four-letter text "null", not a null reference.
	 */
	private String resource="null";
	private boolean valid=false;
	private String char_sequence;
	private GFont gfont;
	
	public FontModel(int id){
		this.id=id;
	}
	
	
	

	public void setId(int id) {
		this.id = id;
	}




	public GFont getGfont() {
		return gfont;
	}
	
	/**
	 * Loads from port + file separator + resource; on failure returns the font from load(), which is
	 * null if load never succeeded.
	 */
	public GFont getGfont(String port) {
		try {
			return SystemController.getInstance().loadFont(port+File.separator+resource, getChar_sequence());
		} catch (Exception e) {
			return gfont;
		}
	}
	
	public String getChar_sequence() {
		return char_sequence;
	}

	public void setChar_sequence(String char_sequence) {
		this.char_sequence = char_sequence;
	}

	
	public int getId(){
		return id;
	}

	public String getResource() {
		return resource;
	}

	public void setResource(String resource) {
		this.resource = resource;
	}

	public boolean isValid() {
		return valid;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	/**
	 * Each failure clears valid and rethrows the exception to the caller; gfont keeps whatever the
	 * last successful load produced.
	 */
	public void load() throws Exception{
		try {
			gfont = SystemController.getInstance().loadFont(resource, getChar_sequence());
			valid=true;
		} catch (Exception e) {
			valid=false;
			throw e;
		}
	}

}
