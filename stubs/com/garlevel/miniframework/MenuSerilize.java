package com.garlevel.miniframework;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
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

public class MenuSerilize {

	private static final int CONTAINER = 0;
	private static final int TEXT = 1;
	private static final int MULTILINE_TEXT = 2;
	private static final int IMAGE = 3;
	private static final int TOGGLE_ICON = 4;
	private static final int PROGRESS_BAR = 5;
	private static final int GRADUAL_UPDATE = 6;
	private static final int DUMMY = 7;
	private static final int TAB_CONTROL = 8;
	private static final int TAB_PANE = 9;
	private static final int CUSTOM = 10;

	private static MenuSerilize instance;

	/**
	 * Writes the subtree depth-first: class code (a CustomControl adds its class name), id, the
	 * Control properties, the type's own properties, then the child count and the children.
	 * Resources are written as their ids; runtime state is not written.
	 */
	public static void serialize(Control a, ByteArrayOutputStream b) {
		int code = classCode(a);
		Util.writeInt(b, code, 1);
		if (code == CUSTOM) {
			Util.writeString(b, a.getClass().getName());
		}
		writeInt(b, a.getId());
		writeControl(a, b);
		switch (code) {
		case TEXT:
			TextControl text = (TextControl) a;
			Util.writeString(b, text.getText());
			writeInt(b, text.getFontResourceId());
			writeInt(b, text.getSelectionFontResourceId());
			writeInt(b, text.getPallate());
			writeInt(b, text.getSelectionPallate());
			writeInt(b, text.getXAllign());
			writeInt(b, text.getYAllign());
			Util.writeColor(b, text.getTintColor());
			break;
		case MULTILINE_TEXT:
			MultilineTextControl multiline = (MultilineTextControl) a;
			Util.writeString(b, multiline.getText());
			writeInt(b, multiline.getFontResourceId());
			writeInt(b, multiline.getSelectionFontResourceId());
			writeInt(b, multiline.getPallate());
			writeInt(b, multiline.getSelectionPallate());
			writeInt(b, multiline.getXAllign());
			writeInt(b, multiline.getYAllign());
			break;
		case IMAGE:
			ImageControl image = (ImageControl) a;
			writeInt(b, image.getIconResourceId());
			writeInt(b, image.getXAllign());
			writeInt(b, image.getYAllign());
			break;
		case TOGGLE_ICON:
			ToggleIconControl toggle = (ToggleIconControl) a;
			writeInt(b, toggle.getImageResourceId());
			writeInt(b, toggle.getSelectionImageResourceId());
			writeInt(b, toggle.getDisabledImageResourceId());
			Util.writeString(b, toggle.getText());
			Util.writeString(b, toggle.getSelectionText());
			Util.writeString(b, toggle.getDisabledText());
			writeInt(b, toggle.getFontResourceId());
			writeInt(b, toggle.getDisabledFontResourceId());
			writeInt(b, toggle.getPallet());
			writeInt(b, toggle.getSelectedPallet());
			writeInt(b, toggle.getDisabledPallet());
			Util.writeBoolean(b, toggle.isDisabled());
			Util.writeBoolean(b, toggle.isToggleSelected());
			break;
		case PROGRESS_BAR:
			ProgressBar progress = (ProgressBar) a;
			writeInt(b, progress.getProgressBarType());
			Util.writeColor(b, progress.getProgressBarColor());
			writeInt(b, progress.getImageResourceId());
			writeInt(b, progress.getMaxProgress());
			writeInt(b, progress.getCurrentProgress());
			writeInt(b, progress.getInfiniteProgressBarWidthPercent());
			writeInt(b, progress.getUpdateSpeed());
			break;
		case GRADUAL_UPDATE:
			GradualUpdate gradual = (GradualUpdate) a;
			writeInt(b, gradual.getMaxUpgrade());
			writeInt(b, gradual.getCurrentUpgrade());
			writeInt(b, gradual.getLeftEmptyImageId());
			writeInt(b, gradual.getLeftFilledImageId());
			writeInt(b, gradual.getCenterEmptyImageId());
			writeInt(b, gradual.getCenterFilledImageId());
			break;
		case TAB_CONTROL:
			TabControl tab = (TabControl) a;
			writeInt(b, tab.getSelectedIndex());
			writeInt(b, tab.getTabButtonAllignment());
			writeInt(b, tab.getPadding());
			break;
		case CUSTOM:
			writeInt(b, ((CustomControl) a).getIdentifier());
			break;
		}
		if (a instanceof ScrollableContainer) {
			ScrollableContainer container = (ScrollableContainer) a;
			writeInt(b, container.getScrollBarVisabilityType());
			Util.writeColor(b, container.getScrollBarColor());
			writeInt(b, container.getWidthPersent());
			writeInt(b, container.getHideInterval());
			writeInt(b, container.getScrollType());
			writeInt(b, container.getStaticScrolledPos());
			writeInt(b, container.getDefaultSelection());
			Util.writeBoolean(b, container.isGroupSelect());
		}
		if (a instanceof TabPane) {
			writeTabButton(((TabPane) a).getTabButton(), b);
		}
		if (a instanceof Container) {
			Container container = (Container) a;
			writeInt(b, container.getSize());
			for (int i = 0; i < container.getSize(); i++) {
				serialize(container.getChild(i), b);
			}
		}
	}

