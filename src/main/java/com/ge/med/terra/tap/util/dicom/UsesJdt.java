package com.ge.med.terra.tap.util.dicom;

import com.garberex.dicom.DicomObject;

/**
 * A stream that holds its object already decoded, so a reader may take it without parsing.
 */
public interface UsesJdt {

    /**
     * Returns the already decoded object, so the reader can skip parsing.
     */
    DicomObject getDicomObject();
}
