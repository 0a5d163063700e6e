package com.garberex.dicom;

/**
 * A {@link TagReadListener} that is told after the data of each element too.
 */
public interface TagRead2Listener extends TagReadListener {

    /**
     * Called once the data of the element in e has been read.
     */
    void afterData(TagReadEvent e);
}
