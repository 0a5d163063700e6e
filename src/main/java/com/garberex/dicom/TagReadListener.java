package com.garberex.dicom;

import java.util.EventListener;

/**
 * Told by {@link DicomReader} after the header of each data element it reads.
 */
public interface TagReadListener extends EventListener {

    /**
     * Called once the header of the element in e has been read.
     */
    void afterHeader(TagReadEvent e);
}