	/**
	 * Reads a subtree written by serialize: the same classes with equal values and parents set.
	 * Image, font and corner-box ids are resolved through ResourceManager.
	 */
	public static Object deserialize(ByteArrayInputStream a, MenuSerilize b) throws Exception {
		int code = Util.readInt(a, 1);
		String className = code == CUSTOM ? Util.readString(a) : null;
		int id = readInt(a);
		Control control;
		switch (code) {
		case CONTAINER:
			control = new ScrollableContainer(id);
			break;
		case TEXT:
			control = new TextControl(id);
			break;
		case MULTILINE_TEXT:
			control = new MultilineTextControl(id);
			break;
		case IMAGE:
			control = new ImageControl(id);
			break;
		case TOGGLE_ICON:
			control = new ToggleIconControl(id);
			break;
		case PROGRESS_BAR:
			control = new ProgressBar(id);
			break;
		case GRADUAL_UPDATE:
			control = new GradualUpdate(id);
			break;
		case DUMMY:
			control = new DummyControl(id);
			break;
		case TAB_CONTROL:
			control = new TabControl(id);
			break;
		case TAB_PANE:
			control = new TabPane(id);
			break;
		case CUSTOM:
			control = (Control) Class.forName(className).getConstructor(int.class).newInstance(id);
			break;
		default:
			throw new IOException("Unknown control code " + code);
		}
		readControl(control, a);
		ResourceManager resources = ResourceManager.getInstance();
		switch (code) {
		case TEXT:
			TextControl text = (TextControl) control;
			text.setText(Util.readString(a));
			text.setFontResourceId(readInt(a));
			text.setFont(resources.getFontResource(text.getFontResourceId()));
			text.setSelectionFontResourceId(readInt(a));
			text.setSelectionFont(resources.getFontResource(text.getSelectionFontResourceId()));
			text.setPallate(readInt(a));
			text.setSelectionPallate(readInt(a));
			text.setXAllign(readInt(a));
			text.setYAllign(readInt(a));
			text.setTintColor(Util.readColor(a));
			break;
		case MULTILINE_TEXT:
			MultilineTextControl multiline = (MultilineTextControl) control;
			multiline.setText(Util.readString(a));
			multiline.setFontResourceId(readInt(a));
			multiline.setFont(resources.getFontResource(multiline.getFontResourceId()));
			multiline.setSelectionFontResourceId(readInt(a));
			multiline.setSelectionFont(resources.getFontResource(multiline.getSelectionFontResourceId()));
			multiline.setPallate(readInt(a));
			multiline.setSelectionPallate(readInt(a));
			multiline.setXAllign(readInt(a));
			multiline.setYAllign(readInt(a));
			break;
		case IMAGE:
			ImageControl image = (ImageControl) control;
			image.setIconResourceId(readInt(a));
			image.setIcon(resources.getImageResource(image.getIconResourceId()));
			image.setXAllign(readInt(a));
			image.setYAllign(readInt(a));
			break;
		case TOGGLE_ICON:
			ToggleIconControl toggle = (ToggleIconControl) control;
			toggle.setImageResourceId(readInt(a));
			toggle.setImage(resources.getImageResource(toggle.getImageResourceId()));
			toggle.setSelectionImageResourceId(readInt(a));
			toggle.setSelectionImage(resources.getImageResource(toggle.getSelectionImageResourceId()));
			toggle.setDisabledImageResourceId(readInt(a));
			toggle.setDisabledImage(resources.getImageResource(toggle.getDisabledImageResourceId()));
			toggle.setText(Util.readString(a));
			toggle.setSelectionText(Util.readString(a));
			toggle.setDisabledText(Util.readString(a));
			toggle.setFontResourceId(readInt(a));
			toggle.setFont(resources.getFontResource(toggle.getFontResourceId()));
			toggle.setDisabledFontResourceId(readInt(a));
			toggle.setDisabledFont(resources.getFontResource(toggle.getDisabledFontResourceId()));
			toggle.setPallet(readInt(a));
			toggle.setSelectedPallet(readInt(a));
			toggle.setDisabledPallet(readInt(a));
			toggle.setDisabled(Util.readBoolean(a));
			toggle.setToggleSelected(Util.readBoolean(a));
			break;
		case PROGRESS_BAR:
			ProgressBar progress = (ProgressBar) control;
			progress.setProgressBarType(readInt(a));
			progress.setProgressBarColor(Util.readColor(a));
			progress.setImageResourceId(readInt(a));
			progress.setProgressImage(resources.getImageResource(progress.getImageResourceId()));
			progress.setMaxProgress(readInt(a));
			progress.setCurrentProgress(readInt(a));
			progress.setInfiniteProgressBarWidthPercent(readInt(a));
			progress.setUpdateSpeed(readInt(a));
			break;
		case GRADUAL_UPDATE:
			GradualUpdate gradual = (GradualUpdate) control;
			gradual.setMaxUpgrade(readInt(a));
			gradual.setCurrentUpgrade(readInt(a));
			gradual.setLeftEmptyImageId(readInt(a));
			gradual.setLeftEmpty(resources.getImageResource(gradual.getLeftEmptyImageId()));
			gradual.setLeftFilledImageId(readInt(a));
			gradual.setLeftFilled(resources.getImageResource(gradual.getLeftFilledImageId()));
			gradual.setCenterEmptyImageId(readInt(a));
			gradual.setCenterEmpty(resources.getImageResource(gradual.getCenterEmptyImageId()));
			gradual.setCenterFilledImageId(readInt(a));
			gradual.setCenterFilled(resources.getImageResource(gradual.getCenterFilledImageId()));
			break;
		case TAB_CONTROL:
			TabControl tab = (TabControl) control;
			tab.setSelectedIndex(readInt(a));
			tab.setTabButtonAllignment(readInt(a));
			tab.setPadding(readInt(a));
			break;
		case CUSTOM:
			((CustomControl) control).setIdentifier(readInt(a));
			break;
		}
		if (control instanceof ScrollableContainer) {
			ScrollableContainer container = (ScrollableContainer) control;
			container.setScrollBarVisabilityType(readInt(a));
			container.setScrollBarColor(Util.readColor(a));
			container.setWidthPersent(readInt(a));
			container.setHideInterval(readInt(a));
			container.setScrollType(readInt(a));
			container.setStaticScrolledPos(readInt(a));
			container.setDefaultSelection(readInt(a));
			container.setGroupSelect(Util.readBoolean(a));
		}
		if (control instanceof TabPane) {
			((TabPane) control).setTabButton(readTabButton(a));
		}
		if (control instanceof Container) {
			Container container = (Container) control;
			int size = readInt(a);
			for (int i = 0; i < size; i++) {
				container.addChildren((Control) deserialize(a, b));
			}
		}
		return control;
	}

