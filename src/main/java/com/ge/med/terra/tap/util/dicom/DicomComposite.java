package com.ge.med.terra.tap.util.dicom;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;

/**
 * A composite's data set, changed by tag.
 */
public class DicomComposite extends DicomObject {

    public void setValue(int group, int element, Object value) throws DicomException {
        // Sets element (group, element) of this data set to value.
        set_ge(group, element, value);
    }
}
