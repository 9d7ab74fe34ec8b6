/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import com.garlevel.miniframework.animation.*;
import com.garlevel.miniframework.controls.*;
import com.garlevel.miniframework.layout.*;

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
	public static void serialize(Control control, ByteArrayOutputStream out) {
		int code = classCode(control);
		Util.writeInt(out, code, 1);
		if (code == CUSTOM) {
			Util.writeString(out, control.getClass().getName());
		}
		writeInt(out, control.getId());
		writeControl(control, out);
		switch (code) {
		case TEXT:
			TextControl text = (TextControl) control;
			Util.writeString(out, text.getText());
			writeInt(out, text.getFontResourceId());
			writeInt(out, text.getSelectionFontResourceId());
			writeInt(out, text.getPallate());
			writeInt(out, text.getSelectionPallate());
			writeInt(out, text.getXAllign());
			writeInt(out, text.getYAllign());
			Util.writeColor(out, text.getTintColor());
			break;
		case MULTILINE_TEXT:
			MultilineTextControl multiline = (MultilineTextControl) control;
			Util.writeString(out, multiline.getText());
			writeInt(out, multiline.getFontResourceId());
			writeInt(out, multiline.getSelectionFontResourceId());
			writeInt(out, multiline.getPallate());
			writeInt(out, multiline.getSelectionPallate());
			writeInt(out, multiline.getXAllign());
			writeInt(out, multiline.getYAllign());
			break;
		case IMAGE:
			ImageControl image = (ImageControl) control;
			writeInt(out, image.getIconResourceId());
			writeInt(out, image.getXAllign());
			writeInt(out, image.getYAllign());
			break;
		case TOGGLE_ICON:
			ToggleIconControl toggle = (ToggleIconControl) control;
			writeInt(out, toggle.getImageResourceId());
			writeInt(out, toggle.getSelectionImageResourceId());
			writeInt(out, toggle.getDisabledImageResourceId());
			Util.writeString(out, toggle.getText());
			Util.writeString(out, toggle.getSelectionText());
			Util.writeString(out, toggle.getDisabledText());
			writeInt(out, toggle.getFontResourceId());
			writeInt(out, toggle.getDisabledFontResourceId());
			writeInt(out, toggle.getPallet());
			writeInt(out, toggle.getSelectedPallet());
			writeInt(out, toggle.getDisabledPallet());
			Util.writeBoolean(out, toggle.isDisabled());
			Util.writeBoolean(out, toggle.isToggleSelected());
			break;
		case PROGRESS_BAR:
			ProgressBar progress = (ProgressBar) control;
			writeInt(out, progress.getProgressBarType());
			Util.writeColor(out, progress.getProgressBarColor());
			writeInt(out, progress.getImageResourceId());
			writeInt(out, progress.getMaxProgress());
			writeInt(out, progress.getCurrentProgress());
			writeInt(out, progress.getInfiniteProgressBarWidthPercent());
			writeInt(out, progress.getUpdateSpeed());
			break;
		case GRADUAL_UPDATE:
			GradualUpdate gradual = (GradualUpdate) control;
			writeInt(out, gradual.getMaxUpgrade());
			writeInt(out, gradual.getCurrentUpgrade());
			writeInt(out, gradual.getLeftEmptyImageId());
			writeInt(out, gradual.getLeftFilledImageId());
			writeInt(out, gradual.getCenterEmptyImageId());
			writeInt(out, gradual.getCenterFilledImageId());
			break;
		case TAB_CONTROL:
			TabControl tab = (TabControl) control;
			writeInt(out, tab.getSelectedIndex());
			writeInt(out, tab.getTabButtonAllignment());
			writeInt(out, tab.getPadding());
			break;
		case CUSTOM:
			writeInt(out, ((CustomControl) control).getIdentifier());
			break;
		}
		if (control instanceof ScrollableContainer) {
			ScrollableContainer container = (ScrollableContainer) control;
			writeInt(out, container.getScrollBarVisabilityType());
			Util.writeColor(out, container.getScrollBarColor());
			writeInt(out, container.getWidthPersent());
			writeInt(out, container.getHideInterval());
			writeInt(out, container.getScrollType());
			writeInt(out, container.getStaticScrolledPos());
			writeInt(out, container.getDefaultSelection());
			Util.writeBoolean(out, container.isGroupSelect());
		}
		if (control instanceof TabPane) {
			writeTabButton(((TabPane) control).getTabButton(), out);
		}
		if (control instanceof Container) {
			Container container = (Container) control;
			writeInt(out, container.getSize());
			for (int i = 0; i < container.getSize(); i++) {
				serialize(container.getChild(i), out);
			}
		}
	}

	/**
	 * Reads a subtree written by serialize: the same classes with equal values and parents set.
	 * Image, font and corner-box ids are resolved through ResourceManager.
	 */
	public static Object deserialize(ByteArrayInputStream in, MenuSerilize creator) throws Exception {
		int code = Util.readInt(in, 1);
		String className = code == CUSTOM ? Util.readString(in) : null;
		int id = readInt(in);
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
		readControl(control, in);
		ResourceManager resources = ResourceManager.getInstance();
		switch (code) {
		case TEXT:
			TextControl text = (TextControl) control;
			text.setText(Util.readString(in));
			text.setFontResourceId(readInt(in));
			text.setFont(resources.getFontResource(text.getFontResourceId()));
			text.setSelectionFontResourceId(readInt(in));
			text.setSelectionFont(resources.getFontResource(text.getSelectionFontResourceId()));
			text.setPallate(readInt(in));
			text.setSelectionPallate(readInt(in));
			text.setXAllign(readInt(in));
			text.setYAllign(readInt(in));
			text.setTintColor(Util.readColor(in));
			break;
		case MULTILINE_TEXT:
			MultilineTextControl multiline = (MultilineTextControl) control;
			multiline.setText(Util.readString(in));
			multiline.setFontResourceId(readInt(in));
			multiline.setFont(resources.getFontResource(multiline.getFontResourceId()));
			multiline.setSelectionFontResourceId(readInt(in));
			multiline.setSelectionFont(resources.getFontResource(multiline.getSelectionFontResourceId()));
			multiline.setPallate(readInt(in));
			multiline.setSelectionPallate(readInt(in));
			multiline.setXAllign(readInt(in));
			multiline.setYAllign(readInt(in));
			break;
		case IMAGE:
			ImageControl image = (ImageControl) control;
			image.setIconResourceId(readInt(in));
			image.setIcon(resources.getImageResource(image.getIconResourceId()));
			image.setXAllign(readInt(in));
			image.setYAllign(readInt(in));
			break;
		case TOGGLE_ICON:
			ToggleIconControl toggle = (ToggleIconControl) control;
			toggle.setImageResourceId(readInt(in));
			toggle.setImage(resources.getImageResource(toggle.getImageResourceId()));
			toggle.setSelectionImageResourceId(readInt(in));
			toggle.setSelectionImage(resources.getImageResource(toggle.getSelectionImageResourceId()));
			toggle.setDisabledImageResourceId(readInt(in));
			toggle.setDisabledImage(resources.getImageResource(toggle.getDisabledImageResourceId()));
			toggle.setText(Util.readString(in));
			toggle.setSelectionText(Util.readString(in));
			toggle.setDisabledText(Util.readString(in));
			toggle.setFontResourceId(readInt(in));
			toggle.setFont(resources.getFontResource(toggle.getFontResourceId()));
			toggle.setDisabledFontResourceId(readInt(in));
			toggle.setDisabledFont(resources.getFontResource(toggle.getDisabledFontResourceId()));
			toggle.setPallet(readInt(in));
			toggle.setSelectedPallet(readInt(in));
			toggle.setDisabledPallet(readInt(in));
			toggle.setDisabled(Util.readBoolean(in));
			toggle.setToggleSelected(Util.readBoolean(in));
			break;
		case PROGRESS_BAR:
			ProgressBar progress = (ProgressBar) control;
			progress.setProgressBarType(readInt(in));
			progress.setProgressBarColor(Util.readColor(in));
			progress.setImageResourceId(readInt(in));
			progress.setProgressImage(resources.getImageResource(progress.getImageResourceId()));
			progress.setMaxProgress(readInt(in));
			progress.setCurrentProgress(readInt(in));
			progress.setInfiniteProgressBarWidthPercent(readInt(in));
			progress.setUpdateSpeed(readInt(in));
			break;
		case GRADUAL_UPDATE:
			GradualUpdate gradual = (GradualUpdate) control;
			gradual.setMaxUpgrade(readInt(in));
			gradual.setCurrentUpgrade(readInt(in));
			gradual.setLeftEmptyImageId(readInt(in));
			gradual.setLeftEmpty(resources.getImageResource(gradual.getLeftEmptyImageId()));
			gradual.setLeftFilledImageId(readInt(in));
			gradual.setLeftFilled(resources.getImageResource(gradual.getLeftFilledImageId()));
			gradual.setCenterEmptyImageId(readInt(in));
			gradual.setCenterEmpty(resources.getImageResource(gradual.getCenterEmptyImageId()));
			gradual.setCenterFilledImageId(readInt(in));
			gradual.setCenterFilled(resources.getImageResource(gradual.getCenterFilledImageId()));
			break;
		case TAB_CONTROL:
			TabControl tab = (TabControl) control;
			tab.setSelectedIndex(readInt(in));
			tab.setTabButtonAllignment(readInt(in));
			tab.setPadding(readInt(in));
			break;
		case CUSTOM:
			((CustomControl) control).setIdentifier(readInt(in));
			break;
		}
		if (control instanceof ScrollableContainer) {
			ScrollableContainer container = (ScrollableContainer) control;
			container.setScrollBarVisabilityType(readInt(in));
			container.setScrollBarColor(Util.readColor(in));
			container.setWidthPersent(readInt(in));
			container.setHideInterval(readInt(in));
			container.setScrollType(readInt(in));
			container.setStaticScrolledPos(readInt(in));
			container.setDefaultSelection(readInt(in));
			container.setGroupSelect(Util.readBoolean(in));
		}
		if (control instanceof TabPane) {
			((TabPane) control).setTabButton(readTabButton(in));
		}
		if (control instanceof Container) {
			Container container = (Container) control;
			int size = readInt(in);
			for (int i = 0; i < size; i++) {
				container.addChildren((Control) deserialize(in, creator));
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

	private static int classCode(Control control) {
		if (control instanceof TabPane) {
			return TAB_PANE;
		} else if (control instanceof ScrollableContainer) {
			return CONTAINER;
		} else if (control instanceof TextControl) {
			return TEXT;
		} else if (control instanceof MultilineTextControl) {
			return MULTILINE_TEXT;
		} else if (control instanceof ImageControl) {
			return IMAGE;
		} else if (control instanceof ToggleIconControl) {
			return TOGGLE_ICON;
		} else if (control instanceof ProgressBar) {
			return PROGRESS_BAR;
		} else if (control instanceof GradualUpdate) {
			return GRADUAL_UPDATE;
		} else if (control instanceof DummyControl) {
			return DUMMY;
		} else if (control instanceof TabControl) {
			return TAB_CONTROL;
		} else if (control instanceof CustomControl) {
			return CUSTOM;
		}
		throw new IllegalArgumentException("Can't serialize " + control.getClass().getName());
	}

	private static void writeInt(ByteArrayOutputStream out, int value) {
		Util.writeInt(out, value, 4);
	}

	private static int readInt(ByteArrayInputStream in) throws IOException {
		return Util.readInt(in, 4);
	}

	private static void writeControl(Control control, ByteArrayOutputStream out) {
		writeLayout(control.getLayout(), out);
		RelativeLayout location = control.getRelativeLocation();
		Util.writeBoolean(out, location != null);
		if (location != null) {
			writeInt(out, location.getRelativeControlX());
			writeInt(out, location.getRelativeControlY());
			writeInt(out, location.getRelativeRelationX());
			writeInt(out, location.getRelativeRelationY());
			writeInt(out, location.getAdditionalPaddingX());
			writeInt(out, location.getAdditionalPaddingY());
			Util.writeBoolean(out, location.isScalePaddingX());
			Util.writeBoolean(out, location.isScalePaddingY());
		}
		writeAnimations(control, out);
		writeInt(out, control.getOrigionalX());
		writeInt(out, control.getOrigionalY());
		writeInt(out, control.getWidth());
		writeInt(out, control.getHeight());
		writeInt(out, control.getRotation());
		writeInt(out, control.getBgType());
		Util.writeBoolean(out, control.isSelectable());
		Util.writeBoolean(out, control.isVisible());
		writeInt(out, control.getCornerPNGBgResId());
		Util.writeColor(out, control.getBorderColor());
		Util.writeColor(out, control.getSelectionBorderColor());
		writeInt(out, control.getSelectionBorderImageId());
		writeInt(out, control.getBorderThickness());
		Util.writeColor(out, control.getBgColor());
		Util.writeColor(out, control.getSelectionBgColor());
		writeInt(out, control.getBgImageResourceId());
		Util.writeBoolean(out, control.isStretchBg());
		writeInt(out, control.getSelectionBgImageResourceId());
		Util.writeBoolean(out, control.isStretchSelBg());
		Util.writeBoolean(out, control.isAdjustDimentionsFromBgImage());
		writeInt(out, control.getAdditionalWidth());
		writeInt(out, control.getAdditionalHeight());
		writeInt(out, control.getSizeSettingX());
		writeInt(out, control.getSizeSettingY());
		writeInt(out, control.getSizeRelationX());
		writeInt(out, control.getSizeRelationY());
		Util.writeBoolean(out, control.isPortWidth());
		Util.writeBoolean(out, control.isPortHeight());
		Util.writeBoolean(out, control.isClickable());
		Util.writeBoolean(out, control.isClipData());
		writeInt(out, control.getWidthWeight());
		writeInt(out, control.getHeightWeight());
		Util.writeString(out, control.getUserData());
		writeInt(out, control.getDelayInSelection());
		Util.writeBoolean(out, control.isEndAnimOnSelf());
		writeInt(out, control.getZoomPersentOnSelection());
		writeInt(out, control.getSelectionAdditionalX());
		writeInt(out, control.getSelectionAdditionalY());
		writeInt(out, control.getLeftChild());
		writeInt(out, control.getRightChild());
		writeInt(out, control.getDownChild());
		writeInt(out, control.getUpChild());
		writeInt(out, control.getLeftInBound());
		writeInt(out, control.getRightInBound());
		writeInt(out, control.getTopInBound());
		writeInt(out, control.getBottomInBound());
		Util.writeBoolean(out, control.isPortBounds());
		Util.writeBoolean(out, control.isSkipParentWrapSizeCalc());
		writeInt(out, control.getAddShifPerFromSizeX());
		writeInt(out, control.getAddShifPerFromSizeY());
	}

	private static void readControl(Control c, ByteArrayInputStream in) throws IOException {
		ResourceManager resources = ResourceManager.getInstance();
		c.setLayout(readLayout(in));
		if (Util.readBoolean(in)) {
			RelativeLayout location = new RelativeLayout();
			location.setRelativeControlX(readInt(in));
			location.setRelativeControlY(readInt(in));
			location.setRelativeRelationX(readInt(in));
			location.setRelativeRelationY(readInt(in));
			location.setAdditionalPaddingX(readInt(in));
			location.setAdditionalPaddingY(readInt(in));
			location.setScalePaddingX(Util.readBoolean(in));
			location.setScalePaddingY(Util.readBoolean(in));
			c.setRelativeLocation(location);
		}
		readAnimations(c, in);
		c.setOrigionalX(readInt(in));
		c.setOrigionalY(readInt(in));
		c.setWidth(readInt(in));
		c.setHeight(readInt(in));
		c.setRotation(readInt(in));
		c.setBgType(readInt(in));
		c.setSelectable(Util.readBoolean(in));
		c.setVisible(Util.readBoolean(in));
		c.setCornerPNGBgResId(readInt(in));
		c.setCornerPngBg(resources.getPNGBoxResource(c.getCornerPNGBgResId()));
		c.setBorderColor(Util.readColor(in));
		c.setSelectionBorderColor(Util.readColor(in));
		c.setSelectionBorderImageId(readInt(in));
		c.setSelectionBorderImage(resources.getImageResource(c.getSelectionBorderImageId()));
		c.setBorderThickness(readInt(in));
		c.setBgColor(Util.readColor(in));
		c.setSelectionBgColor(Util.readColor(in));
		c.setBgImageResourceId(readInt(in));
		c.setBgImage(resources.getImageResource(c.getBgImageResourceId()));
		c.setStretchBg(Util.readBoolean(in));
		c.setSelectionBgImageResourceId(readInt(in));
		c.setSelectionBgImage(resources.getImageResource(c.getSelectionBgImageResourceId()));
		c.setStretchSelBg(Util.readBoolean(in));
		c.setAdjustDimentionsFromBgImage(Util.readBoolean(in));
		c.setAdditionalWidth(readInt(in));
		c.setAdditionalHeight(readInt(in));
		c.setSizeSettingX(readInt(in));
		c.setSizeSettingY(readInt(in));
		c.setSizeRelationX(readInt(in));
		c.setSizeRelationY(readInt(in));
		c.setPortWidth(Util.readBoolean(in));
		c.setPortHeight(Util.readBoolean(in));
		c.setClickable(Util.readBoolean(in));
		c.setClipData(Util.readBoolean(in));
		c.setWidthWeight(readInt(in));
		c.setHeightWeight(readInt(in));
		c.setUserData(Util.readString(in));
		c.setDelayInSelection(readInt(in));
		c.setEndAnimOnSelf(Util.readBoolean(in));
		c.setZoomPersentOnSelection(readInt(in));
		c.setSelectionAdditionalX(readInt(in));
		c.setSelectionAdditionalY(readInt(in));
		c.setLeftChild(readInt(in));
		c.setRightChild(readInt(in));
		c.setDownChild(readInt(in));
		c.setUpChild(readInt(in));
		c.setLeftInBound(readInt(in));
		c.setRightInBound(readInt(in));
		c.setTopInBound(readInt(in));
		c.setBottomInBound(readInt(in));
		c.setPortBounds(Util.readBoolean(in));
		c.setSkipParentWrapSizeCalc(Util.readBoolean(in));
		c.setAddShifPerFromSizeX(readInt(in));
		c.setAddShifPerFromSizeY(readInt(in));
	}

	/** Layout code: 0 none, 1 PropotionLayout, 2 LinearLayout, 3 GridLayout, 4 GridArrangerLayout. */
	private static void writeLayout(Layout layout, ByteArrayOutputStream out) {
		if (layout instanceof PropotionLayout) {
			PropotionLayout propotion = (PropotionLayout) layout;
			Util.writeInt(out, 1, 1);
			Util.writeBoolean(out, propotion.isScaleX());
			Util.writeBoolean(out, propotion.isScaleY());
		} else if (layout instanceof LinearLayout) {
			LinearLayout linear = (LinearLayout) layout;
			Util.writeInt(out, 2, 1);
			writeInt(out, linear.getOriantation());
			writeInt(out, linear.getAllignmentX());
			writeInt(out, linear.getAllignmentY());
			writeInt(out, linear.getOffset());
			writeInt(out, linear.getPaddingType());
			writeInt(out, linear.getPadding());
			writeInt(out, linear.getOppositeAdditionalPadding());
			Util.writeBoolean(out, linear.isPortOppsiteAdditionalPadding());
			Util.writeBoolean(out, linear.isPortOffset());
			Util.writeBoolean(out, linear.isPortPadding());
		} else if (layout instanceof GridLayout) {
			GridLayout grid = (GridLayout) layout;
			Util.writeInt(out, 3, 1);
			writeInt(out, grid.getColumns());
			writeInt(out, grid.getRows());
			writeArray(grid.getMergeCells(), out);
			writeArray(grid.getCellStretchArry(), out);
			boolean[] nullCells = grid.getNullCellInfo();
			writeInt(out, nullCells == null ? -1 : nullCells.length);
			for (int i = 0; nullCells != null && i < nullCells.length; i++) {
				Util.writeBoolean(out, nullCells[i]);
			}
			writeArray(grid.getCellAlignInfo(), out);
		} else if (layout instanceof GridArrangerLayout) {
			GridArrangerLayout arranger = (GridArrangerLayout) layout;
			Util.writeInt(out, 4, 1);
			writeInt(out, arranger.getNumberOfColumns());
			writeInt(out, arranger.getHorizontalPadding());
			writeInt(out, arranger.getVerticalPadding());
			Util.writeBoolean(out, arranger.isPortHorizontalPadding());
			Util.writeBoolean(out, arranger.isPortVerticalPadding());
			writeInt(out, arranger.getAllignment());
		} else {
			Util.writeInt(out, 0, 1);
		}
	}

	private static Layout readLayout(ByteArrayInputStream in) throws IOException {
		switch (Util.readInt(in, 1)) {
		case 1:
			PropotionLayout propotion = new PropotionLayout();
			propotion.setScaleX(Util.readBoolean(in));
			propotion.setScaleY(Util.readBoolean(in));
			return propotion;
		case 2:
			LinearLayout linear = new LinearLayout();
			linear.setOriantation(readInt(in));
			linear.setAllignmentX(readInt(in));
			linear.setAllignmentY(readInt(in));
			linear.setOffset(readInt(in));
			linear.setPaddingType(readInt(in));
			linear.setPadding(readInt(in));
			linear.setOppositeAdditionalPadding(readInt(in));
			linear.setPortOppsiteAdditionalPadding(Util.readBoolean(in));
			linear.setPortOffset(Util.readBoolean(in));
			linear.setPortPadding(Util.readBoolean(in));
			return linear;
		case 3:
			GridLayout grid = new GridLayout();
			grid.initGrid(readInt(in), readInt(in));
			grid.mergeCells(readArray2(in));
			grid.setStretchCellInfo(readArray(in));
			int length = readInt(in);
			boolean[] nullCells = length < 0 ? null : new boolean[length];
			for (int i = 0; i < length; i++) {
				nullCells[i] = Util.readBoolean(in);
			}
			grid.setNullCellInfo(nullCells);
			grid.setAllignCellInfo(readArray2(in));
			return grid;
		case 4:
			GridArrangerLayout arranger = new GridArrangerLayout();
			arranger.setNumberOfColumns(readInt(in));
			arranger.setHorizontalPadding(readInt(in));
			arranger.setVerticalPadding(readInt(in));
			arranger.setPortHorizontalPadding(Util.readBoolean(in));
			arranger.setPortVerticalPadding(Util.readBoolean(in));
			arranger.setAllignment(readInt(in));
			return arranger;
		}
		return null;
	}

	/** A length (-1 for null) and the values. */
	private static void writeArray(int[] values, ByteArrayOutputStream out) {
		writeInt(out, values == null ? -1 : values.length);
		for (int i = 0; values != null && i < values.length; i++) {
			writeInt(out, values[i]);
		}
	}

	private static int[] readArray(ByteArrayInputStream in) throws IOException {
		int length = readInt(in);
		if (length < 0) {
			return null;
		}
		int[] values = new int[length];
		for (int i = 0; i < length; i++) {
			values[i] = readInt(in);
		}
		return values;
	}

	private static void writeArray(int[][] values, ByteArrayOutputStream out) {
		writeInt(out, values == null ? -1 : values.length);
		for (int i = 0; values != null && i < values.length; i++) {
			writeArray(values[i], out);
		}
	}

	private static int[][] readArray2(ByteArrayInputStream in) throws IOException {
		int length = readInt(in);
		if (length < 0) {
			return null;
		}
		int[][] values = new int[length][];
		for (int i = 0; i < length; i++) {
			values[i] = readArray(in);
		}
		return values;
	}

	/**
	 * One code per animation slot: steady 1 SteadyFloatAnimation, start 1 StartAnimationLinearMoveIn
	 * and 2 StartAnimZoomOut, end 1 EndAnimationLinearMoveOut; 0 for none.
	 */
	private static void writeAnimations(Control control, ByteArrayOutputStream out) {
		if (control.getSteadyAnimation() instanceof SteadyFloatAnimation) {
			SteadyFloatAnimation steady = (SteadyFloatAnimation) control.getSteadyAnimation();
			Util.writeInt(out, 1, 1);
			writeInt(out, steady.getAmplitudeX());
			writeInt(out, steady.getAmplitudeY());
			writeInt(out, steady.getAnimationDirection());
			writeInt(out, steady.getSpeed());
			Util.writeBoolean(out, steady.isReducable());
			writeInt(out, steady.getReducableSpeed());
			Util.writeBoolean(out, steady.isPortAmlitudes());
			Util.writeBoolean(out, steady.isPortReduceSpeed());
		} else {
			Util.writeInt(out, 0, 1);
		}
		if (control.getStartAnimation() instanceof StartAnimationLinearMoveIn) {
			StartAnimationLinearMoveIn moveIn = (StartAnimationLinearMoveIn) control.getStartAnimation();
			Util.writeInt(out, 1, 1);
			writeInt(out, moveIn.getDirection());
			writeInt(out, moveIn.getMovementType());
			writeInt(out, moveIn.getSpeed());
			writeInt(out, moveIn.getRefrenceFrom());
			writeInt(out, moveIn.getStartDelay());
			Util.writeBoolean(out, moveIn.isBringInRoatating());
			writeInt(out, moveIn.getRotateSpeed());
		} else if (control.getStartAnimation() instanceof StartAnimZoomOut) {
			Util.writeInt(out, 2, 1);
			writeInt(out, ((StartAnimZoomOut) control.getStartAnimation()).getSteps());
		} else {
			Util.writeInt(out, 0, 1);
		}
		if (control.getEndAnimation() instanceof EndAnimationLinearMoveOut) {
			EndAnimationLinearMoveOut moveOut = (EndAnimationLinearMoveOut) control.getEndAnimation();
			Util.writeInt(out, 1, 1);
			writeInt(out, moveOut.getDirection());
			writeInt(out, moveOut.getMovementType());
			writeInt(out, moveOut.getSpeed());
			writeInt(out, moveOut.getRefrenceFrom());
			writeInt(out, moveOut.getStartDelay());
			Util.writeBoolean(out, moveOut.isIsRotating());
			writeInt(out, moveOut.getRoationSpeed());
		} else {
			Util.writeInt(out, 0, 1);
		}
	}

	private static void readAnimations(Control c, ByteArrayInputStream in) throws IOException {
		if (Util.readInt(in, 1) == 1) {
			SteadyFloatAnimation steady = new SteadyFloatAnimation();
			steady.setAmplitudeX(readInt(in));
			steady.setAmplitudeY(readInt(in));
			steady.setAnimationDirection(readInt(in));
			steady.setSpeed(readInt(in));
			steady.setReducable(Util.readBoolean(in));
			steady.setReducableSpeed(readInt(in));
			steady.setPortAmlitudes(Util.readBoolean(in));
			steady.setPortReduceSpeed(Util.readBoolean(in));
			c.setSteadyAnimation(steady);
		}
		int start = Util.readInt(in, 1);
		if (start == 1) {
			StartAnimationLinearMoveIn moveIn = new StartAnimationLinearMoveIn();
			moveIn.setDirection(readInt(in));
			moveIn.setMovementType(readInt(in));
			moveIn.setSpeed(readInt(in));
			moveIn.setRefrenceFrom(readInt(in));
			moveIn.setStartDelay(readInt(in));
			moveIn.setBringInRoatating(Util.readBoolean(in));
			moveIn.setRotateSpeed(readInt(in));
			c.setStartAnimation(moveIn);
		} else if (start == 2) {
			StartAnimZoomOut zoom = new StartAnimZoomOut();
			zoom.setSteps(readInt(in));
			c.setStartAnimation(zoom);
		}
		if (Util.readInt(in, 1) == 1) {
			EndAnimationLinearMoveOut moveOut = new EndAnimationLinearMoveOut();
			moveOut.setDirection(readInt(in));
			moveOut.setMovementType(readInt(in));
			moveOut.setSpeed(readInt(in));
			moveOut.setRefrenceFrom(readInt(in));
			moveOut.setStartDelay(readInt(in));
			moveOut.setIsRotating(Util.readBoolean(in));
			moveOut.setRoationSpeed(readInt(in));
			c.setEndAnimation(moveOut);
		}
	}

	private static void writeTabButton(TabButton t, ByteArrayOutputStream out) {
		Util.writeString(out, t.getText());
		writeInt(out, t.getFontId());
		writeInt(out, t.getPallet());
		writeInt(out, t.getSelectionPallet());
		writeInt(out, t.getHighlightPallet());
		Util.writeColor(out, t.getBorderColor());
		Util.writeColor(out, t.getSelectionBorderColor());
		Util.writeColor(out, t.getBgColor());
		Util.writeColor(out, t.getSelectionBgColor());
		Util.writeColor(out, t.getHighlightBorderColor());
		Util.writeColor(out, t.getHighlightBgColor());
		writeInt(out, t.getBgImageId());
		writeInt(out, t.getSelectionBgImageId());
		writeInt(out, t.getHighlightBgImageId());
		writeInt(out, t.getSelectionBorderImageId());
		writeInt(out, t.getHighlightBorderImageId());
		writeInt(out, t.getIconId());
		writeInt(out, t.getSelectionIconId());
		writeInt(out, t.getHighlightIconId());
		writeInt(out, t.getIconAllignment());
		writeInt(out, t.getIconPadding());
		writeInt(out, t.getBgType());
		writeInt(out, t.getSizeType());
		writeInt(out, t.getExtraWidth());
		writeInt(out, t.getExtraHeight());
		writeInt(out, t.getWidth());
		writeInt(out, t.getHeight());
		Util.writeBoolean(out, t.isPortWidth());
		Util.writeBoolean(out, t.isPortHeight());
	}

	private static TabButton readTabButton(ByteArrayInputStream in) throws IOException {
		ResourceManager resources = ResourceManager.getInstance();
		TabButton t = new TabButton();
		t.setText(Util.readString(in));
		t.setFontId(readInt(in));
		t.setFont(resources.getFontResource(t.getFontId()));
		t.setPallet(readInt(in));
		t.setSelectionPallet(readInt(in));
		t.setHighlightPallet(readInt(in));
		t.setBorderColor(Util.readColor(in));
		t.setSelectionBorderColor(Util.readColor(in));
		t.setBgColor(Util.readColor(in));
		t.setSelectionBgColor(Util.readColor(in));
		t.setHighlightBorderColor(Util.readColor(in));
		t.setHighlightBgColor(Util.readColor(in));
		t.setBgImageId(readInt(in));
		t.setBgImage(resources.getImageResource(t.getBgImageId()));
		t.setSelectionBgImageId(readInt(in));
		t.setSelectionBgImage(resources.getImageResource(t.getSelectionBgImageId()));
		t.setHighlightBgImageId(readInt(in));
		t.setHighlightBgImage(resources.getImageResource(t.getHighlightBgImageId()));
		t.setSelectionBorderImageId(readInt(in));
		t.setSelectionBorderImage(resources.getImageResource(t.getSelectionBorderImageId()));
		t.setHighlightBorderImageId(readInt(in));
		t.setHighlightBorderImage(resources.getImageResource(t.getHighlightBorderImageId()));
		t.setIconId(readInt(in));
		t.setIcon(resources.getImageResource(t.getIconId()));
		t.setSelectionIconId(readInt(in));
		t.setSelectionIcon(resources.getImageResource(t.getSelectionIconId()));
		t.setHighlightIconId(readInt(in));
		t.setHighlightIcon(resources.getImageResource(t.getHighlightIconId()));
		t.setIconAllignment(readInt(in));
		t.setIconPadding(readInt(in));
		t.setBgType(readInt(in));
		t.setSizeType(readInt(in));
		t.setExtraWidth(readInt(in));
		t.setExtraHeight(readInt(in));
		t.setWidth(readInt(in));
		t.setHeight(readInt(in));
		t.setPortWidth(Util.readBoolean(in));
		t.setPortHeight(Util.readBoolean(in));
		return t;
	}

}