	public static MenuSerilize getInstance() {
		if (instance == null) {
			instance = new MenuSerilize();
		}
		return instance;
	}

	private static int classCode(Control a) {
		if (a instanceof TabPane) {
			return TAB_PANE;
		} else if (a instanceof ScrollableContainer) {
			return CONTAINER;
		} else if (a instanceof TextControl) {
			return TEXT;
		} else if (a instanceof MultilineTextControl) {
			return MULTILINE_TEXT;
		} else if (a instanceof ImageControl) {
			return IMAGE;
		} else if (a instanceof ToggleIconControl) {
			return TOGGLE_ICON;
		} else if (a instanceof ProgressBar) {
			return PROGRESS_BAR;
		} else if (a instanceof GradualUpdate) {
			return GRADUAL_UPDATE;
		} else if (a instanceof DummyControl) {
			return DUMMY;
		} else if (a instanceof TabControl) {
			return TAB_CONTROL;
		} else if (a instanceof CustomControl) {
			return CUSTOM;
		}
		throw new IllegalArgumentException("Can't serialize " + a.getClass().getName());
	}

	private static void writeInt(ByteArrayOutputStream b, int value) {
		Util.writeInt(b, value, 4);
	}

	private static int readInt(ByteArrayInputStream a) throws IOException {
		return Util.readInt(a, 4);
	}

