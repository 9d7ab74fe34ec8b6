/*
 * Holds one parsed attribute name and value, read-only outside the package; the value stays null
 * when the parser found no '=' after the name.
 */
package xml;

public class Attribute {

	private String _SAttributeName;	
	private String _SAttributeData;

	protected Attribute() {
		
	}
		
	public String get_AttributeData() {
		return _SAttributeData;
	}

	public String get_AttributeName() {
		return _SAttributeName;
	}

	protected void set_AttributeData(String _SAttributeData) {
		this._SAttributeData = _SAttributeData;
	}

	protected void set_AttributeName(String attributeName) {
		_SAttributeName = attributeName;
	}
}
