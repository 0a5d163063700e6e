package com.ge.med.terra.jami;

/**
 * A DICOM tag and its value, filled by XpDicomObject.getValue or given as an overriding value.
 */
public class XpDicomElement {

    public final int group;
    public final int element;
    /**
     * Left null by getValue when the object has no value for the tag.
     */
    public Object value;

    public XpDicomElement(int group, int element) {
        this(group, element, null);
    }

    public XpDicomElement(int group, int element, Object value) {
        this.group = group;
        this.element = element;
        this.value = value;
    }

    /** @return the value as text, null when there is none */
    public String getStringValue() {
        // The frame number Integer becomes its digits, e.g. 3 gives "3".
        return value == null ? null : String.valueOf(value);
    }
}
