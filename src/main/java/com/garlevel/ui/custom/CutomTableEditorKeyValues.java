/*
 * Identifies an editor cell by row and column only; equals and hashCode both ignore type and data.
 */
package com.garlevel.ui.custom;

public class CutomTableEditorKeyValues {
	int row, col;
	int type;
	Object[] data;

	public boolean equals(Object obj  ) {
		if(obj instanceof CutomTableEditorKeyValues){
			CutomTableEditorKeyValues c = (CutomTableEditorKeyValues)obj;
			return (( (c.row == row) && (c.col == col) ));
		}
		return false;
	}

	public int hashCode() {
		return row + (col * 100 );
	}

}
