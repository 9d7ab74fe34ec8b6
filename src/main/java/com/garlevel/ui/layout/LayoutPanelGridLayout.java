/*
 * Swing form that edits a GridLayout: two integer fields give the grid size, and four text fields
 * hold cell arrays for merges, stretch, null cells and alignment as text that Util converts to and
 * from arrays. The constructor registers each field with the inherited validator under its
 * matching type, and doValidation adds a non-zero size check after the base checks.
 * fillGridLayoutToUI writes a layout into the fields; fillGridLayoutFromUI resets and rebuilds the
 * grid from them, applying the cell arrays after initGrid.
 */
package com.garlevel.ui.layout;

import com.garlevel.miniframework.layout.GridLayout;
import com.garlevel.ui.MenuCreatorMain;
import com.garlevel.ui.util.UIValidator;
import com.garlevel.ui.util.Util;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class LayoutPanelGridLayout extends LayoutPanel {
	/** Creates new form LayoutPanelGridLayout */
	public LayoutPanelGridLayout() {
		initComponents();

		// Rows (jTextField2) are registered before columns (jTextField1), the reverse of their
		// order on screen.
		validator.addUnit(jTextField2, UIValidator.TYPE_INT, "Number Of Rows");
		validator.addUnit(jTextField1, UIValidator.TYPE_INT, "Number Of colums");

		validator.addUnit(jTextField3, UIValidator.TYPE_INT_MULTI_ARRAY, "Merge Array");
		validator.addUnit(jTextField4, UIValidator.TYPE_INT_ARRAY, "Cell Stretch Array");
		validator.addUnit(jTextField5, UIValidator.TYPE_BOOLEAN_ARRAY, "Null Array Info");
		validator.addUnit(jTextField6, UIValidator.TYPE_INT_MULTI_ARRAY, "Cell Allign Info");
	}
	
	@Override
	public boolean doValidation() {
		// The size check runs only when the base validation passed, so the size fields are read
		// only after the validator has accepted them.
		boolean result = super.doValidation();

		if(result){
			// A zero in either size fails, e.g. 3 columns and 0 rows returns false after the
			// dialog; negative sizes are not caught here.
			if(Util.getIntValue(jTextField1)==0||Util.getIntValue(jTextField2)==0){
				JOptionPane.showMessageDialog(MenuCreatorMain.getInstance(),	"Rows or Columns can't be zero.");
				return false;
			}
		}
		return result;
		
	}
	
	public void fillDefaultValues() {
		fillGridLayoutFromUI(null);
	}

	/**
	 * Empty or whitespace-only text counts as absent, so fillGridLayoutFromUI falls back to an
	 * empty merge array or null for that setting.
	 */
	private boolean isValid(JTextField textField ){
		if((textField.getText()==null)||(textField.getText().trim().length()==0)){
			return false;
		}
		
		return true;
	}
	
	public void fillGridLayoutToUI(GridLayout gridLayout) {
		jTextField1.setText(gridLayout.getColumns() + "");		
		jTextField2.setText(gridLayout.getRows() + "");
		// A null array clears the field, which isValid later reads as absent, so a null setting
		// comes back as null, or as an empty merge array.
		if(gridLayout.getMergeCells()==null){
			jTextField3.setText(null);
		}else {
			jTextField3.setText(Util.arrayToString(gridLayout.getMergeCells()));
		}
		if(gridLayout.getCellStretchArry()==null){
			jTextField4.setText(null);
		}else {
			jTextField4.setText(Util.arrayToString(gridLayout.getCellStretchArry()));
		}
		
		if(gridLayout.getNullCellInfo()==null){
			jTextField5.setText(null);
		}else {
			jTextField5.setText(Util.arrayBooleanToString(gridLayout.getNullCellInfo()));
		}
	
		if(gridLayout.getCellAlignInfo()==null){
			jTextField6.setText(null);
		}else {
			jTextField6.setText(Util.arrayToString(gridLayout.getCellAlignInfo()));
		}
	}

	public GridLayout fillGridLayoutFromUI(GridLayout gridLayout) {
		if (gridLayout == null) {
			gridLayout = new GridLayout();
		}
		try{
			gridLayout.resetGrid();
		// Columns are passed first, e.g. 4 columns and 2 rows give initGrid(4, 2); the cell arrays
		// below are applied only after this call.
		gridLayout.initGrid(Util.getIntValue(jTextField1), Util.getIntValue(jTextField2));
		if(isValid(jTextField3)) {
			gridLayout.mergeCells(Util.getMultiDimentionArray(jTextField3.getText()));
		}else {
			// With no merge text an empty two-dimensional array is passed rather than null, unlike
			// the other three settings.
			gridLayout.mergeCells(new int [0][]);
		}
		
		if(isValid(jTextField4)) {
			gridLayout.setStretchCellInfo(Util.getSingleDimentionArray(jTextField4.getText()));
		}else {
			gridLayout.setStretchCellInfo(null);
		}

		if(isValid(jTextField5)) {
			gridLayout.setNullCellInfo(Util.getSingleDimentionBooleanArray(jTextField5.getText()));
		}else {
			gridLayout.setNullCellInfo(null);
		}
	
		if(isValid(jTextField6)) {
			gridLayout.setAllignCellInfo(Util.getMultiDimentionArray(jTextField6.getText()));
		}
		else {
			
			gridLayout.setAllignCellInfo(null);
		}

		}catch (Exception e) {
		}
		// If a parse step threw, the layout is still returned, holding only the settings applied
		// before that step.
		return gridLayout;
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		jLabel1 = new javax.swing.JLabel();
		jTextField1 = new javax.swing.JTextField();
		jLabel2 = new javax.swing.JLabel();
		jTextField2 = new javax.swing.JTextField();
		jLabel3 = new javax.swing.JLabel();
		jTextField3 = new javax.swing.JTextField();
		jLabel4 = new javax.swing.JLabel();
		jTextField4 = new javax.swing.JTextField();
		jLabel5 = new javax.swing.JLabel();
		jTextField5 = new javax.swing.JTextField();
		jLabel6 = new javax.swing.JLabel();
		jTextField6 = new javax.swing.JTextField();

		// Twelve rows for twelve components: six labels, each followed by its field.
		setLayout(new java.awt.GridLayout(12, 1));

		jLabel1.setText("Number Of Colums");
		add(jLabel1);

		// Both sizes start at 1, so a fresh form passes the non-zero check in doValidation.
		jTextField1.setText("1");
		add(jTextField1);

		jLabel2.setText("Number Of Rows");
		add(jLabel2);

		jTextField2.setText("1");
		add(jTextField2);

		jLabel3.setText("Merge Cell Info");
		add(jLabel3);
		add(jTextField3);

		jLabel4.setText("Stretch Cell Info");
		add(jLabel4);
		add(jTextField4);

		jLabel5.setText("Null Cell Info");
		add(jLabel5);
		add(jTextField5);
		jLabel6.setText("Cell Allign Info");
		add(jLabel6);
		add(jTextField6);

	}

	// Variables declaration
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JLabel jLabel4;
	private javax.swing.JLabel jLabel5;
	private javax.swing.JLabel jLabel6;
	private javax.swing.JTextField jTextField1;
	private javax.swing.JTextField jTextField2;
	private javax.swing.JTextField jTextField3;
	private javax.swing.JTextField jTextField4;
	private javax.swing.JTextField jTextField5;
	private javax.swing.JTextField jTextField6;

}
