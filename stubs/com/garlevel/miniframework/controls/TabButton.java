/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework.controls;

import java.awt.Image;
import com.garlevel.gtantra.GFont;

public class TabButton {
	/** Bounds of the button inside its TabControl, set by the layout. */
	protected int stripX;
	protected int stripY;
	protected int stripWidth;
	protected int stripHeight;
	protected String text;
	protected GFont font;
	protected int fontId = -1;
	protected int pallet;
	protected int selectionPallet;
	protected int highlightPallet;
	protected int borderColor = -1;
	protected int selectionBorderColor = -1;
	protected int bgColor = -1;
	protected int selectionBgColor = -1;
	protected int highlightBorderColor = -1;
	protected int highlightBgColor = -1;
	protected Image bgImage;
	protected int bgImageId = -1;
	protected Image selectionBgImage;
	protected int selectionBgImageId = -1;
	protected Image highlightBgImage;
	protected int highlightBgImageId = -1;
	protected Image selectionBorderImage;
	protected int selectionBorderImageId = -1;
	protected Image highlightBorderImage;
	protected int highlightBorderImageId = -1;
	protected Image icon;
	protected int iconId = -1;
	protected Image selectionIcon;
	protected int selectionIconId = -1;
	protected Image highlightIcon;
	protected int highlightIconId = -1;
	protected int iconAllignment;
	protected int iconPadding;
	protected int bgType;
	protected int sizeType;
	protected int extraWidth;
	protected int extraHeight;
	protected int width;
	protected int height;
	protected boolean portWidth;
	protected boolean portHeight;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public GFont getFont() {
		return font;
	}

	public void setFont(GFont font) {
		this.font = font;
	}

	public int getFontId() {
		return fontId;
	}

	public void setFontId(int fontId) {
		this.fontId = fontId;
	}

	public int getPallet() {
		return pallet;
	}

	public void setPallet(int pallet) {
		this.pallet = pallet;
	}

	public int getSelectionPallet() {
		return selectionPallet;
	}

	public void setSelectionPallet(int selectionPallet) {
		this.selectionPallet = selectionPallet;
	}

	public int getHighlightPallet() {
		return highlightPallet;
	}

	public void setHighlightPallet(int highlightPallet) {
		this.highlightPallet = highlightPallet;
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

	public int getHighlightBorderColor() {
		return highlightBorderColor;
	}

	public void setHighlightBorderColor(int highlightBorderColor) {
		this.highlightBorderColor = highlightBorderColor;
	}

	public int getHighlightBgColor() {
		return highlightBgColor;
	}

	public void setHighlightBgColor(int highlightBgColor) {
		this.highlightBgColor = highlightBgColor;
	}

	public Image getBgImage() {
		return bgImage;
	}

	public void setBgImage(Image bgImage) {
		this.bgImage = bgImage;
	}

	public int getBgImageId() {
		return bgImageId;
	}

	public void setBgImageId(int bgImageId) {
		this.bgImageId = bgImageId;
	}

	public Image getSelectionBgImage() {
		return selectionBgImage;
	}

	public void setSelectionBgImage(Image selectionBgImage) {
		this.selectionBgImage = selectionBgImage;
	}

	public int getSelectionBgImageId() {
		return selectionBgImageId;
	}

	public void setSelectionBgImageId(int selectionBgImageId) {
		this.selectionBgImageId = selectionBgImageId;
	}

	public Image getHighlightBgImage() {
		return highlightBgImage;
	}

	public void setHighlightBgImage(Image highlightBgImage) {
		this.highlightBgImage = highlightBgImage;
	}

	public int getHighlightBgImageId() {
		return highlightBgImageId;
	}

	public void setHighlightBgImageId(int highlightBgImageId) {
		this.highlightBgImageId = highlightBgImageId;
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

	public Image getHighlightBorderImage() {
		return highlightBorderImage;
	}

	public void setHighlightBorderImage(Image highlightBorderImage) {
		this.highlightBorderImage = highlightBorderImage;
	}

	public int getHighlightBorderImageId() {
		return highlightBorderImageId;
	}

	public void setHighlightBorderImageId(int highlightBorderImageId) {
		this.highlightBorderImageId = highlightBorderImageId;
	}

	public Image getIcon() {
		return icon;
	}

	public void setIcon(Image icon) {
		this.icon = icon;
	}

	public int getIconId() {
		return iconId;
	}

	public void setIconId(int iconId) {
		this.iconId = iconId;
	}

	public Image getSelectionIcon() {
		return selectionIcon;
	}

	public void setSelectionIcon(Image selectionIcon) {
		this.selectionIcon = selectionIcon;
	}

	public int getSelectionIconId() {
		return selectionIconId;
	}

	public void setSelectionIconId(int selectionIconId) {
		this.selectionIconId = selectionIconId;
	}

	public Image getHighlightIcon() {
		return highlightIcon;
	}

	public void setHighlightIcon(Image highlightIcon) {
		this.highlightIcon = highlightIcon;
	}

	public int getHighlightIconId() {
		return highlightIconId;
	}

	public void setHighlightIconId(int highlightIconId) {
		this.highlightIconId = highlightIconId;
	}

	public int getIconAllignment() {
		return iconAllignment;
	}

	public void setIconAllignment(int iconAllignment) {
		this.iconAllignment = iconAllignment;
	}

	public int getIconPadding() {
		return iconPadding;
	}

	public void setIconPadding(int iconPadding) {
		this.iconPadding = iconPadding;
	}

	public int getBgType() {
		return bgType;
	}

	public void setBgType(int bgType) {
		this.bgType = bgType;
	}

	public int getSizeType() {
		return sizeType;
	}

	public void setSizeType(int sizeType) {
		this.sizeType = sizeType;
	}

	public int getExtraWidth() {
		return extraWidth;
	}

	public void setExtraWidth(int extraWidth) {
		this.extraWidth = extraWidth;
	}

	public int getExtraHeight() {
		return extraHeight;
	}

	public void setExtraHeight(int extraHeight) {
		this.extraHeight = extraHeight;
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

}
