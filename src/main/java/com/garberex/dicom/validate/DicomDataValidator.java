package com.garberex.dicom.validate;

import com.garberex.dicom.ByteArray;
import com.garberex.dicom.DDict;
import com.garberex.dicom.DicomException;

/**
 * Checks binary values before they are stored in a data element.
 */
public class DicomDataValidator {
    private static final DicomDataValidator DEFAULT = new DicomDataValidator();

    public static DicomDataValidator getDefault() {
        return DEFAULT;
    }

    /**
     * @param vrCode the VR code of the element
     * @param value the value to store
     * @return the value to store
     * @throws DicomException when the value's length is not a whole number of the VR's values
     */
    public Object validateOrThrow(int vrCode, ByteArray value) throws DicomException {
        // A unit of 0 or 1 accepts any length. With a unit of 4, a length of 10 throws, because 10
        // % 4 = 2.
        int unit = DDict.getLengthForEndianness(vrCode);
        if (unit > 1 && value.length() % unit != 0)
            throw new DicomException("length " + value.length() + " is not a multiple of " + unit);
        // Returned unchanged when it passes.
        return value;
    }
}
