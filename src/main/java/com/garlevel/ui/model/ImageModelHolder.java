/*
 * Keeps the application's image models in one lazily created shared list, with ids from a static
 * counter starting at 0. getImage scans for the first model with a given id, with no validity
 * check. findId maps an Image back to its id by reference; a null image gives -1.
 */
package com.garlevel.ui.model;

import java.awt.Image;
import java.util.ArrayList;

public class ImageModelHolder {
	private static ImageModelHolder imageHolder;
	
	ArrayList<ImageModel> list=new ArrayList<ImageModel>();
	
	public static int idGenerator=0;

	public ArrayList<ImageModel> getList() {
		return list;
	}

	public static int generateNextId(){
		return idGenerator++;
	}


	public static ImageModel createDefaultImageModel(){
		return new ImageModel(generateNextId());
	}
	
	
	
	

	public static ImageModelHolder getImageHolder() {
		if(imageHolder==null){
			imageHolder=new ImageModelHolder();
		
		}
		return imageHolder;
	}
	
	
	public Image getImage(int id){
		
		for(int i=0;i<list.size();i++){
			ImageModel imageModel=list.get(i);
			if(imageModel.getId()==id){
				// The first model with a matching id wins, so with duplicate ids later models are
				// never reached.
				return imageModel.getImage();
			}
		}
		return null;
	}
	
	
	public int findId(Image image){
		if(image==null){
			return -1;
		}
		for(int i=0;i<list.size();i++){
			ImageModel imageModel=list.get(i);
			if(imageModel.getImage()==image){
				return imageModel.getId();
			}
		}

		return -1;
	}
	
	

}
