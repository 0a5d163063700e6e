package com.garberex.dicom.tools;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;

/**
 * Access to the elements inside the items of the sequences of a DicomObject, by sequence dname,
 * item number and (group, element).
 */
public class Sequences {
    private final DicomObject dcm;

    /**
     * @param dcm the data set that holds the sequences
     */
    public Sequences(DicomObject dcm) {
        this.dcm = dcm;
    }

    /**
     * @param seqDname dname of the sequence
     * @param item the (zero-based) number of the item
     * @param g group number of the element in the item
     * @param e element number of the element in the item
     * @return the number of values of the element, -1 when the item or the element does not exist
     */
    public int getSize_ge(int seqDname, int item, int g, int e) {
        // Anything other than a DicomObject at that place counts as no item.
        DicomObject seqItem = getItem(seqDname, item);
        return seqItem == null ? -1 : seqItem.getSize_ge(g, e);
    }

    /**
     * @param seqDname dname of the sequence
     * @param item the (zero-based) number of the item
     * @param g group number of the element in the item
     * @param e element number of the element in the item
     * @param index the number of the value
     * @return the value as a String, null when the item, the element or the value does not exist
     * @throws DicomException when the value can not be converted to a String
     */
    public String getS_ge(int seqDname, int item, int g, int e, int index) throws DicomException {
        DicomObject seqItem = getItem(seqDname, item);
        return seqItem == null ? null : seqItem.getS_ge(g, e, index);
    }

    private DicomObject getItem(int seqDname, int item) {
        // A non-DicomObject value, null included, is treated as a missing item by both getters.
        Object seqItem = dcm.get(seqDname, item);
        return seqItem instanceof DicomObject ? (DicomObject) seqItem : null;
    }
}
