/*
 * Mirrors a DICOM object as an XML DOM. readDCM opens a file and keeps its object and file meta
 * information, and buildDOM walks both, appending one element per tag under the document root and
 * recursing into sequence items. The four-argument constructor instead starts a new object with
 * meta information and leaves the DOM empty until a subclass builds it. The writeXML overloads
 * serialize the DOM to standard output or a file, so they belong after the DOM is built. dcmObj,
 * metaInfo, dom and root are shared state, and each build appends to root without clearing it.
 */
package jaldano;

import com.garberex.dicom.DDict;
import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.TagValue;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.logging.Level;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DcmDOM {
    protected DicomObject dcmObj = null;
    protected DicomObject metaInfo = null;
    /**
     * Created once per instance by SRCommon.createDOM; when that returns null, root stays null and
     * each tag of a later build fails at appendChild with a logged warning.
     */
    private Document dom = null;
    protected Element root = null;

    public DcmDOM() {
        SRCommon.logger.info("> DcmDOM()");
        dom = SRCommon.createDOM();
        if (dom != null) {
            root = dom.getDocumentElement();
        }
        SRCommon.logger.info("< DcmDOM()");
    }

    /**
     * Creates new DcmDOM when SOPclassUID, SOPinstanceUID, TransferSyntax and
     * ImplementationClassUID provided
     *
     * @param sopCUID
     *            String SOPclassUID
     * @param sopIUID
     *            String SOPinstanceUID
     * @param trSyntaxUID
     *            String TransferSyntax UID
     * @param impCUID
     *            String ImplementationClassUID
     * @throws DicomException
     */
    public DcmDOM(String sopCUID, String sopIUID, String trSyntaxUID,
                  String impCUID) throws DicomException {
        // this() runs first so that dom and root exist before the DICOM objects are made.
        this();
        SRCommon.logger.info("> DcmDOM(): " + sopIUID);
        dcmObj = new DicomObject();
        metaInfo = new DicomObject();
        // metaInfo keeps the reference passed here; the subclass's saveDCM later reads the
        // transfer syntax back from it.
        dcmObj.setFileMetaInformation(metaInfo);
        byte[] b = { 0, (byte) 1 };
        metaInfo.set(131073, b); // ver. 1
        metaInfo.set(131074, sopCUID);
        metaInfo.set(131075, sopIUID);
        metaInfo.set(131088, trSyntaxUID);
        metaInfo.set(131090, impCUID);
        // The class and instance UIDs are written both into the meta information and into the main
        // object, so each carries the same pair.
        dcmObj.set(524310, sopCUID);
        dcmObj.set(524312, sopIUID);

        SRCommon.logger.info("< DcmDOM()");
    }

    public void readDCM(String fileName) {
        readDCM(new File(fileName));
    }

    /**
     * Reads DICOM object from the dcmFile and adds it to the DOM under root
     *
     * @param dcmFile
     *            File
     */
    public void readDCM(File dcmFile) {
        SRCommon.logger.info("> readDCM()\tfile: " + dcmFile);

        // A failed open leaves dcmObj null and skips the DOM build, but metaInfo keeps whatever a
        // constructor or an earlier call set.
        dcmObj = SRCommon.openDCM(dcmFile);

        if (dcmObj != null) {
            metaInfo = dcmObj.getFileMetaInformation();
            // Meta information is appended first, so its elements come before the dataset's under
            // root; repeated calls keep appending rather than replacing.
            buildDOM(metaInfo, root);
            buildDOM(dcmObj, root);

        }

        SRCommon.logger.info("< readDCM()");
    }

    /**
     * Parse xmlFile with SAXParse, using provided DefaultHandler
     *
     * @param xmlFile
     *            File
     * @param saxHandler
     *            DefaultHandler
     * @throws java.io.IOException
     * @throws SAXException
     * @throws ParserConfigurationException
     */
    public void readXML(File xmlFile, DefaultHandler saxHandler)
            throws IOException, SAXException, ParserConfigurationException {
        SRCommon.logger.info("> readXML()\tfile: " + xmlFile + "\tsaxHandler: "
                + saxHandler);
        // The handler alone receives the parse events; this method neither reads nor changes the
        // DOM or the DICOM object.
        SAXParserFactory parserFactory = SAXParserFactory.newInstance();
        parserFactory.setValidating(false);
        parserFactory.setNamespaceAware(false);
        // External general and parameter entities are switched off, so entity references in the
        // file are not resolved from outside it.
        parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        SAXParser parser;

        parser = parserFactory.newSAXParser();

        parser.parse(xmlFile, saxHandler);

        SRCommon.logger.info("< readXML()");

    }

    /**
     * Builds subDOM for DicomObject dcm and attaches reference to it to the
     * rootNode
     *
     * @param dcm
     *            DicomObject
     * @param rootNode
     *            Element
     */
    protected void buildDOM(DicomObject dcm, Element rootNode) {
        SRCommon.logger.info("> buildDOM(): " + dcm);
        try {
            Element xmlTag = null;
            Text text = null;
            // The outer try covers the enumeration itself; an exception there ends this object's
            // build with a logged warning.
            Enumeration e = dcm.enumerateVRs(true);
            TagValue tagVal = null;
            int gr = 0, el = 0;

            while (e.hasMoreElements()) {

                tagVal = (TagValue) e.nextElement();

                if (tagVal != null) {
                    // Per-tag try: an error on one tag, such as a dictionary description that is
                    // not a legal XML element name, is logged and the loop moves on to the next
                    // tag.
                    try {
                    gr = tagVal.getGroup();
                    el = tagVal.getElement();
                    // Group and element are turned back into a dictionary tag ID, whose VR code
                    // name decides between recursion and a text value.
                    int tagID = DDict.lookupDDict(gr, el);
                    String vr = DDict.getTypeCodeName(tagID);

                    xmlTag = createElement(tagID, gr, el, vr);

                    // The element is attached before its content is filled, so a failure while
                    // reading the value still leaves an empty element in the tree.
                    rootNode.appendChild(xmlTag);
                    if ("SQ".equalsIgnoreCase(vr)) {
                        SRCommon.logger.info("\t" + DDict.getDescription(tagID)
                                + " size: " + dcm.getSize(tagID));
                        DicomObject seq = (DicomObject) dcm.get(tagID);
                        if (seq != null) {
                            // Items are fetched by index from 0 to getSize minus one; each becomes
                            // a child element named by the dictionary description of -73728 and is
                            // built recursively, so element nesting follows sequence nesting.
                            for (int i = 0; i < (dcm.getSize(tagID)); i++) {
                                DicomObject item = (DicomObject) dcm.get(tagID,
                                        i); // Item
                                // Null items are skipped without a placeholder, so there can be
                                // fewer item elements than getSize reports.
                                if (item != null) {
                                    Element itemTag = dom
                                            .createElement(DDict
                                                    .getDescription(-73728));
                                    xmlTag.appendChild(itemTag);
                                    buildDOM(item, itemTag);

                                }
                            }
                        }

                    } else {
                        // A null value leaves the element without a text child.
                        String value = SRCommon.getJDTString(dcm, gr, el);

                        if (value != null) {
                            text = dom.createTextNode(value);
                            xmlTag.appendChild(text);
                        }
                    }
                    } catch (Exception ex) {
                        SRCommon.logger.log(Level.WARNING, null, ex);
                    }
                }
            }
        } catch (Exception ex) {
            SRCommon.logger.log(Level.WARNING, null, ex);
        }
        SRCommon.logger.info("< buildDOM()");

    }

    /**
     * Builds an element named after the tag's dictionary description with tag and vr attributes;
     * for group 16 and element 32 the hex strings "10" and "20" are padded to give
     * tag="0010,0020".
     */
    private Element createElement(int tagID, int gr, int el, String vr) {
        Element xmlTag = null;
        String desc = DDict.getDescription(tagID);
        xmlTag = dom.createElement(desc);

        Attr idAttr = dom.createAttribute("tag");

        idAttr.setValue(padTagValue(Integer.toHexString(gr).toUpperCase())
                + ","
                + padTagValue(Integer.toHexString(el).toUpperCase()));
        Attr vrAttr = dom.createAttribute("vr");
        vrAttr.setValue(vr);
        xmlTag.setAttributeNode(idAttr);
        xmlTag.setAttributeNode(vrAttr);
        return xmlTag;

    }

    /**
     * Left-pads with zeros to four characters: "8" becomes "0008", and strings of four or more
     * characters come back unchanged.
     */
    private String padTagValue(String tag) {
        StringBuffer sb = new StringBuffer(tag);
        int i = 0;
        while (sb.length() < 4) {
            sb.insert(0, "0");
            i++;
        }

        return sb.toString();
    }

    public Document getDOM() {
        return dom;
    }

    public DicomObject getDicomObject() {
        return dcmObj;
    }

    public void writeXML() {
        SRCommon.logger.info("> writeXML()");
        // A StreamResult on standard output has no system ID, so writeDOM logs null for it.
        writeDOM(new StreamResult(System.out));

        SRCommon.logger.info("< writeXML()");
    }

    public void writeXML(String fileName) {
        SRCommon.logger.info("> writeXML(): " + fileName);
        // The string becomes the result's system ID, from which the transformer resolves the
        // output location.
        writeDOM(new StreamResult(fileName));
        SRCommon.logger.info("< writeXML()");
    }

    public void writeXML(File file) {
        SRCommon.logger.info("> writeXML(): " + file);
        // A null file writes nothing and raises no error.
        if (file != null) {
            writeDOM(new StreamResult(file.getPath()));
        }
        SRCommon.logger.info("< writeXML()");
    }

    /**
     * Serializes the whole DOM with four-space indentation; a transform error is logged and thrown.
     */
    private void writeDOM(Result res) {
        SRCommon.logger.info("> writeDOM(): " + res.getSystemId());
        DOMSource source = new DOMSource(dom);

        TransformerFactory tFactory = TransformerFactory.newInstance();

        Transformer transformer = null;
        try {
            transformer = tFactory.newTransformer();

            // The standard INDENT flag turns indentation on; the width comes from the separate
            // property keyed under the Apache XSLT namespace.
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer
                    .setOutputProperty(
                            "{http://xml.apache.org/xslt}indent-amount",
                            "4");

            transformer.transform(source, res);

        } catch (Exception ex) {
            SRCommon.logger.log(Level.WARNING, null, ex);
            throw new RuntimeException("Writing XML failed", ex);
        }
        SRCommon.logger.info("< writeDOM()");
    }
}
