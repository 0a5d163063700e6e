package com.garberex.dicom;

/**
 * Thrown when a UID string is not in the UID registry.
 */
public class UnknownUIDException extends DicomException {

    /**
     * Thrown by UID.getUIDEntry(String) when no entry has that UID.
     */
    public UnknownUIDException(String s) {
        super(s);
    }

    public UnknownUIDException(String s, Throwable cause) {
        super(s, cause);
    }
}
