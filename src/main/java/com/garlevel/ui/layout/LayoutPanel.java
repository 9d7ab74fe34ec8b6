/*
 * Base Swing panel for the layout editors: each instance builds its own UIValidator in an instance
 * initializer, subclasses register their input fields with it, and doValidation runs every
 * registered check.
 */
package com.garlevel.ui.layout;

import com.garlevel.ui.util.UIValidator;

import javax.swing.JComponent;
import javax.swing.JPanel;

public abstract class LayoutPanel extends JPanel {

	UIValidator validator; 
	{
		validator = new UIValidator();
	}

	public void addUnit (JComponent uiField,int type,String name){
		validator.addUnit(uiField, type, name);
	}
	
	public void addUnit (JComponent uiField,int type,String name,boolean allowDefault){
		validator.addUnit(uiField, type, name, allowDefault);
	}

	public boolean doValidation(){
		return validator.uiValidation();
	}
}
