package com.garberex.dicom.xml;

import com.garberex.dicom.DDict;
import com.garberex.dicom.DataElement;
import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.DumpUtils;
import com.garberex.dicom.Jdt;
import com.garberex.dicom.charset.DicomCharsetException;
import com.garberex.log.JdtLogger;

import java.io.OutputStream;
import java.util.Enumeration;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * Dump util for dicom objects to an XML format. Will write to outputstream.
 * 
 *
 * <p> This class by default does not write group lengths as this is not
 * supported natively by the DicomObject class.  To force the writing of
 * group lengths in the output, set <code>writeGroupLengths</code>
 * in the {@link #write(DicomObject, OutputStream, boolean, boolean)} method call to true.
 */
public class Dicom2FlatXmlConverter {

    /**
     * Logger for warnings about data elements that cannot be converted.
     */
	private static transient JdtLogger log = Jdt.getJdtLoggerFactory().getJdtLogger(DumpUtils.class);
	
    /**
     * Write a data element according the XML DTD elementvalues specification.
     * @param dicomObject DicomObject
     * @param out OutputStream
     * @throws Dicom2XmlException Dicom2XmlException
     * @throws DicomException problem
     */
    public void write(DicomObject dicomObject, OutputStream out) throws Dicom2XmlException, DicomException
    {
    	DicomObject meta = dicomObject.getFileMetaInformation();
    	if (meta != null)
    	{
    		// This overload refuses objects without file meta information. It always includes that
    		// information in the output.
    		write(dicomObject, out, true);
    	}
    	else
    	{
    		throw new Dicom2XmlException("No file meta information");
    	}
    }

    /**
     * Write a data element according the XML DTD elementvalues specification.
     * @param dicomObject DicomObject
     * @param out OutputStream
     * @param writeFilemetaInformation boolean
     * @throws Dicom2XmlException Dicom2XmlException
     * @throws DicomException problem
     */
    public void write(DicomObject dicomObject, OutputStream out, boolean writeFilemetaInformation) throws Dicom2XmlException, DicomException
    {
    	write(dicomObject, out, writeFilemetaInformation, false);
    }    
    
    /**
     * Write a data element according the XML DTD elementvalues specification.
     * @param dicomObject DicomObject
     * @param out OutputStream
     * @param writeFilemetaInformation boolean
     * @param writeGroupLengths boolean
     * @throws Dicom2XmlException Dicom2XmlException
     * @throws DicomException problem
     */
    public void write(DicomObject dicomObject, OutputStream out, boolean writeFilemetaInformation, boolean writeGroupLengths) throws Dicom2XmlException, DicomException
    {
        DocumentBuilder builder;
		try {
			// A fresh builder is created on every call, so writes share no parser state.
			builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		} catch (ParserConfigurationException ex) {
			throw new Dicom2XmlException("ParserConfigurationException: " + ex, ex);
		}

		DOMImplementation impl = builder.getDOMImplementation();
    	Document doc = impl.createDocument("http://www.dicomtools.example/jdt/dicom2flatxml", "dicomfile", null);
    	
    	// add namespace attributes
    	doc.getDocumentElement().setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");    
    	// The schema location pairs the namespace URI with the schema file name.
    	doc.getDocumentElement().setAttribute("xsi:schemaLocation", "http://www.dicomtools.example/jdt/dicom2flatxml dicom2flatxml.xsd");    
    	
    	/*
    	 * FileMetaInformation
    	 */
    	DicomObject meta = dicomObject.getFileMetaInformation();
    	// File meta information is written only when present and requested. It always includes its
    	// group lengths.
    	if (meta != null && writeFilemetaInformation)
    	{
    		Element filemeta = doc.createElement("filemeta");
    		doc.getDocumentElement().appendChild(filemeta);
    	
    		processDicomObject(meta, doc, filemeta, "", "", true);
    	}
 
    	/*
    	 * DataSet
    	 */
		Element dataset = doc.createElement("dataset");
		doc.getDocumentElement().appendChild(dataset);
    	// Only the dataset honours writeGroupLengths.
    	processDicomObject(dicomObject, doc, dataset, "", "", writeGroupLengths);
    	
    	
       // Use a Transformer for output
       TransformerFactory xformFactory = TransformerFactory.newInstance();
       Transformer idTransform = null;
	try {
		// A transformer created without a stylesheet copies the DOM to the output unchanged.
		idTransform = xformFactory.newTransformer();
	} catch (TransformerConfigurationException ex) {
		throw new Dicom2XmlException("TransformerConfigurationException: " + ex, ex);
	}
   
       Source input = new DOMSource(doc);
       Result output = new StreamResult(out);
	try {
		// The output stream is written to but not closed. Closing it is up to the caller.
		idTransform.transform(input, output);
	} catch (TransformerException ex) {
		throw new Dicom2XmlException("TransformerException: " + ex, ex);
	}    	
    	
         
    }    
    
    
    
    
    /**
     * Write a DicomObject according the XML DTD's.
     * @param dicomObject DicomObject
     * @param doc Document
     * @param el Element
     * @param groupPrefix String
     * @param card String
     * @param writeGroupLengths
     * @throws DicomException problem
     */
    private void processDicomObject(DicomObject dicomObject, Document doc, Element el, String groupPrefix, String card, boolean writeGroupLengths) throws DicomException
    {
    	// The flag decides whether group length elements appear in the enumeration.
    	Enumeration e = dicomObject.enumerateVRs(writeGroupLengths);
    	
    	String group = "";
    	String prevGroup = null;
    	Element groupElement = null;
    	while (e.hasMoreElements())
    	{
    		DataElement dcmDataElement = (DataElement)e.nextElement();
    		
    		if (!groupPrefix.equals(""))
    		{
    			// Groups inside sequence items are labelled by their nesting path. For example,
    			// prefix "0008.1140" with group 0x0008 gives "0008.1140.0008".
    			group = groupPrefix + "." + DumpUtils.toHexString(dcmDataElement.getGroup(), 4);
    		}
    		else
    		{
    			group = DumpUtils.toHexString(dcmDataElement.getGroup(), 4);
    		}
    		
    		// A new dicom-group starts whenever the label changes. A group that reappears after
    		// another one gets a second element.
    		if (prevGroup == null || !prevGroup.equals(group))
    		{
    			// start another dicom-group
    	    	groupElement = doc.createElement("dicom-group");
    	    	groupElement.setAttribute("group", group);
    	    	// The card attribute is set only for groups inside sequence items, where it holds
    	    	// the one-based item number.
    	    	if (!card.equals(""))
    	    	{
    	    		groupElement.setAttribute("card", card);
    	    	}
    	    	el.appendChild(groupElement);
    		}
    		
    		// groupElement is never null here, because the first element always starts a group.
    		processDicomDataElement(dcmDataElement, doc, groupElement, groupPrefix, card, writeGroupLengths);
    		
    		prevGroup = group;
    	}
    } 
    
    /**
     * Write a data element according the XML DTD elementvalues specification.
     * @param dcmDataElement DataElement
     * @param doc Document
     * @param el Element
     * @param groupPrefix String
     * @param card_ String
     * @throws DicomException problem
     */
    private void processDicomDataElement(DataElement dcmDataElement, Document doc, Element el, String groupPrefix, String card_, boolean writeGroupLengths) throws DicomException
    {	
    	// Four hex digits, so element 0x10 is written as "0010".
    	String elementAttribute = DumpUtils.toHexString(dcmDataElement.getElement(), 4);
    	
        Element el2 = doc.createElement("dicom-element");
        el2.setAttribute("element", elementAttribute);
        el2.setAttribute("vr", DDict.getTypeName(dcmDataElement.getVR()) );
        el2.setAttribute("name", DDict.getDescription(dcmDataElement.getTag()) );
        // vm is the number of values. For a sequence, it is the number of items.
        el2.setAttribute("vm", dcmDataElement.size()+"" );
        el.appendChild( el2 );
        
        // 10: sequence (SQ)
        if (dcmDataElement.getVR() != 10)
        {
        	processDicomDataElementValues(dcmDataElement, doc, el2);
        } 
        else
        {
        	// recursively call function for each sequenceItem
        	StringBuffer gBuffer = new StringBuffer();
        	if (!groupPrefix.equals(""))
        	{
        		gBuffer.append(groupPrefix);
        		gBuffer.append(".");
        	}
        	// For top-level sequence (0008,1140), the prefix becomes "0008.1140".
        	gBuffer.append(DumpUtils.toHexString(dcmDataElement.getGroup(), 4));
        	gBuffer.append(".");
        	gBuffer.append(DumpUtils.toHexString(dcmDataElement.getElement(), 4));
        	String newGroupPrefix = gBuffer.toString();
        	
            for (int i = 0; i < dcmDataElement.size(); i++)
            {
            	// one based counting for proper hierarchy view in frame
            	int card = i+1;
            	
            	DicomObject item = dcmDataElement.getSequenceItem(i);
            	// Items are appended to the container that holds the group, not under the sequence
            	// element. This keeps the output flat, with nesting shown only by group labels and
            	// card.
            	processDicomObject(item, doc, (Element)el.getParentNode(), newGroupPrefix, card+"", writeGroupLengths);
            }
        }
    }
    
    /**
     * Write a data element according the XML DTD elementvalues specification.
     * @param dcmDataElement DataElement
     * @param doc Document
     * @param el Element
     * @throws DicomException problem
     */
    private void processDicomDataElementValues(DataElement dcmDataElement, Document doc, Element el) throws DicomException
    {
        // Each value becomes one child element. An element with no values gets no children.
        for (int i = 0; i < dcmDataElement.size(); i++)
        {
        	// one based counting for proper hierachy view in frame
	Element el2 = doc.createElement("dicom-element-value");
	int card = i+1;
        el2.setAttribute("card", "" + card);
        Text text;
        try {
        	text = doc.createTextNode(dcmDataElement.getString(i));
        } catch (DicomCharsetException ex) {
            log.warn(String.format("Unable to get String representation for data element %s", DumpUtils.tagString(dcmDataElement.getGroup(), dcmDataElement.getElement())), ex);
        	// A charset failure does not stop the conversion. A placeholder text is written and a
        	// warning is logged.
        	text = doc.createTextNode("<ERROR! DicomCharsetException (warning logged)>");
        }
        el2.appendChild( text );
        el.appendChild( el2 );
       }
    }    
    
    
}
