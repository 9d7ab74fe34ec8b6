/*
 * Draws the text "Ide-" plus the identifier in red, centred in the control. The last Graphics
 * passed to paint is kept so the preferred size can measure that text. Until the first paint, the
 * preferred size is 50 by 50. Its class code is 1004.
 */
package com.garlevel.ui.model;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.ui.util.Util;

import java.awt.Color;
import java.awt.Graphics;

public class CustomControlImpl extends CustomControl {
	
	private Graphics g;
	
	public CustomControlImpl(int identifier) {
		super(identifier);
	}
	
	private String getDrawableText(){
		return "Ide-"+getIdentifier();
	}

	@Override
	public void paint(Graphics g) {
		this.g=g;
		g.setColor(Color.red );
		// Shift binds more loosely than minus, so x is (width - textWidth) / 2, e.g. width 100 and
		// text 40 give x 30; y adds the text height back because drawString positions the
		// baseline.
		g.drawString(getDrawableText(), getWidth()-Util.getStringWidth(g, getDrawableText())>>1, (getHeight()-Util.getStringHeight(g, getDrawableText())>>1)+Util.getStringHeight(g, getDrawableText()));
	}

	@Override
	public int getPreferredHeight() {
		if(g==null){
			return 50;
		}
		// Ten pixels are added to the measured text size in each direction.
		return Util.getStringHeight(g, getDrawableText())+10;
	}

	@Override
	public int getPreferredWidth() {
		if(g==null){
			return 50;
		}
		return Util.getStringWidth(g, getDrawableText())+10;
	}

	@Override
	public int getClassCode() {
		return 1004;
	}

}
