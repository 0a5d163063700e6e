package com.ge.med.terra.jami;

/**
 * Read access to the DICOM values of an object.
 */
public interface XpDicomObject {

    /**
     * Fills element.value with the value of the element's tag, or null when the object has none.
     * The pseudo tag (0000,0001) gives the 0-based frame number as an Integer.
     */
    void getValue(XpDicomElement element);
}
