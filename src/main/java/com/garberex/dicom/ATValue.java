/*
 * Holds the value of an AT element as a group and element number, equal by both numbers and
 * printed through DumpUtils.tagString.
 */
package com.garberex.dicom;

import java.io.Serializable;

/**
 * The value of an AT (attribute tag) data element: a group and an element number.
 */
public class ATValue implements Serializable {
    private final int group;
    private final int element;

    public ATValue(int group, int element) {
        this.group = group;
        this.element = element;
    }

    public int getGroup() {
        return group;
    }

    public int getElement() {
        return element;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ATValue && ((ATValue) o).group == group && ((ATValue) o).element == element;
    }

    @Override
    public int hashCode() {
        // Packs the tag into one int the way DDict forms a public dname, so group 0x0010 and
        // element 0x0020 give 0x00100020.
        return (group << 16) | element;
    }

    @Override
    public String toString() {
        return DumpUtils.tagString(group, element);
    }
}
