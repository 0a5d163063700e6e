package com.garberex.dicom;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A tag with its value representation and values: the state that {@link DataElement} and the
 * reader and writer share.
 */
public class TagValue implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The tag group. */
    protected int group;
    /** The tag element. */
    protected int element;
    /** The VR code, as {@link DDict#getTypeName(int)} names it. */
    protected int dcm_type;
    /** The value length in bytes; 0xFFFFFFFF for undefined length. */
    protected long dataLen;
    /** The values. */
    protected List val = new ArrayList();
    /** The data set that holds this element. */
    protected DicomObject dcm;

    public int getGroup() {
        return group;
    }

    public int getElement() {
        return element;
    }

    /**
     * @return the number of values
     */
    public int size() {
        return val.size();
    }

    /**
     * Throws IndexOutOfBoundsException unless i is from 0 to size() - 1.
     */
    public Object getValue(int i) {
        return val.get(i);
    }

    /**
     * Throws when the element has no values, since it reads index 0.
     */
    public Object getValue() {
        return getValue(0);
    }
}
