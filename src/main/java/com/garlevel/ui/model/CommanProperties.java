/*
 * Holds a control's editable settings as public mutable fields with no logic of its own. The
 * settings cover position and size, selection and visibility flags, border, background and color
 * settings, animation objects, the indices of neighbouring children in four directions, and image
 * resource ids.
 */
package com.garlevel.ui.model;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.CornersPNGBox;
import com.garlevel.miniframework.animation.EndAnimation;
import com.garlevel.miniframework.animation.StartAnimation;
import com.garlevel.miniframework.animation.SteadyAnimation;

public class CommanProperties {
	
	public int width;
	public int height;
	public int x;
	public int y;
	
	/**
	 * Flags start as follows: visible and selectable are true; selected, clickable, clipData and
	 * the other booleans are false.
	 */
	public boolean visible=true;
	public boolean selected;
	public boolean selectable=true;
	
	public int bgType;
	public int addShiftX;
	public int addShiftY;
	public int borderThickness=1;
	public int rotation;
	public int sizeSettingX;
	public int sizeSettingY;
	public int sizeRelationX;
	public int sizeRelationY;
	
	public boolean skipSize;
	
	public int additionalWidth;
	public int additionalHeight;
	public boolean portWidth;
	public boolean portHeight;
	
	public boolean stretchBg;
	public boolean stretchSelBg;
	public SteadyAnimation steadyAnimation;
	public StartAnimation startAnimation;
	public EndAnimation endAnimation;
	
	public boolean clickable=false;
	
	public boolean clipData=false;
	
	public int origionalX;

	public int origionalY;
	
	public int widthWeight;
	public int heightWeight;
	
	public boolean adjustDimentionsFromBgImage=false;
	
	public boolean endAnimOnSelf=false;
	public int selectionAdditionalX;
	public int selectionAdditionalY;
	public int zoomPersentOnSelection;
	public int delayInSelection;
	
	
	public String userData;
	
	/**
	 * Every resource id, child index and color field below starts at -1, and the four in-bound
	 * margins start at 0.
	 */
	public int bgImageResourceId=-1;
	public int selectionBgImageResourceId=-1;
	
	/**
	 * leftChild, rightChild, downChild and upChild hold indices for moving between controls in
	 * each direction.
	 */
	public int leftChild=-1;
	public int rightChild=-1;
	
	public int downChild=-1;
	public int upChild=-1;
	
	public int selectionBorderImageId=-1;
	
	public int leftInBound=0;
	public int rightInBound=0;
	
	public int topInBound=0;
	public int bottomInBound=0;
	
	public boolean portBounds=false;
	
	public int cornerPNGBgResId=-1;
	
	
	public int selectionBorderColor=-1;
	public int borderColor=-1;
	public int bgColor=-1;
	public int selectionBgColor = -1;

	/**
	 * This object is separate from cornerPNGBgResId; CornerPNGModel.load sets the box on each
	 * control whose id matches.
	 */
	public CornersPNGBox cornerPngBg;
	
	public void copy(Control c){
	}
	
}
