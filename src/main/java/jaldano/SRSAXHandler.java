/*
 * Rebuilds an SRDOMDoc from its XML in three SAX phases. startDocument maps the tag attribute of
 * each direct child of the document root to its node. startElement, characters and endElement keep
 * a stack of XMLElement trees, and each finished child of the DICOM root goes to apply, which
 * dispatches on the class of the matching node. Content items are built recursively by readContent
 * and contentItem. endDocument then uses the set of tags read to decide whether the private group
 * stays.
 */
package jaldano;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the XML that SRDOMDoc.writeXML writes into the skeleton of an SRDOMDoc. Each element
 * under the DICOM root is collected with its children and then applied, by its tag attribute, to
 * the node of the document that has the same tag: values are set, sequence items and content
 * items are built with the same constructors as SRDOMDoc.buildSRDOM uses. Elements that the
 * document has no node for are logged and ignored. The document must be the most recently
 * constructed SRDOMDoc, since new nodes are created in the static DOM.
 */
public class SRSAXHandler extends DefaultHandler {
    private final SRDOMDoc doc;
    /** the top-level nodes of the document by tag attribute */
    private final Map<String, SRNode> nodes = new HashMap<String, SRNode>();
    /** the tags read at top level */
    private final Set<String> read = new HashSet<String>();
    /**
     * Stack of the elements still open; the bottom entry is the DICOM root, so its depth tells a
     * top-level element from a nested one.
     */
    private final Deque<XMLElement> open = new ArrayDeque<XMLElement>();

    /** An element of the XML with its text and child elements. */
    private static class XMLElement {
        /**
         * The tag attribute as "GGGG,EEEE"; null for items, which carry no attributes.
         */
        String tag;
        /**
         * The app attribute, which readContent copies onto the content item built from this
         * element.
         */
        String app;
        /**
         * Collects every characters chunk, since SAX may split one text over several calls;
         * whitespace between children is included and only removed by trim.
         */
        StringBuilder text = new StringBuilder();
        List<XMLElement> children = new ArrayList<XMLElement>();

        /**
         * Returns the first child whose tag matches; items have a null tag and so never match.
         */
        XMLElement child(int t) {
            String key = tagKey(t);
            for (XMLElement child : children) {
                if (key.equals(child.tag)) {
                    return child;
                }
            }
            return null;
        }

        /** @return the trimmed text of the child with tag t, null if there is no such child */
        String value(int t) {
            XMLElement child = child(t);
            return child == null ? null : child.text.toString().trim();
        }

        /** @return the items of the sequence child with tag t */
        List<XMLElement> items(int t) {
            XMLElement child = child(t);
            return child == null ? Collections.<XMLElement>emptyList() : child.children;
        }
    }

    public SRSAXHandler(SRDOMDoc doc) {
        this.doc = doc;
    }

    /**
     * Builds keys in the same upper-case "GGGG,EEEE" form as the tag attributes, e.g. 0x0040A010
     * gives "0040,A010"; the unsigned shift keeps group FFFE at four digits.
     */
    static String tagKey(int tag) {
        return String.format("%04X,%04X", tag >>> 16, tag & 0xFFFF);
    }

