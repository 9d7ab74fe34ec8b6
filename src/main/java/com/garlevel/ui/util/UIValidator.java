/*
 * Collects text fields, each with a type rule and a display name, then checks them in the order
 * they were added. validate returns the name of the first field that fails, or null when all pass,
 * and uiValidation turns a failure into a message dialog. Components other than JTextField can be
 * registered but are never checked.
 */
package com.garlevel.ui.util;

import com.garlevel.miniframework.Control;
import com.garlevel.ui.FrameEditingHandler;
import com.garlevel.ui.MenuCreatorMain;

import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class UIValidator {

	/**
	 * Type codes passed to addUnit to choose the rule validate applies to a field.
	 */
	public static final int TYPE_INT = 0;
	public static final int TYPE_STRING = 1;
	public static final int TYPE_CONTROL = 2;
	public static final int TYPE_INT_ARRAY = 3;
	public static final int TYPE_INT_MULTI_ARRAY = 4;
	public static final int TYPE_BOOLEAN_ARRAY = 5;
	public static final int TYPE_INT_HEX = 6;

	private ArrayList<ValidationUnit> units = new ArrayList<ValidationUnit>();


	/**
	 * Leaves allowDefault at its ValidationUnit default of true, so a TYPE_INT field accepts -1.
	 */
	public void addUnit(JComponent component, int type, String name) {
		ValidationUnit u = new ValidationUnit();
		u.component = component;
		u.type = type;
		u.unitname = name;
		units.add(u);
	}


	/**
	 * Passing false for allowDefault makes a TYPE_INT field reject the value -1.
	 */
	public void addUnit(JComponent component, int type, String name, boolean allowDefault) {
		ValidationUnit u = new ValidationUnit();
		u.component = component;
		u.type = type;
		u.allowDefault = allowDefault;
		u.unitname = name;
		units.add(u);
	}

	/**
	 * Returns false after naming the failing field, e.g. "Value of Width is not valid." for a unit
	 * named Width.
	 */
	public boolean uiValidation() {
		String result = validate();
		if (result != null) {
			JOptionPane.showMessageDialog(MenuCreatorMain.getInstance(), "Value of " + result + " is not valid.");
			return false;
		}
		return true;
	}

	public String validate() {

		for (int i = 0; i < units.size(); i++) {
			ValidationUnit u = units.get(i);

			if (u.component instanceof JTextField) {
				JTextField textField = (JTextField) u.component;
				// Hex values must be non-blank, parse in base 16 and be at most 8 characters long,
				// so "1A2B3C4D" passes while "123456789" fails the length check. The text is not
				// trimmed here, so surrounding spaces make it fail.
				if (u.type == TYPE_INT_HEX) {
					if ((textField.getText() == null) || (textField.getText().trim().length() == 0)) {
						return u.unitname;
					}
					try {
						Long.parseLong(textField.getText(), 16);
						if (textField.getText().length()>8) {
							throw new Exception();
						}
					} catch (Exception e) {
						return u.unitname;
					}
				}
				// For the three array types a blank field is valid; otherwise the text only has to
				// parse through the matching Util method without throwing.
				if (u.type == TYPE_INT_ARRAY) {
					if ((textField.getText() == null) || (textField.getText().trim().length() == 0)) {
						// empty input is accepted
					} else {
						try {
							Util.getSingleDimentionArray(textField.getText());
						} catch (Exception e) {
							return u.unitname;
						}
					}
				} else if (u.type == TYPE_INT_MULTI_ARRAY) {
					if ((textField.getText() == null) || (textField.getText().trim().length() == 0)) {
						// empty input is accepted
					} else {
						try {
							Util.getMultiDimentionArray(textField.getText());
						} catch (Exception e) {
							return u.unitname;
						}
					}
				} else if (u.type == TYPE_BOOLEAN_ARRAY) {
					if ((textField.getText() == null) || (textField.getText().trim().length() == 0)) {
						// empty input is accepted
					} else {
						try {
							Util.getSingleDimentionBooleanArray(textField.getText());
						} catch (Exception e) {
							return u.unitname;
						}
					}
				} else if (u.type == TYPE_INT) {
					if ((textField.getText() == null) || (textField.getText().trim().length() == 0)) {
						return u.unitname;
					}
					try {
						int value = Integer.parseInt(textField.getText().trim());
						if (value == -1) {
							if (!u.allowDefault) {
								return u.unitname;
							}
						}
					} catch (Exception e) {
						return u.unitname;
					}
				} else if (u.type == TYPE_STRING) {
					if ((textField.getText() == null) || (textField.getText().trim().length() == 0)) {
						return u.unitname;
					}
				}

				// Control ids must be non-blank integers. -1 passes without a lookup, and any
				// other id must match a control in the container currently being edited.
				if (u.type == TYPE_CONTROL) {
					if ((textField.getText() == null) || (textField.getText().trim().length() == 0)) {
						return u.unitname;
					}

					try {
						int value = Integer.parseInt(textField.getText().trim());
						if (value == -1) {
							continue;
						}
						Control c = com.garlevel.miniframework.Util.findControl(FrameEditingHandler.getInstance().getEditingContainer(), value);
						if (c == null) {
							return u.unitname;
						}
					} catch (Exception e) {
						return u.unitname;
					}

				}
			}
		}
		return null;
	}

}
