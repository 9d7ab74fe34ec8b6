/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.util.ArrayList;
import com.garlevel.ui.model.CommanProperties;
import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.animation.*;
import com.garlevel.miniframework.controls.*;
import com.garlevel.miniframework.layout.*;

public abstract class Control {
	protected int x;
	protected int y;
	protected int width;
	protected int height;
	protected int rotation;
	protected int id;
	protected Container parent;
	protected Layout layout;
	protected RelativeLayout relativeLocation;
	protected SteadyAnimation steadyAnimation;
	protected StartAnimation startAnimation;
	protected EndAnimation endAnimation;
	protected int origionalX;
	protected int origionalY;
	protected int bgType;
	protected boolean selectable = true;
	protected boolean visible = true;
	protected int cornerPNGBgResId = -1;
	protected CornersPNGBox cornerPngBg;
	protected int borderColor = -1;
	protected int selectionBorderColor = -1;
	protected Image selectionBorderImage;
	protected int selectionBorderImageId = -1;
	protected int borderThickness = 1;
	protected int bgColor = -1;
	protected int selectionBgColor = -1;
	protected Image bgImage;
	protected int bgImageResourceId = -1;
	protected boolean stretchBg;
	protected Image selectionBgImage;
	protected int selectionBgImageResourceId = -1;
	protected boolean stretchSelBg;
	protected boolean adjustDimentionsFromBgImage;
	protected int additionalWidth;
	protected int additionalHeight;
	protected int sizeSettingX;
	protected int sizeSettingY;
	protected int sizeRelationX;
	protected int sizeRelationY;
	protected boolean portWidth;
	protected boolean portHeight;
	protected boolean clickable;
	protected boolean clipData;
	protected int widthWeight;
	protected int heightWeight;
	protected String userData;
	protected int delayInSelection;
	protected boolean endAnimOnSelf;
	protected int zoomPersentOnSelection;
	protected int selectionAdditionalX;
	protected int selectionAdditionalY;
	protected int leftChild = -1;
	protected int rightChild = -1;
	protected int downChild = -1;
	protected int upChild = -1;
	protected int leftInBound;
	protected int rightInBound;
	protected int topInBound;
	protected int bottomInBound;
	protected boolean portBounds;
	protected boolean skipParentWrapSizeCalc;
	protected int addShifPerFromSizeX;
	protected int addShifPerFromSizeY;

