/*
 * Keeps the application's font models in one lazily created shared list. A static counter hands
 * out ids in creation order. Lookups scan the list linearly: getFont returns a font only for a
 * valid model with that id, while findId matches by object identity and ignores validity.
 */
package com.garlevel.ui.model;

import com.garlevel.gtantra.GFont;

import java.util.ArrayList;

public class FontsModelHolder {
	private static FontsModelHolder fontHolder;
	
	ArrayList<FontModel> list=new ArrayList<FontModel>();
	
	public static int idGenerator=0;

	public ArrayList<FontModel> getList() {
		return list;
	}

	public static int generateNextId(){
		// Post-increment, so the first id handed out is 0, then 1, and so on.
		return idGenerator++;
	}


	public static FontModel createDefaultFontModel(){
		return new FontModel(generateNextId());
	}
	
	
	
	

	public static FontsModelHolder getFontHolder() {
		if(fontHolder==null){
			fontHolder=new FontsModelHolder();
		
		}
		return fontHolder;
	}
	
	
	public GFont getFont(int id){
		
		for(int i=0;i<list.size();i++){
			FontModel fontModel=list.get(i);
			// When ids repeat, the first valid model in list order wins; an invalid model with the
			// id is skipped in favour of a later valid one.
			if(fontModel.getId()==id && fontModel.isValid()){
				return fontModel.getGfont();
			}
		}
		return null;
	}
	
	
	public int findId(GFont font){
		if(font==null){
			return -1;
		}
		for(int i=0;i<list.size();i++){
			FontModel fontModel=list.get(i);
			// Comparison is by reference, so an equal but separately loaded GFont is not found and
			// gives -1.
			if(fontModel.getGfont()==font){
				return fontModel.getId();
			}
		}

		return -1;
	}
	
	public boolean isValidFont(int id){
		return getFont(id)!=null;
	}

}
