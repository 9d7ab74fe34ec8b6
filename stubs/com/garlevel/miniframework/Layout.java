/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework;

public abstract class Layout {

	/** Places c's children (setX/setY, and a size where the layout gives one) in its inner area. */
	public abstract void placeChildren(Container c, int ix, int iy, int iw, int ih);

	/** The inner size c's children need on one axis (WRAP_CONTENT of c). */
	public abstract int contentSize(Container c, boolean xAxis);

	/** v authored at the master screen, scaled to the current screen when port is set. */
	public static int portX(int v, boolean port) {
		return port ? v * Settings.SCREEN_WIDTH / Settings.MASTER_SCREEN_WIDTH : v;
	}

	public static int portY(int v, boolean port) {
		return port ? v * Settings.SCREEN_HEIGHT / Settings.MASTER_SCREEN_HEIGHT : v;
	}

	/** Offset of size in space: allign 0 start, 1 end, 2 centre. */
	protected static int place(int allign, int space, int size) {
		return allign == 0 ? 0 : allign == 1 ? space - size : (space - size) / 2;
	}

	/** Whether c counts in its parent's content size on that axis (not skipped, not FILL_PARENT). */
	protected static boolean counts(Control c, boolean xAxis) {
		return !c.isSkipParentWrapSizeCalc() && (xAxis ? c.getSizeSettingX() : c.getSizeSettingY()) != 1;
	}

	protected static int length(Control c, boolean xAxis) {
		return xAxis ? c.getWidth() : c.getHeight();
	}
}
