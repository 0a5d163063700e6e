package com.garberex.dicom;

import java.io.InputStream;
import java.util.EventObject;

/**
 * The Sequence Item Read Event identifies events that happen when an item
 * in a sequence of dicom element is about to be read or has been
 * completely read from the input stream.
 */
public class SequenceItemReadEvent extends EventObject {

    private DataElement dataElement;
    private DicomObject sequenceItem;
    private MultiVRInputStream in;
    private int itemIndex;


    /**
     * Create a new SequenceItemReadEvent using all the information that is
     * relevant.
     *
     * @param dataElement  The dataelement whose item is read
     * @param sequenceItem The DicomObject containing the elements read from
     *                     the sequence item
     * @param in           The inputstream that is used to read the item
     * @param itemIndex    The index of the item in the sequence
     */
    public SequenceItemReadEvent(DataElement dataElement,
                                 DicomObject sequenceItem,
                                 MultiVRInputStream in, int itemIndex) {
        // The event source is dataElement.dcm, not the element itself. A null dataElement throws
        // before any field is set.
        super(dataElement.dcm);
        this.dataElement = dataElement;
        this.sequenceItem = sequenceItem;
        this.in = in;
        this.itemIndex = itemIndex;
    }

    /**
     * Return the DataElement that owns the sequence item.
     *
     * @return the owning DataElement
     */
    public DataElement getDataElement() {
        return dataElement;
    }

    /**
     * Return the DicomObject that represents the sequence item.
     *
     * @return the DicomObject representing the sequence item
     */
    public DicomObject getSequenceItem() {
        return sequenceItem;
    }

    /**
     * Return the offset in the stream of the first tag in the sequence item.
     *
     * @return the offset in the stream of the first tag in the sequence item
     */
    public long getOffset() {
        // Read from the item when called, so it reflects sequenceItem.offset at that time. A null
        // sequenceItem throws here.
        return sequenceItem.offset;
    }

    /**
     * Return the InputStream that the sequence is read from.
     *
     * @return the InputStream that the sequence is read from
     */
    public InputStream getInputStream() {
        // Returns the MultiVRInputStream given to the constructor, typed as a plain InputStream.
        return in;
    }

    /**
     * Return the current item index.
     *
     * @return the current item index
     */
    public int getItemIndex() {
        return itemIndex;
    }
}