	private static void writeControl(Control a, ByteArrayOutputStream b) {
		writeLayout(a.getLayout(), b);
		RelativeLayout location = a.getRelativeLocation();
		Util.writeBoolean(b, location != null);
		if (location != null) {
			writeInt(b, location.getRelativeControlX());
			writeInt(b, location.getRelativeControlY());
			writeInt(b, location.getRelativeRelationX());
			writeInt(b, location.getRelativeRelationY());
			writeInt(b, location.getAdditionalPaddingX());
			writeInt(b, location.getAdditionalPaddingY());
			Util.writeBoolean(b, location.isScalePaddingX());
			Util.writeBoolean(b, location.isScalePaddingY());
		}
		writeAnimations(a, b);
		writeInt(b, a.getOrigionalX());
		writeInt(b, a.getOrigionalY());
		writeInt(b, a.getWidth());
		writeInt(b, a.getHeight());
		writeInt(b, a.getRotation());
		writeInt(b, a.getBgType());
		Util.writeBoolean(b, a.isSelectable());
		Util.writeBoolean(b, a.isVisible());
		writeInt(b, a.getCornerPNGBgResId());
		Util.writeColor(b, a.getBorderColor());
		Util.writeColor(b, a.getSelectionBorderColor());
		writeInt(b, a.getSelectionBorderImageId());
		writeInt(b, a.getBorderThickness());
		Util.writeColor(b, a.getBgColor());
		Util.writeColor(b, a.getSelectionBgColor());
		writeInt(b, a.getBgImageResourceId());
		Util.writeBoolean(b, a.isStretchBg());
		writeInt(b, a.getSelectionBgImageResourceId());
		Util.writeBoolean(b, a.isStretchSelBg());
		Util.writeBoolean(b, a.isAdjustDimentionsFromBgImage());
		writeInt(b, a.getAdditionalWidth());
		writeInt(b, a.getAdditionalHeight());
		writeInt(b, a.getSizeSettingX());
		writeInt(b, a.getSizeSettingY());
		writeInt(b, a.getSizeRelationX());
		writeInt(b, a.getSizeRelationY());
		Util.writeBoolean(b, a.isPortWidth());
		Util.writeBoolean(b, a.isPortHeight());
		Util.writeBoolean(b, a.isClickable());
		Util.writeBoolean(b, a.isClipData());
		writeInt(b, a.getWidthWeight());
		writeInt(b, a.getHeightWeight());
		Util.writeString(b, a.getUserData());
		writeInt(b, a.getDelayInSelection());
		Util.writeBoolean(b, a.isEndAnimOnSelf());
		writeInt(b, a.getZoomPersentOnSelection());
		writeInt(b, a.getSelectionAdditionalX());
		writeInt(b, a.getSelectionAdditionalY());
		writeInt(b, a.getLeftChild());
		writeInt(b, a.getRightChild());
		writeInt(b, a.getDownChild());
		writeInt(b, a.getUpChild());
		writeInt(b, a.getLeftInBound());
		writeInt(b, a.getRightInBound());
		writeInt(b, a.getTopInBound());
		writeInt(b, a.getBottomInBound());
		Util.writeBoolean(b, a.isPortBounds());
		Util.writeBoolean(b, a.isSkipParentWrapSizeCalc());
		writeInt(b, a.getAddShifPerFromSizeX());
		writeInt(b, a.getAddShifPerFromSizeY());
	}

