/*
 * Holds one event from XMLParser.read: one of the four event constants plus, for tags, the name,
 * the attributes in source order and any text that follows a start tag. Setters are package-level,
 * and get_Attributes returns the internal Vector itself.
 */
package xml;

import java.util.Vector;

public class Tag {
	
	private int _iEvent;
	private String _STagName;
	private String _STagText;
	private Vector _VAttributes;
	public final static int START_DOCUMENT = 0;
	public final static int END_DOCUMENT = 1;
	public final static int START_TAG = 2;
	public final static int END_TAG = 3;


	protected Tag() {
		_VAttributes = new Vector();
	}

	/**
	 * Clears name, attributes and text but keeps the event kind.
	 */
	protected void reset() {
		_STagName = null;
		_VAttributes.removeAllElements();
		_STagText = null;
	}


	protected void set_TagText(String _STagText) {
		this._STagText = _STagText;
	}

	protected void set_Event(int event) {
		_iEvent = event;
	}

	protected void set_TagName(String name) {
		_STagName = name;
	}

	protected void add_Attribute(Attribute attribute) {
		_VAttributes.addElement(attribute);
	}


	public String get_TagName() {
		return _STagName;
	}	

	public Vector get_Attributes() {
		return _VAttributes;
	}
	
	public int get_Event() {
		return _iEvent;
	}

	public String get_TagText() {
		return _STagText;
	}
}
