package com.garberex.dicom;

/**
 * Thrown when a value, such as a UID constant, is not one the toolkit knows.
 */
public class IllegalValueException extends DicomException {

    public IllegalValueException(String s) {
        super(s);
    }

    /**
     * Keeps the underlying exception as the cause.
     */
    public IllegalValueException(String s, Throwable cause) {
        super(s, cause);
    }
}
