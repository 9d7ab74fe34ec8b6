/*
 * Keeps one Swing component for each registered table cell and uses that same component as both
 * renderer and editor for a column. Callers first register cells with addCellType, which builds a
 * combo box, a filtered text field, a checkbox or a scrolled text area and stores it under its row
 * and column. They then call apply to attach the editor to a table column. The editor remembers
 * the last cell it handed out, so getCellEditorValue and stopCellEditing act on that cell.
 * getValue and varifyValues read column 1 and parse its content by cell type, and varifyValues
 * reports the column-0 label of the first row that fails.
 */
package com.garlevel.ui.custom;

import com.garlevel.ui.model.ImageModelHolder;

import java.awt.Component;
import java.awt.Image;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.MaskFormatter;

public class CustomTableEditor extends AbstractCellEditor implements TableCellEditor, TableCellRenderer {

	/**
	 * Cells in registration order; findComponent scans it linearly and returns the component of
	 * the first entry whose row and column match.
	 */
	public ArrayList<CutomTableEditorKeyValues> list = new ArrayList<CutomTableEditorKeyValues>();

	public static final int COMBO_TYPE = 0;
	public static final int CHECK_BOX_TYPE = 1;
	public static final int TEXT_TYPE_INT = 2;
	public static final int TEXT_TYPE_STRING = 3;
	public static final int TEXT_TYPE_HEX = 4;
	public static final int TEXT_TYPE_MULTILINE = 5;
	public static final int TEXT_TYPE_IMAGE = 6;

	/**
	 * Row and column of the cell most recently given out by getTableCellEditorComponent.
	 */
	private int rowIndex;
	private int colIndex;
	/**
	 * Keyed by row and column only, so registering the same cell twice replaces the component here
	 * while the list keeps both entries.
	 */
	private Hashtable<CutomTableEditorKeyValues, JComponent> componentsList = new Hashtable<CutomTableEditorKeyValues, JComponent>();

	private JTable registeredTable;


	public ArrayList<CutomTableEditorKeyValues> getList() {
		return list;
	}

	/**
	 * The flag goes straight to setEnabled, so true enables the cell; the cell must already be
	 * registered, because findComponent returns null for an unknown cell.
	 */
	public void disableCellEditing(int row, int col, boolean enable){
		JComponent component = findComponent(row, col);
		component.setEnabled(enable);
	}
	/**
	 * Registers this object as both editor and renderer of the column and remembers the table,
	 * which varifyValues reads, so this must run before varifyValues.
	 */
	public void apply( JTable table, int columIndex ){
		TableColumn col = table.getColumnModel().getColumn(columIndex);
		this.registeredTable = table;
		col.setCellEditor(this);
		col.setCellRenderer(this);
	}


	/**
	 * obj carries the initial content: each element's toString becomes a combo item, the first
	 * element must be a String for text types or a Boolean for the checkbox, and an unknown type
	 * stores no component but still adds the cell to the list.
	 */
	public void addCellType( int type, int row, int col, Object ...obj ){
		CutomTableEditorKeyValues cell = new CutomTableEditorKeyValues();
		cell.col = col;
		cell.row = row;
		cell.type = type;
		cell.data = obj;

		if( type == COMBO_TYPE ){
			String[] vals = new String[obj.length];
			for(int i = 0; i < obj.length; i++) {
				vals[i] = obj[i].toString();
			}
			JComboBox combo = new JComboBox(vals);
			combo.setFocusable(false);
			componentsList.put(cell, combo);
		} else if( type == TEXT_TYPE_INT || type == TEXT_TYPE_STRING || type == TEXT_TYPE_HEX || type == TEXT_TYPE_IMAGE ) {
			String vals = null;
			if(obj.length > 0)
				vals = (String) obj[0];
			JTextField field = new CustomTextField(type);
			if(vals != null)
				field.setText(vals);
			componentsList.put(cell, field);
		} else if( type == CHECK_BOX_TYPE ){
			boolean val = false;
			if(obj.length > 0)
				val = (Boolean) obj[0];
			JCheckBox checkBox = new JCheckBox();
			checkBox.setSelected(val);
			componentsList.put(cell, checkBox);
		} else if( type == TEXT_TYPE_MULTILINE ){
			String vals = null;
			if(obj.length > 0)
				vals = (String) obj[0];
			JScrollPane pane = new JScrollPane();
			JTextArea textArea = new JTextArea();
			pane.setViewportView(textArea);
			if(vals != null)
				textArea.setText(vals);
			componentsList.put(cell, pane);
		}

		list.add(cell);
	}

	/**
	 * A malformed mask prints the parse message and ends the JVM with status -1, so a caller only
	 * ever gets a constructed formatter back.
	 */
	protected MaskFormatter createFormatter(String s) {
		MaskFormatter formatter = null;
		try {
			formatter = new MaskFormatter(s);
		} catch (ParseException exc) {
			System.err.println("formatter is bad: " + exc.getMessage());
			System.exit(-1);
		}
		return formatter;
	}

	protected JComponent findComponent( int row, int col ){
		for ( int i = 0; i < list.size(); i++ ) {
			CutomTableEditorKeyValues cell = list.get(i);
			if(cell.col == col && cell.row == row){
				return componentsList.get(cell);
			}
		}
		return null;
	}

