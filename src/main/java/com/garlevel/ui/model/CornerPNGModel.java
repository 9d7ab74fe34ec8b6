/*
 * Describes a corner-image box by the image ids for its left-top, top, left and base pieces, plus
 * a color. Callers set these values first and then call load(). load() resolves the ids through
 * the shared ImageModelHolder and builds a CornersPNGBox. It then hands that box to every control
 * in the edited container tree whose corner id equals this model's id, and repaints the editor.
 * The valid flag records whether the last load succeeded.
 */
package com.garlevel.ui.model;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.CornersPNGBox;
import com.garlevel.ui.FrameEditingHandler;
import com.garlevel.ui.MenuCreatorMain;

import java.awt.Image;

public class CornerPNGModel {
	
	private int id;
	private int leftTopIndex;
	private int topIndex;
	private int leftIndex;
	/**
	 * A base id of -1 is passed to getImage like any other id; if no image has that id, the box is
	 * built with a null base image and its base resource index becomes -1.
	 */
	private int baseIndex=-1;
	private boolean valid=false;
	private int color;
	/**
	 * Stays null until a load gets past the image lookups; after a failed load it keeps the box
	 * from the last successful build.
	 */
	CornersPNGBox box;
	public void setId(int id) {
		this.id = id;
	}

	public CornerPNGModel(int id) {
		this.id=id;
	}
	

	public int getBaseIndex() {
		return baseIndex;
	}
	
	

	public void setBaseIndex(int baseIndex) {
		this.baseIndex = baseIndex;
	}



	public CornersPNGBox getBox() {
		return box;
	}

	public int getId(){
		return id;
	}

	public void setLeftIndex(int leftIndex) {
		this.leftIndex = leftIndex;
	}

	public int getColor() {
		return color;
	}
	
	public void setColor(int color) {
		this.color = color;
	}

	
	public void setTopIndex(int topIndex) {
		this.topIndex = topIndex;
	}

	public void setLeftTopIndex(int leftTopIndex) {
		this.leftTopIndex = leftTopIndex;
	}
	
	public int getTopIndex(){
		return  topIndex;
	}

	public void load(){
		
		
		try {
			Image leftTopImage = ImageModelHolder.getImageHolder().getImage(getLeftTopIndex() );
			Image topImage = ImageModelHolder.getImageHolder().getImage(getTopIndex());
			Image leftImage = ImageModelHolder.getImageHolder().getImage(getLeftIndex());
			// The three edge images are required; if any id matches no image, the model is marked
			// invalid and the previous box and controls are left as they were.
			if(leftTopImage==null || topImage==null || leftImage==null){
				valid = false;
				return;
			}
			Image baseImage = ImageModelHolder.getImageHolder().getImage(getBaseIndex());
			box = new CornersPNGBox(leftTopImage, topImage, leftImage, color, baseImage);
			
			
			// Each resource index is looked up again by image identity, so it is the id of the
			// first list entry holding that exact Image object.
			box.setBaseResourceIndex(ImageModelHolder.getImageHolder().findId(baseImage));
			box.setLeftTopResourceIndex(ImageModelHolder.getImageHolder().findId(leftTopImage));
			box.setTopResourceIndex(ImageModelHolder.getImageHolder().findId(topImage));
			box.setLeftResourceIndex(ImageModelHolder.getImageHolder().findId(leftImage));
			
			// propagate the new box to controls of the edited container that reference this id
			if(FrameEditingHandler.getInstance().getEditingContainer()!=null)
			checkPNGBox(FrameEditingHandler.getInstance().getEditingContainer());
			
			MenuCreatorMain.getInstance().getEditorPanel().repaint();
			valid = true;
		}catch (Exception e) {
			valid = false;
		}
		
		
		
	}
	
	
	/**
	 * Walks the tree depth first: the control itself is checked, then each child of a Container is
	 * visited recursively, so nested controls at any depth get the new box.
	 */
	private void checkPNGBox(Control control){
		if(control.getCornerPNGBgResId()==getId()){
			control.setCornerPngBg(box);
			
		}
		if(control instanceof Container){
			Container c=(Container) control;
			
			
			for(int i=0;i<c.getSize();i++){
				
				checkPNGBox(c.getChild(i));
			}
		}
		
	}

	public int getLeftIndex() {
		return leftIndex;
	}
	
	public int getLeftTopIndex() {
		return leftTopIndex;
	}
	
	

	public boolean isValid() {
		return valid;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

}
