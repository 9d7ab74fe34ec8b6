/*
 * Pulls XML from a UTF-8 stream as a sequence of Tag events. The first read() returns
 * START_DOCUMENT, and each later call consumes and returns one start or end tag, skipping
 * comments. END_DOCUMENT comes back once input runs out, and again on every further call. The
 * private helpers peek at the window and consume as they go, so each relies on where the previous
 * one stopped. Start tag names are pushed when their '>' is consumed and popped by the matching
 * end tag, so mismatched or unclosed tags raise exceptions.
 */
package xml;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

/**
 * 
 * xml parser
 * 
 */
public class XMLParser {
	
	/**
	 * Reads one UTF-8 character at a time through a four-character lookahead window.
	 * _VUnclosedTags is a stack of open tag names used to match end tags.
	 */
	private InputStream inputStream;
	private Reader reader;
	/**
	 * Set by whichever helper consumes the tag's closing '>' or "/>"; read() clears it for each
	 * tag and stops collecting attributes once it is true.
	 */
	private boolean _bLeave;
	private boolean documentStart = false;
	/**
	 * Replaced on each read(); getAttributeName and getAttributeData take its name from here when
	 * they push it onto the open-tag stack.
	 */
	private Tag tag = new Tag();
	private Vector _VUnclosedTags = new Vector();
	private StringBuffer _SCharactorBuffer = new StringBuffer();
	
	/**
	 * Carriage return (13) and line feed (10) both count as line ends; tab and space are the only
	 * whitespace allowed inside a tag.
	 */
	private final static int NEW_LINE_CHAR_VAL    			= 13;
	private final static int TAB_CHAR_VAL      				= 9;
	private final static int SPACE_CHAR_VAL       			= 32;
	private final static int PAR_END_CHAR_VAL 				= 10;

	private final static String XML_DATA_NULL               = 
	"Passed XML data array is null";

	private final static String XML_INVALID_CHARACTOR 		=
	"Invlid charactor  ";

	private final static String XML_INVALID_TAG_NAME 		=
	"Invalid Tag name found ";

	private final static String XML_NO_OPENING_QUOTE		=
	"A string literal was expected, but no opening quote character was found.";

	private final static String XML_NO_ENDING_QUOTE			=
	"A string literal was expected, but no ending quote character was found.";
	
	private final static String XML_UNCLOSED_TAG_ERROR		=
	"Unclosed tag found ";

	private final static String XML_UNCLOSED_COMMENT_ERROR	=
	"No Closing comment found";
	

	
	/**
	 * Fills the window at once so the first read() can peek; for a null stream read() throws
	 * XML_DATA_NULL instead.
	 */
	public XMLParser(InputStream inputStream) {
		this.inputStream = inputStream;
		if (inputStream != null) {
			reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
		}
		readCharactor();
	}
		
	private char checkCharactor(int charPos) {
		return _SCharactorBuffer.charAt(charPos);
	}
	
	private void skipCharactors(int noOfCharactors) {
		while (noOfCharactors > 0) {
			readCharactor();
			noOfCharactors--;
		}
	}

