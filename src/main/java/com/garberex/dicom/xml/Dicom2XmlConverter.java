package com.garberex.dicom.xml;

import com.garberex.dicom.DDict;
import com.garberex.dicom.DataElement;
import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.DumpUtils;
import com.garberex.dicom.Jdt;
import com.garberex.dicom.charset.DicomCharsetException;
import com.garberex.log.JdtLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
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
 * Dicom2XmlConverter writes the contents of a DicomObject into
 * an xmlfile.
 */

public class Dicom2XmlConverter {

  private static final transient JdtLogger log =
      Jdt.getJdtLoggerFactory().getJdtLogger(Dicom2XmlConverter.class);

  /**
   * Streams DICOM data from the input directly to xml, without building a DicomObject.
   */
  public static void write(InputStream in, OutputStream out, boolean writeFileMeta, boolean grouplengths,
      int indentsize) throws IOException, DicomException {
      // A maxvalue of 0 disables truncation, so every value is written in full.
      write(in, out, writeFileMeta, grouplengths, indentsize, 0);
  }

  /**
   * Streams DICOM data from the input directly to xml; values longer than maxvalue are
   * truncated when maxvalue is positive.
   */
  public static void write(InputStream in, OutputStream out, boolean writeFileMeta, boolean grouplengths,
      int indentsize, int maxvalue) throws IOException, DicomException {
    Dicom2XmlStreamWriter.write(in, out, writeFileMeta, grouplengths, indentsize, maxvalue);
  }

  /**
   * Writes the contents of a DicomObject into an xml file. This
   * method chooses reasonable defaults for some values
   */

  public void write(DicomObject dicomObject, OutputStream out)
      throws Dicom2XmlException, DicomException {

    // The no-argument variant insists on file meta information and then always writes it; use the
    // three-argument overload to write a dataset without one.
    DicomObject meta = dicomObject.getFileMetaInformation();

    if (meta == null) {
      throw new Dicom2XmlException("No file meta information");
    } else {
      write(dicomObject, out, true);
    }
  }

  /**
   * Writes the contents of a DicomObject into an xml file.
   * 
   * @param out
   *          the stream to write to.
   * @param writeFileMeta
   *          True if the meta info should also be written.
   */

  public void write(DicomObject dicomObject, OutputStream out, boolean writeFileMeta)
      throws Dicom2XmlException, DicomException {
    write(dicomObject, out, writeFileMeta, false);
  }

  public void write(DicomObject dicomObject, OutputStream out, boolean writeFileMeta,
      boolean grouplengths) throws Dicom2XmlException, DicomException {
    // Indent size 0 means the transformer emits no line breaks or indentation.
    write(dicomObject, out, writeFileMeta, grouplengths, 0);
  }

  /**
   * Writes the contents of a DicomObject into an xml file.
   * 
   * @param out
   *          the stream to write to.
   * @param writeFileMeta
   *          True if the meta info should also be written.
   * @param grouplengths
   *          True if grouplength tags should be inserted.
   * @param indentsize
   *          The size of indentation for every deeper level in the xml hierarchy.
   */

  public void write(DicomObject dicomObject, OutputStream out, boolean writeFileMeta,
      boolean grouplengths, int indentsize) throws Dicom2XmlException, DicomException {

    /*
     * Create new Document.
     */
    DocumentBuilder builder;
    try {
      builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
    } catch (ParserConfigurationException ex) {
      throw new Dicom2XmlException("ParserConfigurationException: " + ex, ex);
    }

    DOMImplementation impl = builder.getDOMImplementation();

    // The root element is created in the dicom2xml namespace; the xsi attributes are added as
    // plain attributes so the schema location appears on the root.
    Document doc =
        impl.createDocument("http://www.dicomtools.example/jdt/dicom2xml", "dicomfile", null);
    doc.getDocumentElement().setAttribute("xmlns:xsi",
        "http://www.w3.org/2001/XMLSchema-instance");
    doc.getDocumentElement().setAttribute("xsi:schemaLocation",
        "http://www.dicomtools.example/jdt/dicom2xml dicom2xml.xsd");

    /*
     * Add the filemeta group
     */
    DicomObject meta = dicomObject.getFileMetaInformation();
    // File meta is skipped silently when absent, even if writeFileMeta is true.
    if (meta != null && writeFileMeta) {
      Element filemeta = doc.createElement("filemeta");
      doc.getDocumentElement().appendChild(filemeta);

      // Group lengths are always requested for the file meta group, whatever the grouplengths
      // argument says.
      processDicomObject(meta, doc, filemeta, true);
    }

    /*
     * Add the dataset group
     */

    Element dataset = doc.createElement("dataset");
    doc.getDocumentElement().appendChild(dataset);

    // The dataset element is always written, even when the object holds no elements, giving an
    // empty dataset.
    processDicomObject(dicomObject, doc, dataset, grouplengths);

    /*
     * Write to the outputstream
     */

    TransformerFactory xformFactory = TransformerFactory.newInstance();
    Transformer idTransform;
    try {
      idTransform = xformFactory.newTransformer();
      // Indentation is only requested for a positive size; the indent-amount key is specific to
      // the Xalan-based JDK transformer and other transformers may ignore it.
      if (indentsize > 0) {
        idTransform.setOutputProperty(OutputKeys.INDENT, "yes");
        idTransform.setOutputProperty(
            "{http://xml.apache.org/xslt}indent-amount", indentsize + "");

      }
    } catch (TransformerConfigurationException ex) {
      throw new Dicom2XmlException("TransformerConfigurationException: " + ex, ex);
    }

    Source input = new DOMSource(doc);
    Result output = new StreamResult(out);

    try {
      // The identity transform serialises the DOM unchanged; the stream is not closed here, so the
      // caller keeps ownership of it.
      idTransform.transform(input, output);
    } catch (TransformerException ex) {
      throw new Dicom2XmlException("TransformerException: " + ex, ex);
    }

  }

