package com.garberex.dicom;

import java.io.OutputStream;
import java.util.EventObject;

/**
 * Tells a {@link TagWriteListener} which data element {@link DicomWriter} is about to write, to
 * which stream and at which offset. The listener may take the writing over: any data write
 * status other than 0 leaves the element to it (3 skips it, which is not allowed while group
 * lengths are written), and it may stop the writing after this element.
 */
public class TagWriteEvent extends EventObject {

    /**
     * Left out of serialization, as EventObject is Serializable and a stream is not.
     */
    private final transient OutputStream out;
    private final DataElement dataElement;
    private final long offset;
    /**
     * 0 means the writer writes the element's data itself.
     */
    private int dataWriteStatus = 0;
    private boolean stopWriting = false;

    TagWriteEvent(DataElement dataElement, OutputStream out, long offset) {
        // The data set holding the element is the event source, which getDicomObject casts back.
        super(dataElement.dcm);
        this.dataElement = dataElement;
        this.out = out;
        this.offset = offset;
    }

    public DicomObject getDicomObject() {
        return (DicomObject) getSource();
    }

    public int getGroup() {
        return dataElement.getGroup();
    }

    public int getElement() {
        return dataElement.getElement();
    }

    public int getTag() {
        return DDict.lookupDDict(getGroup(), getElement());
    }

    public DataElement getDataElement() {
        return dataElement;
    }

    /**
     * @return the stream the element is written to
     */
    public OutputStream getOutputStream() {
        return out;
    }

    /**
     * @return the offset of the element's tag in the written stream
     */
    public long getOffset() {
        return offset;
    }

    public int getDataWriteStatus() {
        return dataWriteStatus;
    }

    public void setDataWriteStatus(int dataWriteStatus) {
        // Only 0 to 3 are accepted; any other value throws and keeps the previous status.
        if (dataWriteStatus < 0 || dataWriteStatus > 3)
            throw new IllegalArgumentException("unknown dataWriteStatus: " + dataWriteStatus);
        this.dataWriteStatus = dataWriteStatus;
    }

    public boolean isStopWriting() {
        return stopWriting;
    }

    /**
     * Takes effect after this element, not before it.
     */
    public void setStopWriting(boolean stopWriting) {
        this.stopWriting = stopWriting;
    }
}
