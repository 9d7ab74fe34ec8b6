package com.garlevel.ui.util;

import javax.swing.JComponent;

/**
 * Record for one field. unitname is the text shown in the validation message.
 */
class ValidationUnit {

	
	 String unitname="NULL";
	 JComponent component;
	 int type;
	 boolean allowDefault=true;// this allow default value to be passed as -1 for integrers
	
}
