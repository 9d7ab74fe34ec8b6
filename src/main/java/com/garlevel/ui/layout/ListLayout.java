/*
 * Stacks a container's children top to bottom, starting at the top inset, with each child given
 * its own preferred height. Each child spans the parent's preferred width minus the left and right
 * insets. Preferred and minimum size come from the same calculation: the sum of the children's
 * preferred heights plus the top and bottom insets.
 */
package com.garlevel.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

public class ListLayout  implements LayoutManager {

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container parent) {
		return calcDimentions(parent);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return calcDimentions(parent);
	}

	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			Insets insets = parent.getInsets();
			// Width is read from the preferred size, not the current size; when the parent has no
			// explicit preferred size, this leads back through preferredLayoutSize to
			// calcDimentions.
			Dimension d = parent.getPreferredSize();
			int size = parent.getComponentCount();
			int prefHeight;
			for (int i = 0, _y = insets.top; i < size; i++) {
				prefHeight = parent.getComponent(i).getPreferredSize().height;
				parent.getComponent(i).setBounds(insets.left, _y, d.width - (insets.left + insets.right), prefHeight);
				_y += prefHeight;
			}
		}
	}

	public Dimension calcDimentions(Container parent) {
		synchronized (parent.getTreeLock()) {
			Insets insets = parent.getInsets();
			Dimension d = parent.getSize();
			// Insets are added to the current width, e.g. a 200-wide parent with 5-pixel side
			// insets reports 210.
			int w = d.width + insets.left + insets.right;
			int size = parent.getComponentCount();
			int height = 0;
			for (int i = 0; i < size; i++) {
				height += parent.getComponent(i).getPreferredSize().height;
			}
			return new Dimension(w, height + (insets.top + insets.bottom));
		}
	}

}