	/** Text drawn without a GFont uses this AWT font. */
	public static final Font DEFAULT_FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 14);
	private static FontMetrics defaultMetrics;

	/** Runtime state, not saved: selection in the preview and the animations' effect. */
	protected boolean selected;
	protected int animOffsetX;
	protected int animOffsetY;
	protected int animZoomPercent = 100;
	protected int animRotation;

	protected Control(int id) {
		this.id = id;
	}

	/** Width of text in the GFont, or in DEFAULT_FONT when the font is null. */
	public static int textWidth(GFont font, String text) {
		if (text == null) {
			return 0;
		}
		return font != null ? font.getStringWidth(text) : metrics().stringWidth(text);
	}

	public static int textHeight(GFont font) {
		return font != null ? font.getFontHeight() : metrics().getHeight();
	}

	private static FontMetrics metrics() {
		if (defaultMetrics == null) {
			Graphics g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).getGraphics();
			defaultMetrics = g.getFontMetrics(DEFAULT_FONT);
			g.dispose();
		}
		return defaultMetrics;
	}

	/** Computes sizes before showNotify places the controls (layout). */
	public void initShowNotify() {
		calcSize();
	}

	/** Places this control and its children (layout); the root sits at (0, 0). */
	public void showNotify() {
		if (parent == null) {
			x = 0;
			y = 0;
		}
	}

	/**
	 * The CUSTOM_SIZE width/height as set (width/height hold the laid-out size, which differs when
	 * ported), and the laid-out custom size, to see when width/height were set from outside.
	 */
	private int customWidth;
	private int customHeight;
	private int laidWidth = Integer.MIN_VALUE;
	private int laidHeight = Integer.MIN_VALUE;

	/** Sets width and height from the size settings. */
	protected void calcSize() {
		if (width != laidWidth) {
			customWidth = width;
		}
		if (height != laidHeight) {
			customHeight = height;
		}
		width = size(true, sizeSettingX, sizeRelationX, Layout.portX(customWidth, portWidth), additionalWidth);
		height = size(false, sizeSettingY, sizeRelationY, Layout.portY(customHeight, portHeight), additionalHeight);
		if (adjustDimentionsFromBgImage && bgImage != null) {
			width = bgImage.getWidth(null);
			height = bgImage.getHeight(null);
		}
		laidWidth = sizeSettingX == 2 ? width : Integer.MIN_VALUE;
		laidHeight = sizeSettingY == 2 ? height : Integer.MIN_VALUE;
	}

	private int size(boolean xAxis, int setting, int relation, int custom, int additional) {
		switch (setting) {
		case 1:
			if (parent == null) {
				return xAxis ? Settings.SCREEN_WIDTH : Settings.SCREEN_HEIGHT;
			}
			return xAxis ? parent.innerWidth() : parent.innerHeight();
		case 2:
			return custom;
		case 3:
			return maxChildSize(xAxis) + additional;
		case 4:
			Control other = findInMenu(relation);
			return other == null ? 0 : xAxis ? other.width : other.height;
		case 5:
			return (bgImage == null ? 0 : xAxis ? bgImage.getWidth(null) : bgImage.getHeight(null)) + additional;
		default:
			return (xAxis ? getPreferredWidth() : getPreferredHeight()) + additional;
		}
	}

	/** The control with that id anywhere in the tree this control belongs to, or null. */
	public Control findInMenu(int id) {
		Control root = this;
		while (root.parent != null) {
			root = root.parent;
		}
		return root instanceof Container ? Util.findControl((Container) root, id) : null;
	}

	/** The largest child's size on that axis (MAX_CHILDRENS_SIZE); none here. */
	protected int maxChildSize(boolean xAxis) {
		return 0;
	}

	/** Gives this control the size its parent's layout chose (weights, grid stretch, tab pane). */
	public void setLayoutSize(int w, int h) {
		if (width == laidWidth) {
			laidWidth = w;
		}
		if (height == laidHeight) {
			laidHeight = h;
		}
		width = w;
		height = h;
	}

	/** The in-bounds (inner margins), ported when portBounds. */
	protected int inLeft() {
		return Layout.portX(leftInBound, portBounds);
	}

	protected int inRight() {
		return Layout.portX(rightInBound, portBounds);
	}

	protected int inTop() {
		return Layout.portY(topInBound, portBounds);
	}

	protected int inBottom() {
		return Layout.portY(bottomInBound, portBounds);
	}

	protected int innerWidth() {
		return width - inLeft() - inRight();
	}

	protected int innerHeight() {
		return height - inTop() - inBottom();
	}

	/** Paints this control and its children; the root first advances the runtime one frame. */
	public void paintUI(Graphics g) {
		if (parent == null) {
			nextFrame();
		}
		if (!visible) {
			return;
		}
		Graphics2D g2 = (Graphics2D) g.create();
		g2.translate(x + animOffsetX + (selected ? selectionAdditionalX : 0), y + animOffsetY + (selected ? selectionAdditionalY : 0));
		g2.rotate(Math.toRadians(rotation + animRotation), width / 2.0, height / 2.0);
		double zoom = animZoomPercent * (selected ? 100 + zoomPersentOnSelection : 100) / 10000.0;
		if (zoom != 1) {
			g2.translate(width / 2.0, height / 2.0);
			g2.scale(zoom, zoom);
			g2.translate(-width / 2.0, -height / 2.0);
		}
		if (clipData) {
			g2.clipRect(0, 0, width, height);
		}
		boolean selImage = selected && selectionBgImage != null;
		Image image = selImage ? selectionBgImage : bgImage;
		int color = selected && selectionBgColor != -1 ? selectionBgColor : bgColor;
		if (cornerPngBg != null) {
			cornerPngBg.paint(g2, width, height);
		} else if (image != null) {
			if (selImage ? stretchSelBg : stretchBg) {
				g2.drawImage(image, 0, 0, width, height, null);
			} else {
				g2.drawImage(image, 0, 0, null);
			}
		} else if (color != -1) {
			g2.setColor(new Color(color));
			shape(g2, true, bgType, 0, width, height);
		}
		color = selected && selectionBorderColor != -1 ? selectionBorderColor : borderColor;
		if (color != -1) {
			g2.setColor(new Color(color));
			for (int i = 0; i < borderThickness; i++) {
				shape(g2, false, bgType, i, width - 1 - 2 * i, height - 1 - 2 * i);
			}
		}
		if (selected && selectionBorderImage != null) {
			g2.drawImage(selectionBorderImage, 0, 0, width, height, null);
		}
		paint(g2);
		g2.dispose();
	}

	/** Arc size of the round rect shape (bgType 1). */
	protected static final int ROUND_ARC = 16;

	/** Fills or outlines a rect, or a round rect when bgType is 1, at (at, at). */
	protected static void shape(Graphics g, boolean fill, int bgType, int at, int w, int h) {
		if (bgType == 1 && fill) {
			g.fillRoundRect(at, at, w, h, ROUND_ARC, ROUND_ARC);
		} else if (bgType == 1) {
			g.drawRoundRect(at, at, w, h, ROUND_ARC, ROUND_ARC);
		} else if (fill) {
			g.fillRect(at, at, w, h);
		} else {
			g.drawRect(at, at, w, h);
		}
	}

	/** Offset that places size inside space by allign (0 left/top, 1 centre, 2 right/bottom). */
	protected static int allign(int allign, int space, int size) {
		return allign == 0 ? 0 : allign == 1 ? (space - size) / 2 : space - size;
	}

	/** Draws text with its top-left at (x, y) in the GFont, else in DEFAULT_FONT and color (-1 black). */
	protected static void drawText(Graphics g, GFont font, String text, int x, int y, int color) {
		if (font != null) {
			font.drawString(g, text, x, y);
		} else {
			g.setFont(DEFAULT_FONT);
			g.setColor(new Color(color == -1 ? 0 : color));
			g.drawString(text, x, y + metrics().getAscent());
		}
	}

	/** Advances animations and pending events by one frame (preview runtime). */
	protected void nextFrame() {
		ArrayList<Control> all = new ArrayList<Control>();
		collect(this, all, false);
		if (Settings.enableAnimations) {
			for (Control c : all) {
				c.animOffsetX = 0;
				c.animOffsetY = 0;
				c.animZoomPercent = 100;
				c.animRotation = 0;
				for (Animation a : new Animation[] { c.startAnimation, c.steadyAnimation, c.endAnimation }) {
					if (a != null) {
						a.nextFrame(c);
						c.animOffsetX += a.getOffsetX();
						c.animOffsetY += a.getOffsetY();
						c.animZoomPercent = c.animZoomPercent * a.getZoomPercent() / 100;
						c.animRotation += a.getRotation();
					}
				}
			}
		}
		EventQueue.getInstance().nextFrame();
	}

	/**
	 * Adds c and the controls under it to out, parents first. With shownOnly, hidden controls and
	 * the panes of a TabControl's other tabs are left out.
	 */
	static void collect(Control c, ArrayList<Control> out, boolean shownOnly) {
		if (shownOnly && !c.visible) {
			return;
		}
		out.add(c);
		if (c instanceof Container) {
			Container container = (Container) c;
			for (int i = 0; i < container.getSize(); i++) {
				if (!shownOnly || !(container instanceof TabControl) || container.getChild(i) == ((TabControl) container).getSelectedTabPane()) {
					collect(container.getChild(i), out, shownOnly);
				}
			}
		}
	}

	/** A click at (x, y) inside this control, or (-1, -1) from the fire key (preview runtime). */
	protected void clicked(int x, int y) {
	}

	/** The name the editor's navigator and the preview show. */
	@Override
	public String toString() {
		return getClass().getSimpleName() + " (" + id + ")";
	}

	public boolean isSelected() {
		return selected;
	}

	/**
	 * Copies this control's common properties into properties. The animations are left out: pasted, one
	 * instance would be shared (and edited) by several controls.
	 */
	public void copyFromControl(CommanProperties properties) {
		properties.width = width;
		properties.height = height;
		properties.x = x;
		properties.y = y;
		properties.visible = visible;
		properties.selected = selected;
		properties.selectable = selectable;
		properties.bgType = bgType;
		properties.addShiftX = addShifPerFromSizeX;
		properties.addShiftY = addShifPerFromSizeY;
		properties.borderThickness = borderThickness;
		properties.rotation = rotation;
		properties.sizeSettingX = sizeSettingX;
		properties.sizeSettingY = sizeSettingY;
		properties.sizeRelationX = sizeRelationX;
		properties.sizeRelationY = sizeRelationY;
		properties.skipSize = skipParentWrapSizeCalc;
		properties.additionalWidth = additionalWidth;
		properties.additionalHeight = additionalHeight;
		properties.portWidth = portWidth;
		properties.portHeight = portHeight;
		properties.stretchBg = stretchBg;
		properties.stretchSelBg = stretchSelBg;
		properties.clickable = clickable;
		properties.clipData = clipData;
		properties.origionalX = origionalX;
		properties.origionalY = origionalY;
		properties.widthWeight = widthWeight;
		properties.heightWeight = heightWeight;
		properties.adjustDimentionsFromBgImage = adjustDimentionsFromBgImage;
		properties.endAnimOnSelf = endAnimOnSelf;
		properties.selectionAdditionalX = selectionAdditionalX;
		properties.selectionAdditionalY = selectionAdditionalY;
		properties.zoomPersentOnSelection = zoomPersentOnSelection;
		properties.delayInSelection = delayInSelection;
		properties.userData = userData;
		properties.bgImageResourceId = bgImageResourceId;
		properties.selectionBgImageResourceId = selectionBgImageResourceId;
		properties.selectionBorderImageId = selectionBorderImageId;
		properties.leftChild = leftChild;
		properties.rightChild = rightChild;
		properties.downChild = downChild;
		properties.upChild = upChild;
		properties.leftInBound = leftInBound;
		properties.rightInBound = rightInBound;
		properties.topInBound = topInBound;
		properties.bottomInBound = bottomInBound;
		properties.portBounds = portBounds;
		properties.cornerPNGBgResId = cornerPNGBgResId;
		properties.cornerPngBg = cornerPngBg;
		properties.selectionBorderColor = selectionBorderColor;
		properties.borderColor = borderColor;
		properties.bgColor = bgColor;
		properties.selectionBgColor = selectionBgColor;
	}

	/**
	 * Sets the copied common properties on this control; images come from ResourceManager by their ids
	 * (the editor fills it before copying).
	 */
	public void copyToControl(CommanProperties properties) {
		width = properties.width;
		height = properties.height;
		x = properties.x;
		y = properties.y;
		visible = properties.visible;
		selected = properties.selected;
		selectable = properties.selectable;
		bgType = properties.bgType;
		addShifPerFromSizeX = properties.addShiftX;
		addShifPerFromSizeY = properties.addShiftY;
		borderThickness = properties.borderThickness;
		rotation = properties.rotation;
		sizeSettingX = properties.sizeSettingX;
		sizeSettingY = properties.sizeSettingY;
		sizeRelationX = properties.sizeRelationX;
		sizeRelationY = properties.sizeRelationY;
		skipParentWrapSizeCalc = properties.skipSize;
		additionalWidth = properties.additionalWidth;
		additionalHeight = properties.additionalHeight;
		portWidth = properties.portWidth;
		portHeight = properties.portHeight;
		stretchBg = properties.stretchBg;
		stretchSelBg = properties.stretchSelBg;
		clickable = properties.clickable;
		clipData = properties.clipData;
		origionalX = properties.origionalX;
		origionalY = properties.origionalY;
		widthWeight = properties.widthWeight;
		heightWeight = properties.heightWeight;
		adjustDimentionsFromBgImage = properties.adjustDimentionsFromBgImage;
		endAnimOnSelf = properties.endAnimOnSelf;
		selectionAdditionalX = properties.selectionAdditionalX;
		selectionAdditionalY = properties.selectionAdditionalY;
		zoomPersentOnSelection = properties.zoomPersentOnSelection;
		delayInSelection = properties.delayInSelection;
		userData = properties.userData;
		bgImageResourceId = properties.bgImageResourceId;
		selectionBgImageResourceId = properties.selectionBgImageResourceId;
		selectionBorderImageId = properties.selectionBorderImageId;
		leftChild = properties.leftChild;
		rightChild = properties.rightChild;
		downChild = properties.downChild;
		upChild = properties.upChild;
		leftInBound = properties.leftInBound;
		rightInBound = properties.rightInBound;
		topInBound = properties.topInBound;
		bottomInBound = properties.bottomInBound;
		portBounds = properties.portBounds;
		cornerPNGBgResId = properties.cornerPNGBgResId;
		cornerPngBg = properties.cornerPngBg;
		selectionBorderColor = properties.selectionBorderColor;
		borderColor = properties.borderColor;
		bgColor = properties.bgColor;
		selectionBgColor = properties.selectionBgColor;
		bgImage = ResourceManager.getInstance().getImageResource(bgImageResourceId);
		selectionBgImage = ResourceManager.getInstance().getImageResource(selectionBgImageResourceId);
		selectionBorderImage = ResourceManager.getInstance().getImageResource(selectionBorderImageId);
	}

	public void paint(Graphics g) {
	}

	public int getPreferredWidth() {
		return 0;
	}

	public int getPreferredHeight() {
		return 0;
	}

	public int getClassCode() {
		return 0;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getRotation() {
		return rotation;
	}

	public void setRotation(int rotation) {
		this.rotation = rotation;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Container getParent() {
		return parent;
	}

	public Layout getLayout() {
		return layout;
	}

	public void setLayout(Layout layout) {
		this.layout = layout;
	}

	public RelativeLayout getRelativeLocation() {
		return relativeLocation;
	}

	public void setRelativeLocation(RelativeLayout relativeLocation) {
		this.relativeLocation = relativeLocation;
	}

	public SteadyAnimation getSteadyAnimation() {
		return steadyAnimation;
	}

	public void setSteadyAnimation(SteadyAnimation steadyAnimation) {
		this.steadyAnimation = steadyAnimation;
	}

	public StartAnimation getStartAnimation() {
		return startAnimation;
	}

	public void setStartAnimation(StartAnimation startAnimation) {
		this.startAnimation = startAnimation;
	}

	public EndAnimation getEndAnimation() {
		return endAnimation;
	}

	public void setEndAnimation(EndAnimation endAnimation) {
		this.endAnimation = endAnimation;
	}

	public int getOrigionalX() {
		return origionalX;
	}

	public void setOrigionalX(int origionalX) {
		this.origionalX = origionalX;
	}

	public int getOrigionalY() {
		return origionalY;
	}

	public void setOrigionalY(int origionalY) {
		this.origionalY = origionalY;
	}

	public int getBgType() {
		return bgType;
	}

	public void setBgType(int bgType) {
		this.bgType = bgType;
	}

	public boolean isSelectable() {
		return selectable;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public int getCornerPNGBgResId() {
		return cornerPNGBgResId;
	}

	public void setCornerPNGBgResId(int cornerPNGBgResId) {
		this.cornerPNGBgResId = cornerPNGBgResId;
	}

	public CornersPNGBox getCornerPngBg() {
		return cornerPngBg;
	}

	public void setCornerPngBg(CornersPNGBox cornerPngBg) {
		this.cornerPngBg = cornerPngBg;
	}

	public int getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
	}

	public int getSelectionBorderColor() {
		return selectionBorderColor;
	}

	public void setSelectionBorderColor(int selectionBorderColor) {
		this.selectionBorderColor = selectionBorderColor;
	}

	public Image getSelectionBorderImage() {
		return selectionBorderImage;
	}

	public void setSelectionBorderImage(Image selectionBorderImage) {
		this.selectionBorderImage = selectionBorderImage;
	}

	public int getSelectionBorderImageId() {
		return selectionBorderImageId;
	}

	public void setSelectionBorderImageId(int selectionBorderImageId) {
		this.selectionBorderImageId = selectionBorderImageId;
	}

	public int getBorderThickness() {
		return borderThickness;
	}

	public void setBorderThickness(int borderThickness) {
		this.borderThickness = borderThickness;
	}

	public int getBgColor() {
		return bgColor;
	}

	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}

	public int getSelectionBgColor() {
		return selectionBgColor;
	}

	public void setSelectionBgColor(int selectionBgColor) {
		this.selectionBgColor = selectionBgColor;
	}

	public Image getBgImage() {
		return bgImage;
	}

	public void setBgImage(Image bgImage) {
		this.bgImage = bgImage;
	}

	public int getBgImageResourceId() {
		return bgImageResourceId;
	}

	public void setBgImageResourceId(int bgImageResourceId) {
		this.bgImageResourceId = bgImageResourceId;
	}

	public boolean isStretchBg() {
		return stretchBg;
	}

	public void setStretchBg(boolean stretchBg) {
		this.stretchBg = stretchBg;
	}

	public Image getSelectionBgImage() {
		return selectionBgImage;
	}

	public void setSelectionBgImage(Image selectionBgImage) {
		this.selectionBgImage = selectionBgImage;
	}

	public int getSelectionBgImageResourceId() {
		return selectionBgImageResourceId;
	}

	public void setSelectionBgImageResourceId(int selectionBgImageResourceId) {
		this.selectionBgImageResourceId = selectionBgImageResourceId;
	}

	public boolean isStretchSelBg() {
		return stretchSelBg;
	}

	public void setStretchSelBg(boolean stretchSelBg) {
		this.stretchSelBg = stretchSelBg;
	}

	public boolean isAdjustDimentionsFromBgImage() {
		return adjustDimentionsFromBgImage;
	}

	public void setAdjustDimentionsFromBgImage(boolean adjustDimentionsFromBgImage) {
		this.adjustDimentionsFromBgImage = adjustDimentionsFromBgImage;
	}

	public int getAdditionalWidth() {
		return additionalWidth;
	}

	public void setAdditionalWidth(int additionalWidth) {
		this.additionalWidth = additionalWidth;
	}

	public int getAdditionalHeight() {
		return additionalHeight;
	}

	public void setAdditionalHeight(int additionalHeight) {
		this.additionalHeight = additionalHeight;
	}

	public int getSizeSettingX() {
		return sizeSettingX;
	}

	public void setSizeSettingX(int sizeSettingX) {
		this.sizeSettingX = sizeSettingX;
	}

	public int getSizeSettingY() {
		return sizeSettingY;
	}

	public void setSizeSettingY(int sizeSettingY) {
		this.sizeSettingY = sizeSettingY;
	}

	public int getSizeRelationX() {
		return sizeRelationX;
	}

	public void setSizeRelationX(int sizeRelationX) {
		this.sizeRelationX = sizeRelationX;
	}

	public int getSizeRelationY() {
		return sizeRelationY;
	}

	public void setSizeRelationY(int sizeRelationY) {
		this.sizeRelationY = sizeRelationY;
	}

	public boolean isPortWidth() {
		return portWidth;
	}

	public void setPortWidth(boolean portWidth) {
		this.portWidth = portWidth;
	}

	public boolean isPortHeight() {
		return portHeight;
	}

	public void setPortHeight(boolean portHeight) {
		this.portHeight = portHeight;
	}

	public boolean isClickable() {
		return clickable;
	}

	public void setClickable(boolean clickable) {
		this.clickable = clickable;
	}

	public boolean isClipData() {
		return clipData;
	}

	public void setClipData(boolean clipData) {
		this.clipData = clipData;
	}

	public int getWidthWeight() {
		return widthWeight;
	}

	public void setWidthWeight(int widthWeight) {
		this.widthWeight = widthWeight;
	}

	public int getHeightWeight() {
		return heightWeight;
	}

	public void setHeightWeight(int heightWeight) {
		this.heightWeight = heightWeight;
	}

	public String getUserData() {
		return userData;
	}

	public void setUserData(String userData) {
		this.userData = userData;
	}

	public int getDelayInSelection() {
		return delayInSelection;
	}

	public void setDelayInSelection(int delayInSelection) {
		this.delayInSelection = delayInSelection;
	}

	public boolean isEndAnimOnSelf() {
		return endAnimOnSelf;
	}

	public void setEndAnimOnSelf(boolean endAnimOnSelf) {
		this.endAnimOnSelf = endAnimOnSelf;
	}

	public int getZoomPersentOnSelection() {
		return zoomPersentOnSelection;
	}

	public void setZoomPersentOnSelection(int zoomPersentOnSelection) {
		this.zoomPersentOnSelection = zoomPersentOnSelection;
	}

	public int getSelectionAdditionalX() {
		return selectionAdditionalX;
	}

	public void setSelectionAdditionalX(int selectionAdditionalX) {
		this.selectionAdditionalX = selectionAdditionalX;
	}

	public int getSelectionAdditionalY() {
		return selectionAdditionalY;
	}

	public void setSelectionAdditionalY(int selectionAdditionalY) {
		this.selectionAdditionalY = selectionAdditionalY;
	}

	public int getLeftChild() {
		return leftChild;
	}

	public void setLeftChild(int leftChild) {
		this.leftChild = leftChild;
	}

	public int getRightChild() {
		return rightChild;
	}

	public void setRightChild(int rightChild) {
		this.rightChild = rightChild;
	}

	public int getDownChild() {
		return downChild;
	}

	public void setDownChild(int downChild) {
		this.downChild = downChild;
	}

	public int getUpChild() {
		return upChild;
	}

	public void setUpChild(int upChild) {
		this.upChild = upChild;
	}

	public int getLeftInBound() {
		return leftInBound;
	}

	public void setLeftInBound(int leftInBound) {
		this.leftInBound = leftInBound;
	}

	public int getRightInBound() {
		return rightInBound;
	}

	public void setRightInBound(int rightInBound) {
		this.rightInBound = rightInBound;
	}

	public int getTopInBound() {
		return topInBound;
	}

	public void setTopInBound(int topInBound) {
		this.topInBound = topInBound;
	}

	public int getBottomInBound() {
		return bottomInBound;
	}

	public void setBottomInBound(int bottomInBound) {
		this.bottomInBound = bottomInBound;
	}

	public boolean isPortBounds() {
		return portBounds;
	}

	public void setPortBounds(boolean portBounds) {
		this.portBounds = portBounds;
	}

	public boolean isSkipParentWrapSizeCalc() {
		return skipParentWrapSizeCalc;
	}

	public void setSkipParentWrapSizeCalc(boolean skipParentWrapSizeCalc) {
		this.skipParentWrapSizeCalc = skipParentWrapSizeCalc;
	}

	public int getAddShifPerFromSizeX() {
		return addShifPerFromSizeX;
	}

	public void setAddShifPerFromSizeX(int addShifPerFromSizeX) {
		this.addShifPerFromSizeX = addShifPerFromSizeX;
	}

	public int getAddShifPerFromSizeY() {
		return addShifPerFromSizeY;
	}

	public void setAddShifPerFromSizeY(int addShifPerFromSizeY) {
		this.addShifPerFromSizeY = addShifPerFromSizeY;
	}

}
