/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework.controls;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import com.garlevel.miniframework.*;

public class TabControl extends Container {
	protected int selectedIndex;
	protected int tabButtonAllignment;
	protected int padding;

	public TabControl(int id) {
		super(id);
	}

	public TabButton getSelectedTabButton() {
		TabPane pane = getSelectedTabPane();
		return pane == null ? null : pane.getTabButton();
	}

	/** Height of the tab strip: the highest button. */
	public int getTabButtonPanelHeight() {
		int h = 0;
		for (Control pane : children) {
			h = Math.max(h, buttonHeight(((TabPane) pane).getTabButton()));
		}
		return h;
	}

	/** The pane of the selected tab (selectedIndex kept within the tabs); null without tabs. */
	public TabPane getSelectedTabPane() {
		if (children.isEmpty()) {
			return null;
		}
		return (TabPane) children.get(Math.max(0, Math.min(selectedIndex, children.size() - 1)));
	}

	public Control getSelectedTabBody() {
		return getSelectedTabPane();
	}

	/** A new tab: a TabPane with paneId holding a TabButton with the text "Tab" (the button has no id, so buttonId goes unused). */
	public void addNewTab(int paneId, int buttonId) {
		TabPane pane = new TabPane(paneId);
		TabButton button = new TabButton();
		button.setText("Tab");
		pane.setTabButton(button);
		addChildren(pane);
	}

	/** Every pane fills the area below the strip. */
	public void initShowNotify() {
		super.initShowNotify();
		for (Control pane : children) {
			pane.setLayoutSize(innerWidth(), innerHeight() - getTabButtonPanelHeight());
		}
	}

	/** The buttons along the top of the inner area, aligned by tabButtonAllignment; the panes below them. */
	protected void placeChildren() {
		int stripHeight = getTabButtonPanelHeight();
		int allign = tabButtonAllignment == 0 ? 0 : tabButtonAllignment == 1 ? innerWidth() - stripWidth() : (innerWidth() - stripWidth()) / 2;
		int x = inLeft() + allign;
		for (Control pane : children) {
			TabButton button = ((TabPane) pane).getTabButton();
			button.stripX = x;
			button.stripY = inTop();
			button.stripWidth = buttonWidth(button);
			button.stripHeight = stripHeight;
			x += button.stripWidth + padding;
			pane.setX(inLeft());
			pane.setY(inTop() + stripHeight);
		}
	}

	/** The strip and the selected pane's content, plus the in-bounds. */
	public int getPreferredWidth() {
		TabPane pane = getSelectedTabPane();
		return Math.max(stripWidth(), pane == null ? 0 : pane.getPreferredWidth()) + inLeft() + inRight();
	}

	public int getPreferredHeight() {
		TabPane pane = getSelectedTabPane();
		return getTabButtonPanelHeight() + (pane == null ? 0 : pane.getPreferredHeight()) + inTop() + inBottom();
	}

	private int stripWidth() {
		int w = 0;
		for (Control pane : children) {
			w += buttonWidth(((TabPane) pane).getTabButton()) + (w > 0 ? padding : 0);
		}
		return w;
	}

	/** sizeType 0: text and icon (side by side, or stacked when the icon is on top/bottom) plus extra; 1: width (ported). */
	private static int buttonWidth(TabButton b) {
		if (b.sizeType == 1) {
			return b.portWidth ? b.width * Settings.SCREEN_WIDTH / Settings.MASTER_SCREEN_WIDTH : b.width;
		}
		int tw = textWidth(b.font, b.text);
		int iw = b.icon != null ? b.icon.getWidth(null) : 0;
		int pad = b.icon != null && b.text != null ? b.iconPadding : 0;
		return (b.iconAllignment < 2 ? tw + pad + iw : Math.max(tw, iw)) + b.extraWidth;
	}

	private static int buttonHeight(TabButton b) {
		if (b.sizeType == 1) {
			return b.portHeight ? b.height * Settings.SCREEN_HEIGHT / Settings.MASTER_SCREEN_HEIGHT : b.height;
		}
		int th = b.text != null ? textHeight(b.font) : 0;
		int ih = b.icon != null ? b.icon.getHeight(null) : 0;
		int pad = b.icon != null && b.text != null ? b.iconPadding : 0;
		return (b.iconAllignment < 2 ? Math.max(th, ih) : th + pad + ih) + b.extraHeight;
	}