	private static void readControl(Control c, ByteArrayInputStream a) throws IOException {
		ResourceManager resources = ResourceManager.getInstance();
		c.setLayout(readLayout(a));
		if (Util.readBoolean(a)) {
			RelativeLayout location = new RelativeLayout();
			location.setRelativeControlX(readInt(a));
			location.setRelativeControlY(readInt(a));
			location.setRelativeRelationX(readInt(a));
			location.setRelativeRelationY(readInt(a));
			location.setAdditionalPaddingX(readInt(a));
			location.setAdditionalPaddingY(readInt(a));
			location.setScalePaddingX(Util.readBoolean(a));
			location.setScalePaddingY(Util.readBoolean(a));
			c.setRelativeLocation(location);
		}
		readAnimations(c, a);
		c.setOrigionalX(readInt(a));
		c.setOrigionalY(readInt(a));
		c.setWidth(readInt(a));
		c.setHeight(readInt(a));
		c.setRotation(readInt(a));
		c.setBgType(readInt(a));
		c.setSelectable(Util.readBoolean(a));
		c.setVisible(Util.readBoolean(a));
		c.setCornerPNGBgResId(readInt(a));
		c.setCornerPngBg(resources.getPNGBoxResource(c.getCornerPNGBgResId()));
		c.setBorderColor(Util.readColor(a));
		c.setSelectionBorderColor(Util.readColor(a));
		c.setSelectionBorderImageId(readInt(a));
		c.setSelectionBorderImage(resources.getImageResource(c.getSelectionBorderImageId()));
		c.setBorderThickness(readInt(a));
		c.setBgColor(Util.readColor(a));
		c.setSelectionBgColor(Util.readColor(a));
		c.setBgImageResourceId(readInt(a));
		c.setBgImage(resources.getImageResource(c.getBgImageResourceId()));
		c.setStretchBg(Util.readBoolean(a));
		c.setSelectionBgImageResourceId(readInt(a));
		c.setSelectionBgImage(resources.getImageResource(c.getSelectionBgImageResourceId()));
		c.setStretchSelBg(Util.readBoolean(a));
		c.setAdjustDimentionsFromBgImage(Util.readBoolean(a));
		c.setAdditionalWidth(readInt(a));
		c.setAdditionalHeight(readInt(a));
		c.setSizeSettingX(readInt(a));
		c.setSizeSettingY(readInt(a));
		c.setSizeRelationX(readInt(a));
		c.setSizeRelationY(readInt(a));
		c.setPortWidth(Util.readBoolean(a));
		c.setPortHeight(Util.readBoolean(a));
		c.setClickable(Util.readBoolean(a));
		c.setClipData(Util.readBoolean(a));
		c.setWidthWeight(readInt(a));
		c.setHeightWeight(readInt(a));
		c.setUserData(Util.readString(a));
		c.setDelayInSelection(readInt(a));
		c.setEndAnimOnSelf(Util.readBoolean(a));
		c.setZoomPersentOnSelection(readInt(a));
		c.setSelectionAdditionalX(readInt(a));
		c.setSelectionAdditionalY(readInt(a));
		c.setLeftChild(readInt(a));
		c.setRightChild(readInt(a));
		c.setDownChild(readInt(a));
		c.setUpChild(readInt(a));
		c.setLeftInBound(readInt(a));
		c.setRightInBound(readInt(a));
		c.setTopInBound(readInt(a));
		c.setBottomInBound(readInt(a));
		c.setPortBounds(Util.readBoolean(a));
		c.setSkipParentWrapSizeCalc(Util.readBoolean(a));
		c.setAddShifPerFromSizeX(readInt(a));
		c.setAddShifPerFromSizeY(readInt(a));
	}

