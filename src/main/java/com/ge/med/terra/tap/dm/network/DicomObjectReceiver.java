package com.ge.med.terra.tap.dm.network;

import com.garberex.dicom.DicomObject;

/**
 * Receives the matches of a C-FIND one at a time.
 */
public interface DicomObjectReceiver {

    /** @return false to stop the query */
    boolean gotOne(DicomObject o);
}
