package jaldano;

/**
 * A single element of an SR document whose value is held as the text of its XML element.
 * Multiple values are backslash-joined, as SRCommon.getJDTString gives them.
 */
public class SRString extends SRNode {

    public SRString(int tag) {
        super(tag);
    }

    public SRString(int tag, String value) {
        super(tag);
        setValue(value);
    }

    /**
     * Creates an element with a given name instead of the dictionary description.
     */
    public SRString(String elementName, int tag) {
        super(elementName, tag);
    }

    public SRString(int group, int element) {
        // Example: group 0x0040 and element 0xA160 give tag 0x0040A160. element must fit in 16
        // bits or it spills into the group bits.
        this((group << 16) | element);
    }

    /**
     * Sets the value, unchanged; null clears it.
     */
    public void setValue(String value) {
        xmlTag.setTextContent(value);
    }

    /**
     * @return the value, "" when there is none
     */
    public String getValue() {
        return xmlTag.getTextContent();
    }

    public boolean isEmpty() {
        // A value of only whitespace counts as empty too.
        return getValue().trim().length() == 0;
    }
}