	/** Layout code: 0 none, 1 PropotionLayout, 2 LinearLayout, 3 GridLayout, 4 GridArrangerLayout. */
	private static void writeLayout(Layout layout, ByteArrayOutputStream b) {
		if (layout instanceof PropotionLayout) {
			PropotionLayout propotion = (PropotionLayout) layout;
			Util.writeInt(b, 1, 1);
			Util.writeBoolean(b, propotion.isScaleX());
			Util.writeBoolean(b, propotion.isScaleY());
		} else if (layout instanceof LinearLayout) {
			LinearLayout linear = (LinearLayout) layout;
			Util.writeInt(b, 2, 1);
			writeInt(b, linear.getOriantation());
			writeInt(b, linear.getAllignmentX());
			writeInt(b, linear.getAllignmentY());
			writeInt(b, linear.getOffset());
			writeInt(b, linear.getPaddingType());
			writeInt(b, linear.getPadding());
			writeInt(b, linear.getOppositeAdditionalPadding());
			Util.writeBoolean(b, linear.isPortOppsiteAdditionalPadding());
			Util.writeBoolean(b, linear.isPortOffset());
			Util.writeBoolean(b, linear.isPortPadding());
		} else if (layout instanceof GridLayout) {
			GridLayout grid = (GridLayout) layout;
			Util.writeInt(b, 3, 1);
			writeInt(b, grid.getColumns());
			writeInt(b, grid.getRows());
			writeArray(grid.getMergeCells(), b);
			writeArray(grid.getCellStretchArry(), b);
			boolean[] nullCells = grid.getNullCellInfo();
			writeInt(b, nullCells == null ? -1 : nullCells.length);
			for (int i = 0; nullCells != null && i < nullCells.length; i++) {
				Util.writeBoolean(b, nullCells[i]);
			}
			writeArray(grid.getCellAlignInfo(), b);
		} else if (layout instanceof GridArrangerLayout) {
			GridArrangerLayout arranger = (GridArrangerLayout) layout;
			Util.writeInt(b, 4, 1);
			writeInt(b, arranger.getNumberOfColumns());
			writeInt(b, arranger.getHorizontalPadding());
			writeInt(b, arranger.getVerticalPadding());
			Util.writeBoolean(b, arranger.isPortHorizontalPadding());
			Util.writeBoolean(b, arranger.isPortVerticalPadding());
			writeInt(b, arranger.getAllignment());
		} else {
			Util.writeInt(b, 0, 1);
		}
	}

	private static Layout readLayout(ByteArrayInputStream a) throws IOException {
		switch (Util.readInt(a, 1)) {
		case 1:
			PropotionLayout propotion = new PropotionLayout();
			propotion.setScaleX(Util.readBoolean(a));
			propotion.setScaleY(Util.readBoolean(a));
			return propotion;
		case 2:
			LinearLayout linear = new LinearLayout();
			linear.setOriantation(readInt(a));
			linear.setAllignmentX(readInt(a));
			linear.setAllignmentY(readInt(a));
			linear.setOffset(readInt(a));
			linear.setPaddingType(readInt(a));
			linear.setPadding(readInt(a));
			linear.setOppositeAdditionalPadding(readInt(a));
			linear.setPortOppsiteAdditionalPadding(Util.readBoolean(a));
			linear.setPortOffset(Util.readBoolean(a));
			linear.setPortPadding(Util.readBoolean(a));
			return linear;
		case 3:
			GridLayout grid = new GridLayout();
			grid.initGrid(readInt(a), readInt(a));
			grid.mergeCells(readArray2(a));
			grid.setStretchCellInfo(readArray(a));
			int length = readInt(a);
			boolean[] nullCells = length < 0 ? null : new boolean[length];
			for (int i = 0; i < length; i++) {
				nullCells[i] = Util.readBoolean(a);
			}
			grid.setNullCellInfo(nullCells);
			grid.setAllignCellInfo(readArray2(a));
			return grid;
		case 4:
			GridArrangerLayout arranger = new GridArrangerLayout();
			arranger.setNumberOfColumns(readInt(a));
			arranger.setHorizontalPadding(readInt(a));
			arranger.setVerticalPadding(readInt(a));
			arranger.setPortHorizontalPadding(Util.readBoolean(a));
			arranger.setPortVerticalPadding(Util.readBoolean(a));
			arranger.setAllignment(readInt(a));
			return arranger;
		}
		return null;
	}

	/** A length (-1 for null) and the values. */
	private static void writeArray(int[] values, ByteArrayOutputStream b) {
		writeInt(b, values == null ? -1 : values.length);
		for (int i = 0; values != null && i < values.length; i++) {
			writeInt(b, values[i]);
		}
	}

	private static int[] readArray(ByteArrayInputStream a) throws IOException {
		int length = readInt(a);
		if (length < 0) {
			return null;
		}
		int[] values = new int[length];
		for (int i = 0; i < length; i++) {
			values[i] = readInt(a);
		}
		return values;
	}

	private static void writeArray(int[][] values, ByteArrayOutputStream b) {
		writeInt(b, values == null ? -1 : values.length);
		for (int i = 0; values != null && i < values.length; i++) {
			writeArray(values[i], b);
		}
	}

	private static int[][] readArray2(ByteArrayInputStream a) throws IOException {
		int length = readInt(a);
		if (length < 0) {
			return null;
		}
		int[][] values = new int[length][];
		for (int i = 0; i < length; i++) {
			values[i] = readArray(a);
		}
		return values;
	}

