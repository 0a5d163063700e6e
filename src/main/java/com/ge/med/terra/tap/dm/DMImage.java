package com.ge.med.terra.tap.dm;

import com.ge.med.terra.tap.dm.peer.DMiImage;

import java.awt.image.BufferedImage;

/**
 * One image (frame) of a DM composite.
 */
public class DMImage {

    private final DMiImage peer;

    public DMImage(DMiImage peer) {
        this.peer = peer;
    }

    public DMiImage getPeer() {
        return peer;
    }

    /** @return the zero-based frame number within the composite */
    public int getFrameNumber() {
        return peer.getFrameNumber();
    }

    /**
     * The pixels of this single frame, as the peer supplies them.
     */
    public BufferedImage getImage() {
        return peer.getImage();
    }
}
