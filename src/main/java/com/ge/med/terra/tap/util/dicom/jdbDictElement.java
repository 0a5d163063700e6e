package com.ge.med.terra.tap.util.dicom;

/**
 * One entry of the dictionary: tag, name, VR (packed, see {@link vr}) and VM.
 */
public class jdbDictElement {

    public tag dTag;
    public String tagName;
    public int vr;
    public String vm;

    @Override
    public String toString() {
        // The class is named in full because the field vr hides the class vr here.
        return dTag + " " + tagName + " " + com.ge.med.terra.tap.util.dicom.vr.intVRString(vr) + " " + vm;
    }
}
