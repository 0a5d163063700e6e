package jaldano;

import com.garberex.dicom.DDict;

import org.w3c.dom.Element;

/**
 * Base class of every node of an SR document. Each node owns one element of the static
 * SRDOMDoc DOM (SRDOMDoc.getDOM()): the element is named after the dictionary description of the
 * tag and carries the attributes tag="GGGG,EEEE" and vr="..", as DcmDOM writes them; items
 * (FFFE,E000) carry no attributes. The node is attached to its element as user data under
 * SRCommon.USER_DATA, so the reader and the validator can find it from the DOM.
 * Nodes can only be created once an SRDOMDoc exists, and they belong to the most recently
 * constructed SRDOMDoc: nodes of an earlier document can not be combined with them.
 */
public class SRNode {
    /** The item tag (FFFE,E000) */
    static final int ITEM = 0xFFFEE000;

    /** The element of this node in the DOM */
    protected Element xmlTag;

    /** The tag (group << 16 | element) of this node */
    protected int tag;

    /**
     * Creates a node named after the dictionary description of the tag.
     * @param tag the tag as group << 16 | element
     */
    public SRNode(int tag) {
        // The element is named after the dictionary description of the tag.
        this(DDict.getDescription(tag), tag);
    }

    /**
     * Creates a node with the given element name.
     * @param name the element name
     * @param tag the tag as group << 16 | element
     */
    public SRNode(String name, int tag) {
        this.tag = tag;
        // The DOM is static, so this node belongs to the SRDOMDoc constructed last.
        xmlTag = SRDOMDoc.getDOM().createElement(name);
        // Items get no attributes; the encoder and the reader take items only as containers and
        // never read their tag.
        if (tag != ITEM) {
            // 0x0040A730 gives "0040,A730", the same form as SRSAXHandler.tagKey.
            xmlTag.setAttribute("tag", String.format("%04X,%04X", DDict.getGroup(tag), DDict.getElement(tag)));
            xmlTag.setAttribute("vr", DDict.getTypeCodeName(tag));
        }
        // With a null handler, no handler is called when the element is cloned, imported or
        // renamed.
        xmlTag.setUserData(SRCommon.USER_DATA, this, null);
    }
}
