package com.garberex.dicom;

import java.io.InputStream;
import java.util.EventObject;

/**
 * This class encapsulates the TagRead Event information. It contains
 * detailed information about the tag that is read by the stream.
 * It contains from which inputstream the tag is being read,
 * what element the tag is, what length the tag has and what offset
 * there is.
 * <p>
 * The TagReadEvent does also handle the flag that has been set
 * by the observer, which does determine what direction goes.
 * Does it do continue normal, or does the libary wants to skip
 * the data element to skip, or does it want to skip to NextTag
 * method.
 * </p>
 */
public class TagReadEvent extends EventObject {

    /**
     * The dataReadStatus flag which does indicate the library to read the
     * data that was assigned to the TagReadEvent message.
     */
    public static final int READ_TAG_DATA = 0;

    /**
     * The dataReadStatus flag which does indicate the library to skip the
     * data that was assigned to the TagReadEvent message, but to process
     * the next tag.
     */
    public static final int SKIP_TAG_DATA = 1;

    /**
     * The dataReadStatus flag which does indicate the library to skip the
     * data that was assigned to the TagReadEvent message, and to process the
     * tag that follows.
     */
    public static final int SKIP_TAG = 2;

    /**
     * The dataReadStatus flag which does indicate the library to skip the
     * data of the tag that was assigned to the TagReadEvent message, and
     * stop reading the stream completely (if a nextTag() was ongoing, it would
     * be canceled).
     */
    public static final int NEXT_TAG = 3;

    private InputStream in;
    private DataElement dataElement;
    private long offset;
    /**
     * Holds one of the four constants above; the default 0 is READ_TAG_DATA.
     */
    private int dataReadStatus = 0;
    private boolean stopReading = false;
    // maxReadLength: upper limit of data bytes to read
    private long maxReadLength = 0;
    /**
     * Set only through the package-private setBytesSkipped.
     */
    private long bytesSkipped = 0;


    /**
     * The TagReadEvent is initialized with an inputstream object together
     * with the data element ant its offset.
     *
     * @param dataElement The dataelement that will be read
     * @param in          An Inputstream which can be read from.
     * @param offset      The offset where the tagfield of the data element lies
     *                    in the assigned inputstream.
     */
    TagReadEvent(DataElement dataElement, InputStream in, long offset) {
        // The event source is dataElement.dcm, which getDicomObject casts back.
        super(dataElement.dcm);
        this.dataElement = dataElement;
        this.in = in;
        this.offset = offset;
    }

    /**
     * DicomObject.
     *
     * @return the source
     */
    public DicomObject getDicomObject() {
        return (DicomObject) getSource();
    }

    /**
     * Group.
     *
     * @return DataElement.getGroup()
     */
    public int getGroup() {
        return dataElement.getGroup();
    }

    /**
     * Element.
     *
     * @return DataElement.getElement()
     */
    public int getElement() {
        return dataElement.getElement();
    }

    /**
     * Tag.
     *
     * @return int
     */
    public int getTag() {
        // The dictionary lookup runs on every call; the result is not cached.
        return DDict.lookupDDict(getGroup(), getElement());
    }

    /**
     * VRType.
     *
     * @return DataElement.getVR()
     */
    public int getVRType() {
        return dataElement.getVR();
    }

    /**
     * <p>
     * Returns the length of the tag-data as more commen an int.
     * Thus a DataElement does return a long value as length.
     * <p>
     * A long is needed to represent an length of more then 4 Gb.
     * </p>
     * <p>
     * Since the TagReadEvent is considered converting the long element
     * into an integer value, it will return the truncated integer of the
     * given long.
     * </p>
     *
     * @return the data length as an int
     */
    public int getLength() {
        // The cast keeps only the low 32 bits. A length of 2147483648 gives a negative value and
        // 4294967296 gives 0. Use getLengthAsLong for large lengths.
        return (int) dataElement.dataLen;
    }

    /**
     * <p>
     * Returns the length of the tag-data as more commen an long.
     * Thus a DataElement does return a long value as length.
     * When using this method it will return an long instead of
     * the truncated int.
     * <p>
     * A long is needed to represent an length of more then 4 Gb.
     * </p>
     *
     * @return the data length
     */
    public long getLengthAsLong() {
        return dataElement.dataLen;
    }

    /**
     * InputStream.
     *
     * @return the input stream
     */
    public InputStream getInputStream() {
        return in;
    }

    /**
     * DataElement.
     *
     * @return the dataElement
     */
    public DataElement getDataElement() {
        return dataElement;
    }

    /**
     * DataReadStatus.
     *
     * @return the dataReadStatus
     */
    public int getDataReadStatus() {
        return dataReadStatus;
    }

    /**
     * DataReadStatus.
     *
     * @param dataReadStatus the dataReadStatus to set
     */
    public void setDataReadStatus(int dataReadStatus) {
        // The range 0..3 covers READ_TAG_DATA to NEXT_TAG, so a new constant needs this bound
        // widened.
        if (dataReadStatus < 0 || dataReadStatus > 3)
            throw new IllegalArgumentException("unknown dataReadStatus: "
                    + dataReadStatus);
        this.dataReadStatus = dataReadStatus;
    }

    /**
     * StopReading.
     *
     * @return the stopReading
     */
    public boolean isStopReading() {
        return stopReading;
    }

    /**
     * StopReading.
     *
     * @param stopReading the stopReading to set
     */
    public void setStopReading(boolean stopReading) {
        this.stopReading = stopReading;
    }

    /**
     * Offset.
     *
     * @return the offset
     */
    public long getOffset() {
        return offset;
    }

    /**
     * MaxReadLength.
     *
     * @return long
     */
    public long getMaxReadLength() {
        return maxReadLength;
    }

    /**
     * MaxReadLength.
     *
     * @param maxReadLength the new Max Read Length
     */
    public void setMaxReadLength(long maxReadLength) {
        // Zero, the default, is accepted.
        if (maxReadLength < 0)
            throw new IllegalArgumentException(
                    "maxReadLength must be non-negative");

        this.maxReadLength = maxReadLength;
    }

    /**
     * BytesSkipped.
     *
     * @param bytesSkipped the bytes skipped
     */
    void setBytesSkipped(long bytesSkipped) {
        this.bytesSkipped = bytesSkipped;
    }

    /**
     * BytesSkipped.
     *
     * @return long
     */
    public long getBytesSkipped() {
        return bytesSkipped;
    }
}