	/**
	 * Returns the column-0 label of the first row whose column-1 text field cannot be read as its
	 * type, or null when every row passes; image cells must parse to -1 or to an id that has an
	 * image, and other cells pass when getValue does not throw, e.g. an empty int field throws
	 * NumberFormatException and its label is returned.
	 */
	public String varifyValues(){
		int rows = registeredTable.getModel().getRowCount();
		for(int i = 0; i < rows; i++){
			JComponent component = findComponent(i, 1);
			if(component instanceof JTextField){
				try {
					CustomTextField customT = (CustomTextField) component;
					if(customT.getType() == TEXT_TYPE_IMAGE) {

						int imageId = (int) getValue(i);
						Image image = ImageModelHolder.getImageHolder().getImage(imageId);
						if(image != null || imageId == -1)
							continue;
						return (String) registeredTable.getModel().getValueAt(i, 0);

					} else if(customT.getType() == TEXT_TYPE_HEX || customT.getType() == TEXT_TYPE_INT || customT.getType() == TEXT_TYPE_IMAGE) {
						int value = (Integer)getValue(i);
					} else {
						String value = (String)getValue(i);
					}
				} catch (Exception e) {
					return (String) registeredTable.getModel().getValueAt(i, 0);
				}
			}
		}
		return null;
	}

	/**
	 * Reads column 1 and converts by cell type: combo gives the selected index, hex text goes
	 * through Long then int so "FFFFFFFF" becomes -1, int and image text give an Integer, other
	 * text and the text area give trimmed Strings, the checkbox gives a Boolean, and a missing
	 * cell gives null.
	 */
	public Object getValue(int row) {
		JComponent component = findComponent(row, 1);
		if(component instanceof JComboBox){
			return ((JComboBox)component).getSelectedIndex();
		} else if(component instanceof JTextField){
			CustomTextField customT = (CustomTextField) component;
			if(customT.getType() == TEXT_TYPE_HEX) {
				return (int) Long.parseLong(customT.getText().trim(), 16);
			} else if(customT.getType() == TEXT_TYPE_INT || customT.getType() == TEXT_TYPE_IMAGE) {
				return Integer.parseInt(customT.getText().trim());
			} else {
				return customT.getText().trim();
			}
		} else if(component instanceof JCheckBox){
			return ((JCheckBox)component).isSelected();
		} else if(component instanceof JScrollPane){
			JTextArea textArea = (JTextArea) ((JScrollPane)component).getViewport().getView();
			return textArea.getText().trim();
		}
		return null;
	}


	/**
	 * Unlike getValue, returns the raw untrimmed text or the selected combo item rather than its
	 * index, for the cell recorded by getTableCellEditorComponent.
	 */
	public Object getCellEditorValue() {
		JComponent component = findComponent(rowIndex, colIndex);
		if(component instanceof JComboBox){
			return (String) ((JComboBox)component).getSelectedItem();
		} else if(component instanceof JTextField){
			return ((JTextField)component).getText();
		} else if(component instanceof JCheckBox){
			return ((JCheckBox)component).isSelected();
		} else if(component instanceof JScrollPane){
			JTextArea textArea = (JTextArea) ((JScrollPane)component).getViewport().getView();
			return textArea.getText();
		}
		return null;
	}


	/**
	 * An Integer picks a combo entry by index and shows as decimal text in a text field; anything
	 * else selects a combo item by equality or is cast to String or Boolean, so other types throw
	 * ClassCastException.
	 */
	public void setValue(Object obj, int row, int col) {
		JComponent component = findComponent(row, col);
		if(component instanceof JComboBox){
			if(obj instanceof Integer)
				((JComboBox)component).setSelectedIndex((Integer)obj);
			else
				((JComboBox)component).setSelectedItem(obj);
		} else if(component instanceof JTextField){
			if(obj instanceof Integer)
				((JTextField)component).setText(obj+"");
			else
				((JTextField)component).setText((String)obj);
		} else if(component instanceof JCheckBox){
			((JCheckBox)component).setSelected((Boolean)obj);
		} else if(component instanceof JScrollPane){
			JTextArea textArea = (JTextArea) ((JScrollPane)component).getViewport().getView();
			textArea.setText((String)obj);
			// Revalidating both the area and the pane lets the scroll pane lay itself out again
			// for the new text.
			textArea.revalidate();
			((JScrollPane)component).revalidate();
		}
	}

	/**
	 * Returns the same instance the renderer paints, so edits go straight into the stored
	 * component, and recording the cell here lets later editor calls find it.
	 */
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		rowIndex = row;
		colIndex = column;
		return findComponent(row, column);
	}

	public void clear() {

	}

	@Override
	public boolean stopCellEditing() {
		JComponent component = findComponent(rowIndex, colIndex);
		try {
			// Focus is dropped when editing ends. The renderer turns it back on.
			if(component instanceof JTextField) {
				((JTextField)component).setFocusable(false);
			}

			if(component instanceof JScrollPane) {
				JTextArea textArea = (JTextArea) ((JScrollPane)component).getViewport().getView();
				textArea.setFocusable(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The superclass notifies the table's editor listeners; it still runs if unfocusing
		// failed, since the catch only prints the stack trace.
		return super.stopCellEditing();
	}

	/**
	 * Paints with the shared stored component and sets its colours from the selection state on
	 * every call.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		JComponent component = findComponent(row, column);
		if (isSelected) {
			component.setForeground(table.getSelectionForeground());
			component.setBackground(table.getSelectionBackground());
		} else {
			component.setForeground(table.getForeground());
			component.setBackground(table.getBackground());
		}
		// Row height only grows: a text area preferring 80 pixels in a 16-pixel row sets that row
		// to 80, while a smaller component leaves the row unchanged.
		int h = table.getRowHeight(row);
		if (h < component.getPreferredSize().height) {
			table.setRowHeight(row, component.getPreferredSize().height);
		}

		if (component instanceof JTextField) {
			((JTextField) component).setFocusable(true);
		}
		if (component instanceof JScrollPane) {
			((JScrollPane) component).getViewport().getView().setFocusable(true);
		}
		component.revalidate();
		return component;
	}
}
