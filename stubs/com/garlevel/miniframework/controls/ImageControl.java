/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework.controls;

import java.awt.Graphics;
import java.awt.Image;
import com.garlevel.miniframework.*;

public class ImageControl extends Control {
	protected Image icon;
	protected int iconResourceId = -1;
	protected int xAllign;
	protected int yAllign;

	public ImageControl(int id) {
		super(id);
	}

	public int getPreferredWidth() {
		return icon == null ? 0 : icon.getWidth(null);
	}

	public int getPreferredHeight() {
		return icon == null ? 0 : icon.getHeight(null);
	}

	public void paint(Graphics g) {
		if (icon != null) {
			g.drawImage(icon, allign(xAllign, width, icon.getWidth(null)), allign(yAllign, height, icon.getHeight(null)), null);
		}
	}

	public Image getIcon() {
		return icon;
	}

	public void setIcon(Image icon) {
		this.icon = icon;
	}

	public int getIconResourceId() {
		return iconResourceId;
	}

	public void setIconResourceId(int iconResourceId) {
		this.iconResourceId = iconResourceId;
	}

	public int getXAllign() {
		return xAllign;
	}

	public void setXAllign(int xAllign) {
		this.xAllign = xAllign;
	}

	public int getYAllign() {
		return yAllign;
	}

	public void setYAllign(int yAllign) {
		this.yAllign = yAllign;
	}

}
