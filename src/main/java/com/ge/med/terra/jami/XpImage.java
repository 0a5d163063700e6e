package com.ge.med.terra.jami;

import java.awt.image.RenderedImage;

/**
 * One displayable image (frame): its stored pixels and the values needed to display them.
 */
public interface XpImage {

    /** @return the stored pixel values, before rescaling */
    RenderedImage getPixelData();

    /** @return the distance between column centres in mm */
    double getPixelDimensionX();

    /** @return the distance between row centres in mm */
    double getPixelDimensionY();

    /**
     * XpDicomImage returns null here, so callers must allow for no slice.
     */
    XpSlice getSlice();

    double getDefaultWindowWidth();

    double getDefaultWindowLevel();

    double getRescaleIntercept();

    /**
     * A rescaled value is stored * slope + intercept.
     */
    double getRescaleSlope();

    double getAzimuth();
}