    @Override
    public void startDocument() {
        // Only direct children of the root are indexed; nested elements are reached through their
        // top-level element in apply.
        for (Node child = doc.root.getFirstChild(); child != null; child = child.getNextSibling()) {
            Object node = child.getUserData(SRCommon.USER_DATA);
            if (node instanceof SRNode) {
                nodes.put(((Element) child).getAttribute("tag"), (SRNode) node);
            }
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        // The outermost element must be DICOM; throwing stops the whole parse.
        if (open.isEmpty() && !"DICOM".equals(qName)) {
            throw new SAXException("Not an SR document, root element: " + qName);
        }
        XMLElement element = new XMLElement();
        element.tag = attributes.getValue("tag");
        element.app = attributes.getValue("app");
        open.push(element);
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        open.peek().text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        XMLElement element = open.pop();
        // After the pop, one open element means the popped one sat directly under DICOM and is
        // complete, so it is applied; with none left it was the root itself and is dropped.
        if (open.size() == 1) {
            apply(element, qName);
        } else if (!open.isEmpty()) {
            open.peek().children.add(element);
        }
    }

    /**
     * Removes the private group when the XML has none, as buildSRDOM does for a DICOM file.
     */
    @Override
    public void endDocument() {
        // The private group stays only if both (0039,0010) and (0039,1095) were read; otherwise
        // both of its elements are removed, and a failing removal, such as a node that is no
        // longer a child, is only logged.
        if (doc.privateCreator != null && !(read.contains(tagKey(0x00390010)) && read.contains(tagKey(0x00391095)))) {
            try {
                doc.root.removeChild(doc.privateCreator.xmlTag);
                doc.root.removeChild(doc.appSpecificData.xmlTag);
            } catch (Exception ex) {
                SRCommon.logger.log(Level.WARNING, null, ex);
            }
        }
    }

    /** Applies a top-level element to the node of the document with the same tag. */
    private void apply(XMLElement element, String name) {
        // Lookup by the raw tag attribute; an element the skeleton lacks is reported and skipped.
        SRNode node = nodes.get(element.tag);
        if (node == null) {
            SRCommon.logger.warning("Element not in this SR document, ignored: " + name + " " + element.tag);
            return;
        }
        // Recorded before the value is applied, so endDocument counts a tag as read even if
        // applying it fails.
        read.add(element.tag);
        // A RuntimeException here drops the rest of this element only; the other top-level
        // elements are still applied.
        try {
            if (node instanceof SRString) {
                ((SRString) node).setValue(element.text.toString().trim());
            } else if (node == doc.conceptNameCodeSequence) {
                // Only the first item is taken as the document title; further items are ignored.
                XMLElement title = first(element.children);
                if (title != null) {
                    doc.documentTitle.setValue(title.value(0x00080100), title.value(0x00080102), title.value(0x00080103), title.value(0x00080104));
                }
            } else if (node instanceof SRCodeSeq) {
                // Each item becomes a new SRCode appended to the skeleton's sequence.
                for (XMLElement item : element.children) {
                    ((SRCodeSeq) node).appendChild(code(item));
                }
            } else if (node instanceof SRSOPRefSeq) {
                for (XMLElement item : element.children) {
                    ((SRSOPRefSeq) node).appendChild(sopRef(item));
                }
            } else if (node instanceof PatientIDsSeq) {
                for (XMLElement item : element.children) {
                    // The issuer is optional; a missing or unknown type of ID makes enum valueOf
                    // throw, which ends the loop and leaves the later items of this sequence
                    // unread.
                    String issuer = item.value(0x00100021);
                    doc.otherPatientIDsSeq.appendChild(new PatientIDsItem(item.value(0x00100020),
                            issuer == null ? null : new IssuerOfPatientIDMacro(issuer), PatientIDsItem.PatientIDType.valueOf(item.value(0x00100022))));
                }
            } else if (node instanceof SRVerifyingObsSeq) {
                for (XMLElement item : element.children) {
                    // Name, organization and verification DateTime come from the item; the
                    // observer code is the first item of (0040,A088), or null.
                    doc.verifyingObserverSeq.appendChild(new SRVerifyingObsItem(item.value(0x0040A075), item.value(0x0040A027),
                            item.value(0x0040A030), code(first(item.items(0x0040A088)))));
                }
            } else if (node instanceof SRStudyRefSeq) {
                readStudyRefs(element, (SRStudyRefSeq) node);
            } else if (node instanceof SRContentTemplateSeq) {
                for (XMLElement item : element.children) {
                    doc.contentTemplateSeq.appendChild(template(item));
                }
            } else if (node instanceof RequestAttributesSeq) {
                for (XMLElement item : element.children) {
                    doc.requestAttributesSeq.appendChild(requestAttributes(item));
                }
            } else if (node instanceof SRContentSeq) {
                readContent(element, doc.contentSeq);
            } else {
                SRCommon.logger.warning("No items are read for " + name);
            }
        } catch (RuntimeException ex) {
            SRCommon.logger.log(Level.WARNING, name, ex);
        }
    }

    /** Study, series and SOP instance hierarchy; series and studies without items are dropped. */
    private void readStudyRefs(XMLElement element, SRStudyRefSeq seq) {
        // A series is created from its first SOP item and a study from its first kept series,
        // since those constructors each take one child. Example: a study holding series A with no
        // SOP items and series B with two is built from B alone, and A is dropped.
        for (XMLElement studyItem : element.children) {
            SRStudyRefItem study = null;
            for (XMLElement seriesItem : studyItem.items(0x00081115)) {
                SRSeriesRefItem series = null;
                for (XMLElement sopItem : seriesItem.items(0x00081199)) {
                    if (series == null) {
                        series = new SRSeriesRefItem(sopRef(sopItem), seriesItem.value(0x0020000E));
                    } else {
                        series.referencedSOPSequence.appendChild(sopRef(sopItem));
                    }
                }
                if (series != null && study == null) {
                    study = new SRStudyRefItem(series, studyItem.value(0x0020000D));
                } else if (series != null) {
                    study.referencedSeriesSequence.appendChild(series);
                }
            }
            if (study != null) {
                seq.appendChild(study);
            }
        }
    }

    private RequestAttributes requestAttributes(XMLElement item) {
        // The constructor takes (0040,1001) and (0040,0009); the remaining values are set
        // afterwards and are null where the XML has no such child.
        RequestAttributes attributes = new RequestAttributes(item.value(0x00401001), item.value(0x00400009));
        attributes.accessionNumber.setValue(item.value(0x00080050));
        attributes.requestedProcDesc.setValue(item.value(0x00321060));
        attributes.scheduledProcStepDesc.setValue(item.value(0x00400007));
        for (XMLElement code : item.items(0x00400008)) {
            attributes.scheduledProtocolCodeSeq.appendChild(code(code));
        }
        return attributes;
    }

    /**
     * Builds the content items of a content sequence and their children; an item that fails is
     * logged and skipped.
     */
    private void readContent(XMLElement element, SRContentSeq seq) {
        // Recursive: every content item with a Content Sequence is followed by a call on that
        // child element.
        for (XMLElement item : element.children) {
            try {
                // Null only for a by-reference item without identifiers; such an item is left out.
                SRContentItem contentItem = contentItem(item);
                if (contentItem != null) {
                    seq.appendChild(contentItem);
                    if (item.app != null) {
                        contentItem.xmlTag.setAttribute("app", item.app);
                    }
                    // contentSeq exists only when the XML item had a (0040,A730) child, because
                    // contentItem passes that as hasContentSeq, so item.child here is not null.
                    if (contentItem.contentSeq != null) {
                        readContent(item.child(0x0040A730), contentItem.contentSeq);
                    }
                }
            } catch (RuntimeException ex) {
                SRCommon.logger.log(Level.WARNING, null, ex);
            }
        }
    }

    /** Builds one content item by its value type, as SRDOMDoc.processContentSQ does. */
    private SRContentItem contentItem(XMLElement item) {
        // A missing Value Type marks a by-reference relationship.
        String valType = item.value(0x0040A040);
        SRRelationshipType rel = SRRelationshipType.getRelationshipType(item.value(0x0040A010));
        if (valType == null) {
            String ids = item.value(0x0040DB73);
            // Backslash list of positions, e.g. "1\2\3" becomes {1, 2, 3}.
            return ids == null ? null : new SRReferencedItem(rel, longs(ids));
        }
        SRDateTime obs = null;
        if (item.value(0x0040A032) != null) {
            obs = new SRDateTime(0x0040A032);
            // setValue turns a DICOM-form DateTime into the XML-Schema form and leaves an
            // XML-Schema one unchanged.
            obs.setValue(item.value(0x0040A032));
        }
        SRCode concept = code(first(item.items(0x0040A043)));
        boolean children = item.child(0x0040A730) != null;
        // First referenced SOP item, shared by the COMPOSITE, IMAGE and WAVEFORM cases.
        XMLElement ref = first(item.items(0x00081199));
        // E.g. "container" becomes VT_CONTAINER; an unknown name makes valueOf throw, and
        // readContent logs and skips the item.
        switch (SRValueType.valueOf("VT_" + valType.toUpperCase())) {
        case VT_CONTAINER:
            XMLElement template = first(item.items(0x0040A504));
            return new SRContainerItem(rel, obs, concept, item.value(0x0040A050), template == null ? null : template(template), children);
        case VT_TEXT:
            return new SRTextItem(rel, obs, concept, item.value(0x0040A160), children);
        case VT_CODE:
            return new SRCodeItem(rel, obs, concept, code(first(item.items(0x0040A168))), children);
        case VT_NUM:
            XMLElement measured = first(item.items(0x0040A300));
            // Without a measured value item or a Numeric Value, value is null and SRNumItem writes
            // an empty Measured Value Sequence; text that is not a number makes Double.valueOf
            // throw.
            String num = measured == null ? null : measured.value(0x0040A30A);
            return new SRNumItem(rel, obs, concept, measured == null ? null : code(first(measured.items(0x004008EA))),
                    num == null ? null : Double.valueOf(num), children);
        case VT_DATE:
            SRDateItem date = new SRDateItem(rel, obs, concept, children);
            date.date.setValue(item.value(0x0040A121));
            return date;
        case VT_TIME:
            SRTimeItem time = new SRTimeItem(rel, obs, concept, children);
            time.time.setValue(item.value(0x0040A122));
            return time;
        case VT_DATETIME:
            SRDateTimeItem dateTime = new SRDateTimeItem(rel, obs, concept, children);
            dateTime.dateTime.setValue(item.value(0x0040A120));
            return dateTime;
        case VT_PNAME:
            SRPNameItem pName = new SRPNameItem(rel, obs, concept, children);
            pName.personName.setValue(item.value(0x0040A123));
            return pName;
        case VT_UIDREF:
            return new SRUIDRefItem(rel, obs, concept, item.value(0x0040A124), children);
        case VT_COMPOSITE:
            return new SRCompositeItem(rel, obs, concept, sopRef(ref), children);
        case VT_IMAGE:
            // Frame numbers, presentation state and real world value mapping are read from inside
            // the referenced SOP item, where SRImageItem writes them.
            return new SRImageItem(rel, obs, concept, sopRef(ref), ref == null ? null : ref.value(0x00081160),
                    ref == null ? null : sopRef(first(ref.items(0x00081199))), ref == null ? null : sopRef(first(ref.items(0x00409094))), children);
        case VT_WAVEFORM:
            // The channel list is read from inside the referenced SOP item, like the image
            // references.
            String channels = ref == null ? null : ref.value(0x0040A0B0);
            return new SRWaveformItem(rel, obs, concept, sopRef(ref), channels == null ? null : ints(channels), children);
        case VT_SCOORD:
            String data = item.value(0x00700022);
            return new SRSCoordItem(rel, obs, concept, data == null ? null : doubles(data), SRGraphicType.getGraphicType(item.value(0x00700023)), children);
        // Any value type not matched above is built as TCOORD.
        default: //VT_TCOORD
            return new SRTCoordItem(rel, obs, concept, SRTemporalRangeType.getTemporalRangeType(item.value(0x0040A130)), item.value(0x0040A138), children);
        }
    }

    /**
     * Null for an empty list, which is what items returns for a missing sequence.
     */
    private static XMLElement first(List<XMLElement> items) {
        return items.isEmpty() ? null : items.get(0);
    }

    private static SRCode code(XMLElement item) {
        return item == null ? null : new SRCode(item.value(0x00080100), item.value(0x00080102), item.value(0x00080103), item.value(0x00080104));
    }

    private static SRSOPRefItem sopRef(XMLElement item) {
        return item == null ? null : new SRSOPRefItem(item.value(0x00081150), item.value(0x00081155));
    }

    /**
     * The item must not be null; both callers only pass an existing item.
     */
    private static SRContentTemplateItem template(XMLElement item) {
        return new SRContentTemplateItem(item.value(0x00080105), item.value(0x0040DB00));
    }

    private static String[] split(String values) {
        // An empty string gives no values instead of one empty value, e.g. "" gives {} while "1\2"
        // gives {"1", "2"}.
        return values.length() == 0 ? new String[0] : values.split("\\\\");
    }

    private static int[] ints(String values) {
        // Each value is trimmed first; text that is not a number throws NumberFormatException, and
        // the content item is then skipped.
        return Arrays.stream(split(values)).mapToInt(value -> Integer.parseInt(value.trim())).toArray();
    }

    private static long[] longs(String values) {
        return Arrays.stream(split(values)).mapToLong(value -> Long.parseLong(value.trim())).toArray();
    }

    private static double[] doubles(String values) {
        return Arrays.stream(split(values)).mapToDouble(value -> Double.parseDouble(value.trim())).toArray();
    }
}
