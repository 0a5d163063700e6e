package jaldano;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.UID;
import com.garberex.dicom.UnknownUIDException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Encodes the SR DOM (the XML form of SRDOMDoc) into a DicomObject and saves it as a DICOM file.
 * Each element is encoded by its tag and vr attributes: group 0002 goes into the file meta
 * information, sequences get one DicomObject per item, XML-Schema dates and times go back to the
 * DICOM form and backslash-joined values become separate values. Empty elements are written
 * empty, except the private ones, which are left out. The encoded object is kept for saveDCM.
 */
public class SRDOMEncoder {
    /**
     * One encoded object for all callers: each encode replaces it and saveDCM writes the latest.
     */
    private static DicomObject dcm;

    /**
     * Encodes the DOM; the result is what saveDCM writes.
     */
    public static void encode(Document dom) throws DicomException {
        SRCommon.logger.info("> encode()");
        DicomObject meta = new DicomObject();
        dcm = new DicomObject();
        // Only the direct children of the root; the elements inside items are reached by the
        // recursive encode.
        for (Element element : elements(dom.getDocumentElement())) {
            int tag = tag(element);
            if (tag == 0x00020001) {
                // The two bytes 00 01 give the file meta version.
                meta.set(tag, new byte[] {0, 1}); //version 1, whatever the DOM holds
            } else if (tag >>> 16 == 0x0002) {
                // Group 0002 goes into the file meta information, never into the data set.
                if (tag != 0x00020000) { //the group length is computed on writing
                    encode(meta, element, tag);
                }
            } else {
                encode(dcm, element, tag);
            }
        }
        // Set after the loop, so the meta holds every group 0002 element of the DOM.
        dcm.setFileMetaInformation(meta);
        SRCommon.logger.info("< encode()");
    }

    /**
     * Saves the encoded object in the transfer syntax of its file meta information.
     */
    public static void saveDCM(File file) throws IOException, DicomException, UnknownUIDException {
        SRCommon.logger.info("> saveDCM(): " + file);
        // encode must have run first: the transfer syntax comes from (0002,0010) of the meta it
        // built.
        int transferSyntax = UID.getUIDEntry(SRCommon.getJDTString(dcm.getFileMetaInformation(), 0x00020010)).getConstant();
        try (FileOutputStream fout = new FileOutputStream(file)) {
            dcm.write(fout, true, transferSyntax, true, false);
        }
        SRCommon.logger.info("< saveDCM()");
    }

    private static void encode(DicomObject target, Element element, int tag) throws DicomException {
        String vr = element.getAttribute("vr");
        String value = element.getTextContent().trim();
        if ("SQ".equals(vr)) {
            List<Element> items = elements(element);
            if (items.isEmpty()) {
                // A sequence without items is still written, as an empty element.
                target.set(tag, null); //an empty sequence
            }
            for (int i = 0; i < items.size(); i++) {
                DicomObject item = new DicomObject();
                for (Element child : elements(items.get(i))) {
                    encode(item, child, tag(child));
                }
                // Item index i keeps the XML order of the items.
                target.set(tag, item, i);
            }
        } else if (value.length() == 0) {
            // Empty private elements are left out; all others are written empty.
            if (tag >>> 16 != SRCommon.PRIVATE_GROUP) {
                target.set(tag, null); //an empty element
            }
        } else {
            // The regex matches one backslash: "1\2\3" becomes three values, set at index 0, 1 and
            // 2.
            String[] values = value.split("\\\\");
            for (int i = 0; i < values.length; i++) {
                target.set(tag, toDICOM(vr, values[i]), i);
            }
        }
    }

    /** XML-Schema dates and times to the DICOM form */
    private static String toDICOM(String vr, String value) {
        if ("DA".equals(vr)) {
            return SRDateTime.xsDateToDICOM(value);
        } else if ("TM".equals(vr)) {
            return SRDateTime.xsTimeToDICOM(value);
        } else if ("DT".equals(vr)) {
            return SRDateTime.xsDateTimeToDICOM(value);
        }
        return value;
    }

    /** @return the tag of an element from its tag attribute "GGGG,EEEE" */
    private static int tag(Element element) {
        // "0040,A730" becomes 0x0040A730. It is parsed as a long because tags from 8000,0000 up,
        // such as FFFE,E000, overflow Integer.parseInt; the cast keeps the 32 bits.
        return (int) Long.parseLong(element.getAttribute("tag").replace(",", ""), 16);
    }

    /**
     * Only element children: text and whitespace nodes between elements are skipped.
     */
    private static List<Element> elements(Element parent) {
        List<Element> elements = new ArrayList<Element>();
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                elements.add((Element) child);
            }
        }
        return elements;
    }
}
