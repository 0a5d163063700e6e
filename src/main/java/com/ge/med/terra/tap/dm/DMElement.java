package com.ge.med.terra.tap.dm;

/**
 * A tag and the holder of its value: getValues(DMElement[]) fills value, and valueAsBytes where
 * the raw bytes are known.
 */
public class DMElement {

    public int group;
    public int element;
    public Object value;
    public Object valueAsBytes;

    /**
     * Group and element stay 0, and both values stay null, until they are set.
     */
    public DMElement() {
    }

    public DMElement(int group, int element) {
        this.group = group;
        this.element = element;
    }

    @Override
    public String toString() {
        // Prints value only, never valueAsBytes.
        return new DMTag(group, element) + " = " + value;
    }
}
