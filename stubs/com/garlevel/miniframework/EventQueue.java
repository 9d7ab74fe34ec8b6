/*
 * Replacement for the maker's miniframework library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.miniframework;

import java.util.ArrayList;

public class EventQueue {
	private static EventQueue instance;

	public static EventQueue getInstance() {
		if (instance == null) {
			instance = new EventQueue();
		}
		return instance;
	}

	private static class Pending {
		Event event;
		EventManager manager;
		Control root;
		int delay;
	}

	private final ArrayList<Pending> pending = new ArrayList<Pending>();

	/**
	 * Gives the event to the manager once no end animation under root runs and delay more frames
	 * have been painted.
	 */
	void post(Event event, EventManager manager, int delay, Control root) {
		Pending p = new Pending();
		p.event = event;
		p.manager = manager;
		p.root = root;
		p.delay = delay;
		pending.add(p);
	}

	/** Counts the pending events down by one painted frame, delivering those that are due. */
	void nextFrame() {
		for (Pending p : new ArrayList<Pending>(pending)) {
			if (!endAnimating(p.root) && p.delay-- <= 0) {
				pending.remove(p);
				p.manager.event(p.event);
			}
		}
	}

	private static boolean endAnimating(Control root) {
		ArrayList<Control> all = new ArrayList<Control>();
		Control.collect(root, all, false);
		for (Control c : all) {
			if (c.endAnimation != null && c.endAnimation.isRunning()) {
				return true;
			}
		}
		return false;
	}

	/** Drops the pending events. */
	public void reset() {
		pending.clear();
	}

}
