/*
 * Keeps one list of corner PNG box models, with the holder created on first use, and hands out ids
 * from a static counter that starts at 0.
 */
package com.garlevel.ui.model;

import com.garlevel.miniframework.CornersPNGBox;

import java.util.ArrayList;

public class CornerPNGModelHolder {
	private static CornerPNGModelHolder pngBoxHolder;

	ArrayList<CornerPNGModel> list=new ArrayList<CornerPNGModel>();

	public static int idGenerator=0;

	public ArrayList<CornerPNGModel> getList() {
		return list;
	}

	public static int generateNextId(){
		// Post-increment returns the current value and then advances it, so the first id is 0 and
		// no two calls get the same id.
		return idGenerator++;
	}

	public static CornerPNGModel createDefaultCornerPNGModel(){
		return new CornerPNGModel(generateNextId());
	}

	public static CornerPNGModelHolder getPNGBoxHolder() {
		if(pngBoxHolder==null){
			pngBoxHolder=new CornerPNGModelHolder();
		}
		return pngBoxHolder;
	}

	/**
	 * The box of the model with this id, or null when there is none.
	 */
	public CornersPNGBox getCornerPngBox(int id){
		for(int i=0;i<list.size();i++){
			CornerPNGModel model=list.get(i);
			if(model.getId()==id){
				return model.getBox();
			}
		}
		return null;
	}
}
