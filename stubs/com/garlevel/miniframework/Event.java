/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework;

public class Event {
	protected int eventId;
	protected Control source;

	public int getEventId() {
		return eventId;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
	}

	public Control getSource() {
		return source;
	}

	public void setSource(Control source) {
		this.source = source;
	}

}
