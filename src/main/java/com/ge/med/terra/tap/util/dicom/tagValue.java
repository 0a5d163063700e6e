package com.ge.med.terra.tap.util.dicom;

import com.ge.med.terra.tap.dm.DMElement;
import com.ge.med.terra.tap.dm.DMTag;

/**
 * An element as the parser reads it: tag, value, VR (packed, see {@link vr}) and the offset of
 * its header in the stream. Ordered by group, then element.
 */
public class tagValue extends DMElement implements Comparable<tagValue> {

    public int vrep;
    /**
     * Stays -1 until the parser finds an offset for the element.
     */
    public long fileOffset = -1;

    public String vrString() {
        return vr.intVRString(vrep);
    }

    @Override
    public int compareTo(tagValue o) {
        // The element only breaks ties between equal groups.
        return group != o.group ? Integer.compare(group, o.group) : Integer.compare(element, o.element);
    }

    @Override
    public String toString() {
        return new DMTag(group, element) + " " + vrString() + " = " + value;
    }
}
