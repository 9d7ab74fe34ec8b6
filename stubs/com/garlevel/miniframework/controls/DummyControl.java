/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework.controls;

import com.garlevel.miniframework.*;

public class DummyControl extends Control {

	public DummyControl(int id) {
		super(id);
	}

}
