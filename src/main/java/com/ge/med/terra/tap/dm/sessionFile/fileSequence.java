/*
 * Wraps the item data sets of a parsed sequence value and reads one tag of one item at a time; a
 * value that is not an item array counts as a sequence with no items.
 */
package com.ge.med.terra.tap.dm.sessionFile;

import com.garberex.dicom.DicomObject;
import com.ge.med.terra.tap.dm.DMTag;
import com.ge.med.terra.tap.dm.peer.DMiSequence;
import com.ge.med.terra.tap.util.dicom.DicomData;
import com.ge.med.terra.tap.util.dicom.tagValue;

/**
 * A sequence element read by the parser: its value is the array of item data sets.
 */
public class fileSequence implements DMiSequence {

    private final DicomObject[] items;

    public fileSequence(tagValue tv) {
        items = tv.value instanceof DicomObject[] ? (DicomObject[]) tv.value : new DicomObject[0];
    }

    @Override
    public int getNumberOfItems() {
        return items.length;
    }

    @Override
    public Object getValue(int item, DMTag tag) {
        // An index past the end gives null; each call wraps the item in a new DicomData.
        return item < items.length ? new DicomData(items[item]).getValue(tag) : null;
    }

    @Override
    public String toString() {
        return "sequence of " + items.length + " items";
    }
}
