/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework.controls;

import com.garlevel.miniframework.*;

public abstract class CustomControl extends Control {
	protected int identifier;

	public CustomControl(int id) {
		super(id);
	}

	public int getIdentifier() {
		return identifier;
	}

	public void setIdentifier(int identifier) {
		this.identifier = identifier;
	}

}
