package com.ge.med.terra.jami;

/**
 * An image that carries the DICOM values of its object.
 */
public interface XpMedicalImage extends XpImage, XpDicomObject {

    /** Fills the value of each element in place, as getValue does for one. */
    void getValues(XpDicomElement[] elements);
}
