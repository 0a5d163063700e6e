package com.garberex.dicom.xml;

/**
 * Thrown when a data set cannot be converted to XML.
 */
public class Dicom2XmlException extends Exception {

    public Dicom2XmlException(String s) {
        super(s);
    }

    /**
     * Keeps the cause, so the underlying failure is reported with it.
     */
    public Dicom2XmlException(String s, Throwable cause) {
        super(s, cause);
    }
}
