/*
 * Filters typed characters by editor cell type: int and image fields take only digits and '-', hex
 * fields also take a-f and A-F, and other types take any key, while listed keys and Ctrl
 * combinations skip the filter.
 */
package com.garlevel.ui.custom;

import java.awt.event.KeyEvent;

import javax.swing.JTextField;

public class CustomTextField extends JTextField {

	private int type;
	/**
	 * Compared with getKeyCode in shouldByPass, so editing and navigation keys reach the field
	 * unfiltered.
	 */
	private int[] bypassKeyCodes = new int[]{KeyEvent.VK_LEFT, KeyEvent.VK_UP, KeyEvent.VK_RIGHT, KeyEvent.VK_DOWN, KeyEvent.VK_DELETE, KeyEvent.VK_SHIFT, KeyEvent.VK_BACK_SPACE, KeyEvent.VK_END, KeyEvent.VK_HOME, KeyEvent.VK_ENTER, KeyEvent.VK_ESCAPE};

	public CustomTextField(int type) {
		super();
		this.type = type;
	}
	public int getType() {
		return type;
	}
	@Override
	protected void processKeyEvent(KeyEvent e) {
		// Navigation keys, delete, Enter, Escape and Ctrl combinations pass unfiltered. Text
		// arriving through a shortcut is not checked here.
		if(shouldByPass(e.getKeyCode()) || e.isControlDown()) {
			super.processKeyEvent(e);
			return;
		}
			if(type == CustomTableEditor.TEXT_TYPE_INT || type == CustomTableEditor.TEXT_TYPE_IMAGE) {
			char c = e.getKeyChar();
			// '-' is accepted at any position, so text such as "1-2" can be typed and only fails
			// later when parsed.
			if((c >= '0' && c <= '9') ||  c == '-') {
				super.processKeyEvent(e);
			}
			return;
		} else if(type == CustomTableEditor.TEXT_TYPE_HEX) {
			char c = e.getKeyChar();
			if( (c>='0' && c<='9') || (c>='a' && c<='f') || (c>='A' && c<='F') || c=='-' ) {
				super.processKeyEvent(e);
			}
			return;
		}
		super.processKeyEvent(e);
	}

	private boolean shouldByPass(int keyCode) {
		for (int i = 0; i < bypassKeyCodes.length; i++) {
			if(bypassKeyCodes[i] == keyCode)
				return true;
		}
		return false;
	}

}
