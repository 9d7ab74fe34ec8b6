package com.garlevel.ui.controlspecific;

import com.garlevel.miniframework.Control;
import com.garlevel.ui.custom.CustomTableEditor;

import javax.swing.JPanel;

/**
 * Base for the per-control property panels. A subclass must assign customEditor before
 * varifyValues is called.
 */
public abstract class ControlSpecifcPanel extends JPanel {

	public abstract void fillUi(Control control);
	public abstract void update(Control control);
	
	CustomTableEditor customEditor;
	/**
	 * This function verifies the specific properties of popup.
	 * @return null if valid properties otherwise returns the property name which is not valid.
	 */
	public String varifyValues(){
		return customEditor.varifyValues();
	}
	
}