  private void processDicomObject(DicomObject dicomObject, Document doc, Element el,
      boolean grouplengths) throws DicomException {

    // A new dicom-group element starts whenever the group number changes from the previous
    // element, so this relies on the enumeration returning elements sorted by group; an
    // interleaved group would produce two dicom-group elements for it.
    Enumeration e = dicomObject.enumerateVRs(grouplengths);

    String group = null;
    String prevGroup = null;
    Element groupElement = null;
    while (e.hasMoreElements()) {
      DataElement dcmDataElement = (DataElement) e.nextElement();
      // Groups are written as four hex digits, for example group 8 as 0008.
      group = DumpUtils.toHexString(dcmDataElement.getGroup(), 4);

      if (prevGroup == null || prevGroup.equals(group) == false) {
        groupElement = doc.createElement("dicom-group");
        groupElement.setAttribute("group", group);
        el.appendChild(groupElement);
      }

      processDicomDataElement(dcmDataElement, doc, groupElement, grouplengths);

      prevGroup = group;
    }
  }

  private void processDicomDataElement(DataElement dcmDataElement, Document doc, Element el,
      boolean grouplengths) throws DicomException {

    String elementAttribute = DumpUtils.toHexString(dcmDataElement.getElement(), 4);

    /* VR type 10 is a sequence (SQ) */
    if (dcmDataElement.getVR() == 10) {
      /* Sequence present */
      Element el2 = doc.createElement("dicom-sequence");
      el2.setAttribute("element", elementAttribute);
      el2.setAttribute("vr", DDict.getTypeName(dcmDataElement.getVR()));
      el2.setAttribute("name", DDict.getDescription(dcmDataElement.getTag()));
      // For a sequence, vm is the number of items.
      el2.setAttribute("vm", dcmDataElement.size() + "");

      el.appendChild(el2);

      /* Sequence items follow */
      for (int i = 0; i < dcmDataElement.size(); i++) {
        // Card numbers are one-based, so the first item gets card 1.
        int card = i + 1;
        DicomObject item = dcmDataElement.getSequenceItem(i);

        Element elItem = doc.createElement("dicom-sequence-item");
        elItem.setAttribute("card", "" + card);
        el2.appendChild(elItem);

        // Each item is processed recursively, so nested sequences produce nested dicom-group
        // elements of their own.
        processDicomObject(item, doc, elItem, grouplengths);
      }
    } else {
      /* Plain data element with values */
      Element el2 = doc.createElement("dicom-element");
      el2.setAttribute("element", elementAttribute);
      el2.setAttribute("vr", DDict.getTypeName(dcmDataElement.getVR()));
      el2.setAttribute("name", DDict.getDescription(dcmDataElement.getTag()));
      el2.setAttribute("vm", dcmDataElement.size() + "");

      el.appendChild(el2);

      processDicomDataElementValues(dcmDataElement, doc, el2);
    }
  }

  private void processDicomDataElementValues(DataElement dcmDataElement, Document doc,
      Element el) throws DicomException {
    for (int i = 0; i < dcmDataElement.size(); i++) {
      int card = i + 1;

      Element el2 = doc.createElement("dicom-element-value");
      el2.setAttribute("card", "" + card);
      Text text;
      try {
        // Each value of a multi-valued element becomes its own dicom-element-value, numbered from
        // 1.
        text = doc.createTextNode(dcmDataElement.getString(i));
      } catch (DicomCharsetException ex) {
        /*
         * Just log a warning
         */
        log.warn(String.format("Unable to get String representation for data element %s",
            DumpUtils.tagString(dcmDataElement.getGroup(), dcmDataElement.getElement())), ex);
        // A charset failure does not abort the conversion; a placeholder text is written and the
        // document stays well formed because text nodes are escaped on output.
        text = doc.createTextNode("<ERROR! DicomCharsetException (warning logged)>");
      }

      el2.appendChild(text);

      el.appendChild(el2);
    }
  }
}
