package com.garlevel.miniframework;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;
import java.awt.Graphics;
import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import com.garlevel.ui.model.CommanProperties;
import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.*;
import com.garlevel.miniframework.animation.*;
import com.garlevel.miniframework.controls.*;
import com.garlevel.miniframework.layout.*;

/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */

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
	}

	/** Places this control and its children (layout). */
	public void showNotify() {
	}

	/** Paints this control and its children; the root first advances the runtime one frame. */
	public void paintUI(Graphics g) {
		if (parent == null) {
			nextFrame();
		}
	}

	/** Advances animations and pending events by one frame (preview runtime). */
	protected void nextFrame() {
	}

	public boolean isSelected() {
		return selected;
	}

	public void copyFromControl(CommanProperties a) {
	}

	public void copyToControl(CommanProperties a) {
	}

	public void paint(Graphics a) {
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

	public void setParent(Container parent) {
		this.parent = parent;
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
