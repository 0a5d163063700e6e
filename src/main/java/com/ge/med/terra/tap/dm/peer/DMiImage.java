package com.ge.med.terra.tap.dm.peer;

import java.awt.image.BufferedImage;

/**
 * The peer of one image (frame) of a composite.
 */
public interface DMiImage {

    /** @return the zero-based frame number within the composite */
    int getFrameNumber();

    /**
     * The pixels of this frame only.
     */
    BufferedImage getImage();
}
