package com.garberex.dicom;

/**
 * This interface needs to be implemented when an observer wants to be
 * notified about reading sequence items. This is handy when
 * progress information is needed, or filtering specific sequence items.<br>
 * 在顺序Item读取的通知接口
 */
public interface SequenceItemReadListener {

    /**
     * This function is invoked before the next sequence item is read.
     * This way, filtering of sequence items is possible.
     *
     * @param e The event object that contains detailed information
     *          about the current dicom object.
     */
    public void beforeSequenceItem(SequenceItemReadEvent e);

    /**
     * This function is invoked after the previous sequence item has been read.
     * This way, filtering of sequence items is possible.
     *
     * @param e The event object that contains detailed information
     *          about the current sequence item.
     */
    public void afterSequenceItem(SequenceItemReadEvent e);
}
