package com.garberex.dicom;

import java.util.EventListener;

/**
 * Told by {@link DicomWriter} before the header of each data element it writes.
 */
public interface TagWriteListener extends EventListener {

    /**
     * Called before the header of the element in e is written; the listener may take the writing
     * over through e.
     */
    void beforeHeader(TagWriteEvent e);
}
