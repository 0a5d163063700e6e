package com.ge.med.idc;

import java.awt.print.Printable;

/**
 * A printable for DICOM print: it names the printed exam/series/image and its source.
 */
public interface DicomPrintable extends Printable {

    /**
     * Extends Printable, so one object serves both a PrinterJob and DICOM print.
     */
    String getESIString();

    String getOriginalImagePath();
}
