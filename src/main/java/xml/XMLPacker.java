/*
 * Builds an XML string by appending opening tags, attributes, text and closing tags, and keeps a
 * stack of open node names so closeNode writes the matching end tag. getXmlData throws while any
 * node is open, closeNode and insertTagData throw when none is, and values are written unescaped.
 */
package xml;

import java.util.Vector;

public class XMLPacker {
	
	private StringBuffer xmlData = new StringBuffer();
	private Vector nodesStored = new Vector();
	
	
	
	public void addNode(String root)
	{
		nodesStored.addElement(root);
		xmlData.append(getOpenedNode(root));
	}
	
	public void reset()
	{
		nodesStored.removeAllElements();
		if(xmlData.length()>0)
		{
			xmlData.delete(0,xmlData.length());
		}
	}
	
	public String getXmlData() 
	{
		if(nodesStored.size()!=0)
		{
			throw new IllegalArgumentException();
		}
		return xmlData.toString();
	}
	
	public void closeNode() throws Exception
	{
		if(nodesStored.size()==0)
		{
			throw new IllegalArgumentException();
		}
		String node = nodesStored.elementAt(nodesStored.size()-1).toString();// get the last Element
		nodesStored.removeElementAt(nodesStored.size()-1);// remove the last element
		xmlData.append(getClosedNode(node));
	}
	
	private String getClosedNode(String str)
	{
		return "</" + str+">\n";
	}
	
	private String getOpenedNode(String str)
	{
		return "<" + str+">\n";
	}
	
	/**
	 * Inserts before the last '>' in the buffer, so it attaches to the most recently written tag;
	 * after addNode("a"), addAttribute("id","1") turns "<a>\n" into "<a id="1" >\n".
	 */
	public void addAttribute(String name,String value)throws Exception
	{
		String tmp = " "+name +"="+'"'+value+'"'+" ";
		int counter = 0;
		
		for(counter=xmlData.length()-1;counter>=0;counter--)
		{
			if(xmlData.charAt(counter)=='>')
			{
				break;
			}
		}
		
		// The scan leaves counter at -1 when the buffer holds no '>'.
		if(counter<=0)
		{
			throw new IllegalArgumentException();
		}
		xmlData.insert(counter,tmp);
	}
	
	public void insertTagData(String data) throws Exception
	{
		if(nodesStored.size()==0)
		{
			throw new IllegalArgumentException();
		}
		
		//un needed new lines can create problem
		for(int counter=xmlData.length()-1;counter>=0;counter--)
		{
			if(xmlData.charAt(counter)=='\n')
			{
				xmlData.deleteCharAt(counter);
			}
			else
			{
				break;
			}
		}	
	
		// The trailing newlines were removed so the text follows '>' directly: "<a>\n" plus "hi"
		// gives "<a>hi", and closeNode then adds "</a>\n".
		xmlData.append(data);
	}
	

}