	/**
	 * One code per animation slot: steady 1 SteadyFloatAnimation, start 1 StartAnimationLinearMoveIn
	 * and 2 StartAnimZoomOut, end 1 EndAnimationLinearMoveOut; 0 for none.
	 */
	private static void writeAnimations(Control a, ByteArrayOutputStream b) {
		if (a.getSteadyAnimation() instanceof SteadyFloatAnimation) {
			SteadyFloatAnimation steady = (SteadyFloatAnimation) a.getSteadyAnimation();
			Util.writeInt(b, 1, 1);
			writeInt(b, steady.getAmplitudeX());
			writeInt(b, steady.getAmplitudeY());
			writeInt(b, steady.getAnimationDirection());
			writeInt(b, steady.getSpeed());
			Util.writeBoolean(b, steady.isReducable());
			writeInt(b, steady.getReducableSpeed());
			Util.writeBoolean(b, steady.isPortAmlitudes());
			Util.writeBoolean(b, steady.isPortReduceSpeed());
		} else {
			Util.writeInt(b, 0, 1);
		}
		if (a.getStartAnimation() instanceof StartAnimationLinearMoveIn) {
			StartAnimationLinearMoveIn moveIn = (StartAnimationLinearMoveIn) a.getStartAnimation();
			Util.writeInt(b, 1, 1);
			writeInt(b, moveIn.getDirection());
			writeInt(b, moveIn.getMovementType());
			writeInt(b, moveIn.getSpeed());
			writeInt(b, moveIn.getRefrenceFrom());
			writeInt(b, moveIn.getStartDelay());
			Util.writeBoolean(b, moveIn.isBringInRoatating());
			writeInt(b, moveIn.getRotateSpeed());
		} else if (a.getStartAnimation() instanceof StartAnimZoomOut) {
			Util.writeInt(b, 2, 1);
			writeInt(b, ((StartAnimZoomOut) a.getStartAnimation()).getSteps());
		} else {
			Util.writeInt(b, 0, 1);
		}
		if (a.getEndAnimation() instanceof EndAnimationLinearMoveOut) {
			EndAnimationLinearMoveOut moveOut = (EndAnimationLinearMoveOut) a.getEndAnimation();
			Util.writeInt(b, 1, 1);
			writeInt(b, moveOut.getDirection());
			writeInt(b, moveOut.getMovementType());
			writeInt(b, moveOut.getSpeed());
			writeInt(b, moveOut.getRefrenceFrom());
			writeInt(b, moveOut.getStartDelay());
			Util.writeBoolean(b, moveOut.isIsRotating());
			writeInt(b, moveOut.getRoationSpeed());
		} else {
			Util.writeInt(b, 0, 1);
		}
	}

	private static void readAnimations(Control c, ByteArrayInputStream a) throws IOException {
		if (Util.readInt(a, 1) == 1) {
			SteadyFloatAnimation steady = new SteadyFloatAnimation();
			steady.setAmplitudeX(readInt(a));
			steady.setAmplitudeY(readInt(a));
			steady.setAnimationDirection(readInt(a));
			steady.setSpeed(readInt(a));
			steady.setReducable(Util.readBoolean(a));
			steady.setReducableSpeed(readInt(a));
			steady.setPortAmlitudes(Util.readBoolean(a));
			steady.setPortReduceSpeed(Util.readBoolean(a));
			c.setSteadyAnimation(steady);
		}
		int start = Util.readInt(a, 1);
		if (start == 1) {
			StartAnimationLinearMoveIn moveIn = new StartAnimationLinearMoveIn();
			moveIn.setDirection(readInt(a));
			moveIn.setMovementType(readInt(a));
			moveIn.setSpeed(readInt(a));
			moveIn.setRefrenceFrom(readInt(a));
			moveIn.setStartDelay(readInt(a));
			moveIn.setBringInRoatating(Util.readBoolean(a));
			moveIn.setRotateSpeed(readInt(a));
			c.setStartAnimation(moveIn);
		} else if (start == 2) {
			StartAnimZoomOut zoom = new StartAnimZoomOut();
			zoom.setSteps(readInt(a));
			c.setStartAnimation(zoom);
		}
		if (Util.readInt(a, 1) == 1) {
			EndAnimationLinearMoveOut moveOut = new EndAnimationLinearMoveOut();
			moveOut.setDirection(readInt(a));
			moveOut.setMovementType(readInt(a));
			moveOut.setSpeed(readInt(a));
			moveOut.setRefrenceFrom(readInt(a));
			moveOut.setStartDelay(readInt(a));
			moveOut.setIsRotating(Util.readBoolean(a));
			moveOut.setRoationSpeed(readInt(a));
			c.setEndAnimation(moveOut);
		}
	}

