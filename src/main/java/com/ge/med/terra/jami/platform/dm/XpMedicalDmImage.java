package com.ge.med.terra.jami.platform.dm;

import com.ge.med.terra.jami.XpDicomImage;
import com.ge.med.terra.tap.dm.DMImage;

import java.util.Map;

/**
 * A frame read through the data-management layer: the image of a DM composite, with the DICOM
 * values of the composite.
 */
public class XpMedicalDmImage extends XpDicomImage {

    /**
     * Kept so callers can get back to the DM frame behind this image.
     */
    private final DMImage dmImage;

    /**
     * @param dmImage the frame of the composite
     * @param values the DICOM values of the composite, as XpDicomImage takes them
     */
    public XpMedicalDmImage(DMImage dmImage, Map<Integer, String> values) {
        // The DM frame supplies both the pixels and the frame number.
        super(dmImage.getImage(), values, dmImage.getFrameNumber());
        this.dmImage = dmImage;
    }

    public DMImage getDMImage() {
        return dmImage;
    }
}
