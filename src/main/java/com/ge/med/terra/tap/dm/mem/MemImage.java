/*
 * Wraps one decoded frame of a composite as an image peer. Each frame is paired with its owning
 * composite and its zero-based frame number. wrap builds one per frame, so the array index and the
 * frame number always agree.
 */
package com.ge.med.terra.tap.dm.mem;

import com.ge.med.terra.tap.dm.peer.DMiComposite;
import com.ge.med.terra.tap.dm.peer.DMiImage;

import java.awt.image.BufferedImage;

/**
 * One frame of a composite (memory or file).
 */
public class MemImage implements DMiImage {

    /**
     * Package-visible, so other classes of the mem package can reach the owning composite.
     */
    final DMiComposite composite;
    private final int frame;
    private final BufferedImage image;

    MemImage(DMiComposite composite, int frame, BufferedImage image) {
        this.composite = composite;
        this.frame = frame;
        this.image = image;
    }

    /** @return one image per frame, in frame order */
    public static MemImage[] wrap(DMiComposite composite, BufferedImage[] frames) {
        MemImage[] images = new MemImage[frames.length];
        for (int i = 0; i < frames.length; i++) {
            // The frame number is the array position: frames[2] becomes frame 2 and lands at
            // images[2].
            images[i] = new MemImage(composite, i, frames[i]);
        }
        return images;
    }

    @Override
    public int getFrameNumber() {
        return frame;
    }

    @Override
    public BufferedImage getImage() {
        return image;
    }
}
