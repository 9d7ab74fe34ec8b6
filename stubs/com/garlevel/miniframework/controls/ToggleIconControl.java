/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework.controls;

import java.awt.Graphics;
import java.awt.Image;
import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.*;

public class ToggleIconControl extends Control {
	protected Image image;
	protected int imageResourceId = -1;
	protected Image selectionImage;
	protected int selectionImageResourceId = -1;
	protected Image disabledImage;
	protected int disabledImageResourceId = -1;
	protected String text;
	protected String selectionText;
	protected String disabledText;
	protected GFont font;
	protected int fontResourceId = -1;
	protected GFont disabledFont;
	protected int disabledFontResourceId = -1;
	protected int pallet;
	protected int selectedPallet;
	protected int disabledPallet;
	protected boolean disabled;
	protected boolean toggleSelected;

	public ToggleIconControl(int id) {
		super(id);
	}

	/** The larger of the image and the text. */
	public int getPreferredWidth() {
		return Math.max(image == null ? 0 : image.getWidth(null), textWidth(font, text));
	}

	public int getPreferredHeight() {
		return Math.max(image == null ? 0 : image.getHeight(null), text == null ? 0 : textHeight(font));
	}

	/** A click flips the toggle, unless disabled. */
	protected void clicked(int x, int y) {
		if (!disabled) {
			toggleSelected = !toggleSelected;
		}
	}

	/** The image and text of the state (disabled, toggled or normal), both centred. */
	public void paint(Graphics g) {
		Image img = disabled ? disabledImage : toggleSelected ? selectionImage : image;
		String txt = disabled ? disabledText : toggleSelected ? selectionText : text;
		GFont f = disabled ? disabledFont : font;
		if (img != null) {
			g.drawImage(img, (width - img.getWidth(null)) / 2, (height - img.getHeight(null)) / 2, null);
		}
		if (txt != null) {
			drawText(g, f, txt, (width - textWidth(f, txt)) / 2, (height - textHeight(f)) / 2, -1);
		}
	}

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
	}

	public int getImageResourceId() {
		return imageResourceId;
	}

	public void setImageResourceId(int imageResourceId) {
		this.imageResourceId = imageResourceId;
	}

	public Image getSelectionImage() {
		return selectionImage;
	}

	public void setSelectionImage(Image selectionImage) {
		this.selectionImage = selectionImage;
	}

	public int getSelectionImageResourceId() {
		return selectionImageResourceId;
	}

	public void setSelectionImageResourceId(int selectionImageResourceId) {
		this.selectionImageResourceId = selectionImageResourceId;
	}

	public Image getDisabledImage() {
		return disabledImage;
	}

	public void setDisabledImage(Image disabledImage) {
		this.disabledImage = disabledImage;
	}

	public int getDisabledImageResourceId() {
		return disabledImageResourceId;
	}

	public void setDisabledImageResourceId(int disabledImageResourceId) {
		this.disabledImageResourceId = disabledImageResourceId;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getSelectionText() {
		return selectionText;
	}

	public void setSelectionText(String selectionText) {
		this.selectionText = selectionText;
	}

	public String getDisabledText() {
		return disabledText;
	}

	public void setDisabledText(String disabledText) {
		this.disabledText = disabledText;
	}

	public GFont getFont() {
		return font;
	}

	public void setFont(GFont font) {
		this.font = font;
	}

	public int getFontResourceId() {
		return fontResourceId;
	}

	public void setFontResourceId(int fontResourceId) {
		this.fontResourceId = fontResourceId;
	}

	public GFont getDisabledFont() {
		return disabledFont;
	}

	public void setDisabledFont(GFont disabledFont) {
		this.disabledFont = disabledFont;
	}

	public int getDisabledFontResourceId() {
		return disabledFontResourceId;
	}

	public void setDisabledFontResourceId(int disabledFontResourceId) {
		this.disabledFontResourceId = disabledFontResourceId;
	}

	public int getPallet() {
		return pallet;
	}

	public void setPallet(int pallet) {
		this.pallet = pallet;
	}

	public int getSelectedPallet() {
		return selectedPallet;
	}

	public void setSelectedPallet(int selectedPallet) {
		this.selectedPallet = selectedPallet;
	}

	public int getDisabledPallet() {
		return disabledPallet;
	}

	public void setDisabledPallet(int disabledPallet) {
		this.disabledPallet = disabledPallet;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public boolean isToggleSelected() {
		return toggleSelected;
	}

	public void setToggleSelected(boolean toggleSelected) {
		this.toggleSelected = toggleSelected;
	}

}
