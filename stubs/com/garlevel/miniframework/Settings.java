/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework;

public class Settings {
	public static int SCREEN_WIDTH = 360;
	public static int SCREEN_HEIGHT = 640;
	public static int MASTER_SCREEN_WIDTH = 360;
	public static int MASTER_SCREEN_HEIGHT = 640;
	public static boolean TOUCH_DEVICE = true;
	public static boolean enableAnimations;
	public static int VERSION_NUMBER_FOUND = 4;

}