	/** A click on a tab button selects its tab. */
	protected void clicked(int x, int y) {
		for (int i = 0; i < children.size(); i++) {
			TabButton b = ((TabPane) children.get(i)).getTabButton();
			if (x >= b.stripX && y >= b.stripY && x < b.stripX + b.stripWidth && y < b.stripY + b.stripHeight) {
				setSelectedIndex(i);
			}
		}
	}

	/** The tab buttons in the strip, then the selected tab's pane. */
	public void paint(Graphics g) {
		for (int i = 0; i < children.size(); i++) {
			paintTabButton(g, ((TabPane) children.get(i)).getTabButton(), i == selectedIndex, children.get(i).isSelected());
		}
		Control body = getSelectedTabPane();
		if (body != null) {
			body.paintUI(g);
		}
	}

	/** A button with the selection variants when its tab is the current one, highlight ones when its pane has focus. */
	private static Image or(Image variant, Image normal) {
		return variant != null ? variant : normal;
	}

	private static int or(int variant, int normal) {
		return variant != -1 ? variant : normal;
	}

	private void paintTabButton(Graphics g, TabButton b, boolean current, boolean focused) {
		Graphics t = g.create(b.stripX, b.stripY, b.stripWidth, b.stripHeight);
		int w = b.stripWidth;
		int h = b.stripHeight;
		// a variant that is not set (-1 or no image) falls back to the normal one
		Image bgImage = or(focused ? b.getHighlightBgImage() : current ? b.getSelectionBgImage() : null, b.getBgImage());
		int bgColor = or(focused ? b.getHighlightBgColor() : current ? b.getSelectionBgColor() : -1, b.getBgColor());
		int borderColor = or(focused ? b.getHighlightBorderColor() : current ? b.getSelectionBorderColor() : -1, b.getBorderColor());
		Image borderImage = focused ? b.getHighlightBorderImage() : current ? b.getSelectionBorderImage() : null;
		Image icon = or(focused ? b.getHighlightIcon() : current ? b.getSelectionIcon() : null, b.getIcon());
		if (bgImage != null) {
			t.drawImage(bgImage, 0, 0, w, h, null);
		} else if (bgColor != -1) {
			t.setColor(new Color(bgColor));
			shape(t, true, b.getBgType(), 0, w, h);
		}
		if (borderColor != -1) {
			t.setColor(new Color(borderColor));
			shape(t, false, b.getBgType(), 0, w - 1, h - 1);
		}
		if (borderImage != null) {
			t.drawImage(borderImage, 0, 0, w, h, null);
		}
		int iw = icon != null ? icon.getWidth(null) : 0;
		int ih = icon != null ? icon.getHeight(null) : 0;
		int tw = textWidth(b.getFont(), b.getText());
		int th = b.getText() != null ? textHeight(b.getFont()) : 0;
		int pad = icon != null && b.getText() != null ? b.getIconPadding() : 0;
		boolean across = b.getIconAllignment() < 2;
		boolean iconFirst = b.getIconAllignment() % 2 == 0;
		int bx = (w - (across ? iw + pad + tw : Math.max(iw, tw))) / 2;
		int by = (h - (across ? Math.max(ih, th) : ih + pad + th)) / 2;
		int ix = across ? (iconFirst ? bx : bx + tw + pad) : (w - iw) / 2;
		int iy = across ? (h - ih) / 2 : (iconFirst ? by : by + th + pad);
		int tx = across ? (iconFirst ? bx + iw + pad : bx) : (w - tw) / 2;
		int ty = across ? (h - th) / 2 : (iconFirst ? by + ih + pad : by);
		if (icon != null) {
			t.drawImage(icon, ix, iy, null);
		}
		if (b.getText() != null) {
			drawText(t, b.getFont(), b.getText(), tx, ty, -1);
		}
		t.dispose();
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public int getTabButtonAllignment() {
		return tabButtonAllignment;
	}

	public void setTabButtonAllignment(int tabButtonAllignment) {
		this.tabButtonAllignment = tabButtonAllignment;
	}

	public int getPadding() {
		return padding;
	}

	public void setPadding(int padding) {
		this.padding = padding;
	}

}