	/**
	 * The first call fills the window with up to four characters, stopping after the end marker if
	 * input is shorter. Later calls drop the front character and append the next, so the length
	 * stays fixed and, past the end, the window fills with markers. Read errors are printed and
	 * otherwise ignored.
	 */
	private void readCharactor() {

		try {
			if(_SCharactorBuffer.length()<=0) {
		 
				for(int i=0;i<4;i++) {
					int charActor;
					if((charActor=reader.read())==-1) {
						_SCharactorBuffer.append((char)charActor);
						return;
					}
					_SCharactorBuffer.append((char)charActor);

				}
				return;
			}

			_SCharactorBuffer.deleteCharAt(0);
			_SCharactorBuffer.append((char)reader.read());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	public Tag read() throws Exception {
		if (inputStream == null) {
			throw new Exception(XML_DATA_NULL);
		}

		// A new Tag per call, so a Tag already returned is not changed by later parsing.
		tag = new Tag();

		removeSpecialCharactors();

		// Leading whitespace has been skipped but no tag consumed yet; empty input gives
		// START_DOCUMENT and then END_DOCUMENT.
		if (!documentStart) {
			tag.set_Event(Tag.START_DOCUMENT);
			documentStart = true;
			return tag;
		}

		// With tags still open, the innermost is reported, e.g. "<a><b>" ends with "Unclosed tag
		// found <b>".
		if (isEndOfXmlData()) { // check for XML_UNCLOSED_TAG when END_DOCUMENT occurs
			if (_VUnclosedTags.size() > 0) {
				throw new Exception(XML_UNCLOSED_TAG_ERROR + '<'
						+ _VUnclosedTags.elementAt(_VUnclosedTags.size() - 1).toString() + '>');
			}

			tag.set_Event(Tag.END_DOCUMENT);
			return tag;
		}

		_bLeave = false;
		
		// After the comment is consumed parsing restarts, so the caller still gets the next real
		// tag.
		if(isCommnetFound()) {
			removeCommentedText();
			return this.read();
		}

		boolean isEND_TAG = false;

		if (checkForEndTag()) {
			isEND_TAG = true;
			tag.set_Event(Tag.END_TAG);
			tag.set_TagName(getEndTagName());

		} else {
			tag.set_Event(Tag.START_TAG);
			tag.set_TagName(getTagName());
		}

		while ((!_bLeave) && (!isEND_TAG)) {
			removeWhiteSpace();
			Attribute attribute = new Attribute();
			attribute.set_AttributeName(getAttributeName());

			// The name scan ended the tag, but the name is still kept as an attribute even when
			// empty. So "<a />" yields one attribute with an empty name, and "<?xml
			// version="1.0"?>" ends with an attribute named "?", both with null data.
			if (_bLeave) {               //end of the tag reached
				tag.add_Attribute(attribute);
				break;
			}

			// A name without '=' keeps null data and the loop moves on, so "<a b c="1">" gives b
			// and then c="1".
			if (isAttributeDataPresent()) {
				attribute.set_AttributeData(getAttributeData());	
			}
			tag.add_Attribute(attribute);
		}
		
		// Only start tags get text; for "<a>hi </a>" it is "hi " with the trailing space kept, and
		// whitespace-only content counts as none.
		if (!isEND_TAG && isTagDataTextPresent()) {
			tag.set_TagText(getTagDataText());
		}

		return tag;
	}
	
	/**
	 * Runs with the window just past "<!--" and consumes through "-->". A "!--" inside the body,
	 * input that runs out, or a window shorter than four characters raises an exception.
	 */
	private void removeCommentedText() throws Exception {
		String miniStr="";
		while(_SCharactorBuffer.length()>3 && !isEndOfXmlData()) {
			// miniStr holds how much of "!--" the recent characters spelled in order, and resets
			// on any other character.
			if(checkCharactor(0)=='!' && miniStr.length()==0 || checkCharactor(0)=='-' && miniStr.length()==1 || checkCharactor(0)=='-' && miniStr.length()==2) {
				miniStr=miniStr+checkCharactor(0);
			} else {
				miniStr="";
			}
			if(miniStr.equals("!--")) {
				throw new Exception(XML_INVALID_CHARACTOR + getStringTillNewLine());
			}
			if((checkCharactor(0)=='-') && (checkCharactor(1)=='-') && (checkCharactor(2)=='>')) {
				break;
			}
			readCharactor();
		}
		if(_SCharactorBuffer.length()<=3 || isEndOfXmlData()) {
			throw new Exception (XML_UNCLOSED_COMMENT_ERROR);
		}
		if((checkCharactor(0)=='-') && (checkCharactor(1)=='-') && (checkCharactor(2)=='>')) {
			skipCharactors(3);
		} else {
			throw new Exception(XML_INVALID_CHARACTOR + getStringTillNewLine());
		}
		
	}
	
	/**
	 * Only "<!--" opens a comment and is consumed here; any other "<!" form, such as a DOCTYPE,
	 * throws.
	 */
	private boolean isCommnetFound() throws Exception {
		char ch = checkCharactor(0);
		
		if((ch=='<') && (!isEndOfXmlData())) {
			if(checkCharactor(1)=='!') {
				if((_SCharactorBuffer.length()>3)&&(checkCharactor(2)=='-') && (checkCharactor(3)=='-')) {
					skipCharactors(4);
					return true;
				} else {
					throw new Exception(XML_INVALID_CHARACTOR + getStringTillNewLine());
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Collects characters up to the next '<' unchanged; a '>' or end of input before it is an
	 * error.
	 */
	private String getTagDataText() throws Exception {
		char ch = checkCharactor(0);
		String data = "";

		while (ch != '<') {
			data += ch;

			if ((ch == '>') || isEndOfXmlData()) { // should not encounter '>'
				throw new Exception(XML_INVALID_CHARACTOR + getStringTillNewLine());
			}

			readCharactor();
			ch = checkCharactor(0);
		}

		return data;
	}

	private boolean isTagDataTextPresent() throws Exception {
		removeSpecialCharactors();
		char ch = checkCharactor(0);

		if ((ch != '<') && (ch != '>') && !isEndOfXmlData()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Skips spaces and tabs only; line ends are left so the tag scanners can reject a tag split
	 * across lines.
	 */
	private void removeWhiteSpace() {
		char ch = checkCharactor(0);
		while (((ch == SPACE_CHAR_VAL) || (ch == TAB_CHAR_VAL)) && (!isEndOfXmlData())) {
			readCharactor();
			ch = checkCharactor(0);
		}
	}

	/**
	 * Builds error context from the rest of the current line, consuming it up to but not including
	 * the line end.
	 */
	private String getStringTillNewLine() {
		char ch;
		String string = "";

		ch = checkCharactor(0);
		while ((ch != NEW_LINE_CHAR_VAL) && (ch != PAR_END_CHAR_VAL)) {
			string += ch;

			if (isEndOfXmlData()) {
				return string;
			}
			readCharactor();
			ch = checkCharactor(0);
		}
		return string;
	}

	private void removeSpecialCharactors() {
		if(isEndOfXmlData()) {
			return;
		}
		char ch = checkCharactor(0);

		while((ch==NEW_LINE_CHAR_VAL || ch==TAB_CHAR_VAL || ch==SPACE_CHAR_VAL || ch == PAR_END_CHAR_VAL)&&
			(!isEndOfXmlData())) {
			readCharactor();
			ch = checkCharactor(0);
		}
	}

	/**
	 * Called after an attribute name and its trailing whitespace. It consumes '=' and returns
	 * true, throws on a line end, and otherwise returns false without consuming.
	 */
	private boolean isAttributeDataPresent() throws Exception {
		char ch = checkCharactor(0);

		if ((ch == NEW_LINE_CHAR_VAL) || (ch == PAR_END_CHAR_VAL)) {
			throw new Exception(XML_INVALID_CHARACTOR + getStringTillNewLine());

		} else if (ch == '=') {
			readCharactor();
			return true;
		}
		return false;
	}

	/**
	 * Every non-comment event must start at '<', so text after an end tag, as in "</a> x", fails
	 * here; "</" is consumed when present.
	 */
	private boolean checkForEndTag() throws Exception {

		if (checkCharactor(0) != '<') {
			throw new Exception(XML_INVALID_CHARACTOR + getStringTillNewLine());
		}

		if ((checkCharactor(0) == '<') && (checkCharactor(1) == '/')) {
			skipCharactors(2);
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Requires '>' after the name and optional spaces, then pops the innermost open tag and
	 * compares. "<a><b></a>" fails because "b" is popped, and an end tag with nothing open fails
	 * too.
	 */
	private String getEndTagName() throws Exception {
		char ch = checkCharactor(0);
		String name = "";

		while ((ch != SPACE_CHAR_VAL) && (ch != '>') && (ch != TAB_CHAR_VAL)) {
			if ((ch == '/') || isEndOfXmlData() || (ch == NEW_LINE_CHAR_VAL) || (ch == PAR_END_CHAR_VAL)) {
				throw new Exception(XML_INVALID_CHARACTOR + getStringTillNewLine());
			}

			name += ch;
			readCharactor();
			ch = checkCharactor(0);
		}

		if (name.length() == 0) {
			throw new Exception(XML_INVALID_TAG_NAME + getStringTillNewLine());
		}

		removeWhiteSpace();
		ch = checkCharactor(0);

		if ((ch == '>') && (_VUnclosedTags.size() != 0)) {
			String lastTag = _VUnclosedTags.elementAt(_VUnclosedTags.size() - 1).toString();
			_VUnclosedTags.removeElementAt(_VUnclosedTags.size() - 1);

			if (!name.equals(lastTag)) {
				throw new Exception(XML_INVALID_TAG_NAME + getStringTillNewLine());
			}
		} else {
			throw new Exception(XML_INVALID_TAG_NAME + getStringTillNewLine());
		}

		skipCharactors(1);
		return name;
	}

	/**
	 * Reads the name after '<' up to a space, tab or '>'; "<a/>" ends here with nothing pushed,
	 * and an empty name, as in "<>", throws.
	 */
	private String getTagName() throws Exception {
		char ch;
		String name = "";
		if (checkCharactor(0) != '<') {
			throw new Exception(XML_INVALID_CHARACTOR + getStringTillNewLine());
		}

		readCharactor();
		ch = checkCharactor(0);
		while ((ch != SPACE_CHAR_VAL) && (ch != '>') && (ch != TAB_CHAR_VAL)) {
			if (ch == '/' && !isEndOfXmlData()) {
				// a self closing tag ends with "/>"
				if(checkCharactor(1) == '>') {
					skipCharactors(2);
					_bLeave = true;
					break;
				}
				throw new Exception(XML_INVALID_CHARACTOR + getStringTillNewLine());
			} else if ((ch == '/') || isEndOfXmlData() || (ch == NEW_LINE_CHAR_VAL) || (ch == PAR_END_CHAR_VAL)) {
				throw new Exception(XML_INVALID_CHARACTOR + getStringTillNewLine());
			} else {
				name += ch;
				readCharactor();
				ch = checkCharactor(0);
			}
		}

		if (name.length() == 0) {
			throw new Exception(XML_INVALID_TAG_NAME + getStringTillNewLine());
		}

		removeWhiteSpace();
		ch = checkCharactor(0);
		// Without attributes, the '>' is consumed and the name pushed here; otherwise the
		// attribute loop in read() finishes the tag.
		if (ch == '>') {
			skipCharactors(1);
			_bLeave = true;
			_VUnclosedTags.addElement(name);
		}
		
		return name;
	}

	/**
	 * Reads up to '=', whitespace or '>', then handles what follows: '>' consumes and pushes, "/>"
	 * consumes without a push, and anything else is left for isAttributeDataPresent.
	 */
	private String getAttributeName() throws Exception {
		char ch = checkCharactor(0);
		String name = "";

		while ((ch != '=') && (ch != SPACE_CHAR_VAL) && (ch != '>') && (ch != TAB_CHAR_VAL)) {
			if (ch == '/' && !isEndOfXmlData()) {
				// a self closing tag ends with "/>"
				if(checkCharactor(1) == '>') {
					skipCharactors(2);
					_bLeave = true;
					break;
				}
				throw new Exception(XML_INVALID_CHARACTOR + getStringTillNewLine());
			} else if ((ch == '/') || isEndOfXmlData() || (ch == NEW_LINE_CHAR_VAL) || (ch == PAR_END_CHAR_VAL)) {
				throw new Exception(XML_INVALID_CHARACTOR + getStringTillNewLine());
			} else {
				name += ch;
				readCharactor();
				ch = checkCharactor(0);
			}
		}

		removeWhiteSpace();
		ch = checkCharactor(0);

		if (ch == '>') {
			skipCharactors(1);
			_bLeave = true;
			// A declaration such as <?xml ... ?> has no end tag, so it is not pushed.
			if (tag.get_TagName().charAt(0) != '?') {
				_VUnclosedTags.addElement(tag.get_TagName());
			}
		} else if ((ch == '/') && isEndOfXmlData() || (ch == '/') && (checkCharactor(1) != '>')) {
			throw new Exception(XML_INVALID_CHARACTOR + getStringTillNewLine());
		} else if ((ch == '/') && (checkCharactor(1) == '>')) {
			skipCharactors(2);
			_bLeave = true;
		}

		return name;
	}

	/**
	 * Values must be double-quoted on one line and are returned as written, with no entity
	 * decoding; single-quoted or unquoted values throw.
	 */
	private String getAttributeData() throws Exception {
		char ch;
		String data = "";

		removeWhiteSpace();
		ch = checkCharactor(0);

		if (ch != 0x22) {
			throw new Exception(XML_NO_OPENING_QUOTE + getStringTillNewLine());
		}

		readCharactor(); // to skip the opening quote
		ch = checkCharactor(0);

		while (ch != 0x22) {
			if ((ch == NEW_LINE_CHAR_VAL) || (ch == PAR_END_CHAR_VAL)) {
				throw new Exception(XML_INVALID_CHARACTOR + getStringTillNewLine());
			}

			if (isEndOfXmlData()) {
				throw new Exception(XML_NO_ENDING_QUOTE + getStringTillNewLine());
			}

			data += ch;
			readCharactor();
			ch = checkCharactor(0);
		}

		// Skips the closing quote. A following '>' then consumes and pushes the tag name, "/>"
		// consumes without a push, and anything else is left for the next attribute.
		skipCharactors(1);
		removeWhiteSpace();
		ch = checkCharactor(0);

		if (ch == '>') {
			skipCharactors(1);
			_bLeave = true;
			_VUnclosedTags.addElement(tag.get_TagName());
		} else if ((ch == '/') && isEndOfXmlData() || (ch == '/') && (checkCharactor(1) != '>')) {
			throw new Exception(XML_INVALID_CHARACTOR + getStringTillNewLine());
		} else if ((ch == '/') && (checkCharactor(1) == '>')) {
			skipCharactors(2);
			_bLeave = true;
		}

		return data;
	}

	/**
	 * (char) -1 is the end marker that readCharactor appends after the stream ends.
	 */
	private boolean isEndOfXmlData() {
		return (checkCharactor(0) == (char) -1);
	}

}
