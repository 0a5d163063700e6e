/*
 * Exposes one sequence element of a parent DICOM data set, named by its group and element numbers,
 * as a DMiSequence. No items are copied: the item count and each item are read from the parent on
 * every call.
 */
package com.ge.med.terra.tap.dm.mwl;

import com.garberex.dicom.DicomObject;
import com.ge.med.terra.tap.dm.DMTag;
import com.ge.med.terra.tap.dm.peer.DMiSequence;

/**
 * A sequence element of a worklist data set: its items are read from the parent data set.
 */
public class MwlSequence implements DMiSequence {

    private final DicomObject parent;
    private final int group;
    private final int element;

    public MwlSequence(DicomObject parent, int group, int element) {
        this.parent = parent;
        this.group = group;
        this.element = element;
    }

    @Override
    public int getNumberOfItems() {
        return parent.getSize_ge(group, element);
    }

    @Override
    public Object getValue(int item, DMTag tag) {
        Object o = parent.get_ge(group, element, item);
        // An item that is not a DicomObject gives null instead of an error. A DicomObject item has
        // the tag looked up by MwlObject's reader.
        return o instanceof DicomObject ? MwlObject.getValueFromDicomObject((DicomObject) o, tag) : null;
    }

    @Override
    public String toString() {
        return "sequence " + new DMTag(group, element) + " of " + getNumberOfItems() + " items";
    }
}
