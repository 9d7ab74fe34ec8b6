package com.garlevel.miniframework;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.*;
import com.garlevel.miniframework.animation.*;
import com.garlevel.miniframework.controls.*;
import com.garlevel.miniframework.layout.*;

/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */

public abstract class Container extends Control {

	protected ArrayList<Control> children = new ArrayList<Control>();

	protected Container(int id) {
		super(id);
	}

	public int getSize() {
		return children.size();
	}

	public Control getChild(int index) {
		return children.get(index);
	}

	public int getChildrenIndex(Control child) {
		return children.indexOf(child);
	}

	public void removeChildren(Control child) {
		if (children.remove(child)) {
			child.parent = null;
		}
	}

	public void addChildrenAt(Control child, int index) {
		children.add(index, child);
		child.parent = this;
	}

	public void addChildren(Control child) {
		addChildrenAt(child, children.size());
	}
}
