package com.garberex.dicom.charset;

/**
 * Thrown when text cannot be encoded or decoded in a DICOM character set.
 */
public class DicomCharsetException extends RuntimeException {

    /**
     * Unchecked, so coders may throw it without declaring it.
     */
    public DicomCharsetException(String s) {
        super(s);
    }

    public DicomCharsetException(String s, Throwable cause) {
        super(s, cause);
    }
}
