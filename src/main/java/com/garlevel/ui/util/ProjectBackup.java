/*
 * Holds a snapshot of editor state (an editing container, an id counter and the selected control
 * id) as plain fields with getters and setters that copy nothing and check nothing.
 */
package com.garlevel.ui.util;

import com.garlevel.miniframework.ScrollableContainer;

public class ProjectBackup {
	private ScrollableContainer editing;
	private int idGenerator;
	/**
	 * Starts at -1 until a selection is stored.
	 */
	private int selectedControlId=-1;
	

	/**
	 * @param selectedControlId the selectedControlId to set
	 */
	public void setSelectedControlId(int selectedControlId) {
		this.selectedControlId = selectedControlId;
	}

	/**
	 * @return the selectedControlId
	 */
	public int getSelectedControlId() {
		return selectedControlId;
	}

	public ScrollableContainer getEditing() {
		return editing;
	}

	public int getIdGenerator() {
		return idGenerator;
	}

	public void setEditing(ScrollableContainer editing) {
		this.editing = editing;
	}

	public void setIdGenerator(int idGenerator) {
		this.idGenerator = idGenerator;
	}
}
