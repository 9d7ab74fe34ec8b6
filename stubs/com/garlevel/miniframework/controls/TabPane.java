/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework.controls;

import com.garlevel.miniframework.*;

public class TabPane extends ScrollableContainer {
	protected TabButton tabButton;

	public TabPane(int id) {
		super(id);
	}

	public TabButton getTabButton() {
		return tabButton;
	}

	public void setTabButton(TabButton tabButton) {
		this.tabButton = tabButton;
	}

}