	private static void writeTabButton(TabButton t, ByteArrayOutputStream b) {
		Util.writeString(b, t.getText());
		writeInt(b, t.getFontId());
		writeInt(b, t.getPallet());
		writeInt(b, t.getSelectionPallet());
		writeInt(b, t.getHighlightPallet());
		Util.writeColor(b, t.getBorderColor());
		Util.writeColor(b, t.getSelectionBorderColor());
		Util.writeColor(b, t.getBgColor());
		Util.writeColor(b, t.getSelectionBgColor());
		Util.writeColor(b, t.getHighlightBorderColor());
		Util.writeColor(b, t.getHighlightBgColor());
		writeInt(b, t.getBgImageId());
		writeInt(b, t.getSelectionBgImageId());
		writeInt(b, t.getHighlightBgImageId());
		writeInt(b, t.getSelectionBorderImageId());
		writeInt(b, t.getHighlightBorderImageId());
		writeInt(b, t.getIconId());
		writeInt(b, t.getSelectionIconId());
		writeInt(b, t.getHighlightIconId());
		writeInt(b, t.getIconAllignment());
		writeInt(b, t.getIconPadding());
		writeInt(b, t.getBgType());
		writeInt(b, t.getSizeType());
		writeInt(b, t.getExtraWidth());
		writeInt(b, t.getExtraHeight());
		writeInt(b, t.getWidth());
		writeInt(b, t.getHeight());
		Util.writeBoolean(b, t.isPortWidth());
		Util.writeBoolean(b, t.isPortHeight());
	}

	private static TabButton readTabButton(ByteArrayInputStream a) throws IOException {
		ResourceManager resources = ResourceManager.getInstance();
		TabButton t = new TabButton();
		t.setText(Util.readString(a));
		t.setFontId(readInt(a));
		t.setFont(resources.getFontResource(t.getFontId()));
		t.setPallet(readInt(a));
		t.setSelectionPallet(readInt(a));
		t.setHighlightPallet(readInt(a));
		t.setBorderColor(Util.readColor(a));
		t.setSelectionBorderColor(Util.readColor(a));
		t.setBgColor(Util.readColor(a));
		t.setSelectionBgColor(Util.readColor(a));
		t.setHighlightBorderColor(Util.readColor(a));
		t.setHighlightBgColor(Util.readColor(a));
		t.setBgImageId(readInt(a));
		t.setBgImage(resources.getImageResource(t.getBgImageId()));
		t.setSelectionBgImageId(readInt(a));
		t.setSelectionBgImage(resources.getImageResource(t.getSelectionBgImageId()));
		t.setHighlightBgImageId(readInt(a));
		t.setHighlightBgImage(resources.getImageResource(t.getHighlightBgImageId()));
		t.setSelectionBorderImageId(readInt(a));
		t.setSelectionBorderImage(resources.getImageResource(t.getSelectionBorderImageId()));
		t.setHighlightBorderImageId(readInt(a));
		t.setHighlightBorderImage(resources.getImageResource(t.getHighlightBorderImageId()));
		t.setIconId(readInt(a));
		t.setIcon(resources.getImageResource(t.getIconId()));
		t.setSelectionIconId(readInt(a));
		t.setSelectionIcon(resources.getImageResource(t.getSelectionIconId()));
		t.setHighlightIconId(readInt(a));
		t.setHighlightIcon(resources.getImageResource(t.getHighlightIconId()));
		t.setIconAllignment(readInt(a));
		t.setIconPadding(readInt(a));
		t.setBgType(readInt(a));
		t.setSizeType(readInt(a));
		t.setExtraWidth(readInt(a));
		t.setExtraHeight(readInt(a));
		t.setWidth(readInt(a));
		t.setHeight(readInt(a));
		t.setPortWidth(Util.readBoolean(a));
		t.setPortHeight(Util.readBoolean(a));
		return t;
	}

}
