package com.ge.med.terra.jami.capable;

/**
 * A frame owner that shows one frame of a series of frames.
 */
public interface FrameCapable extends FrameOwner {

    /**
     * Total frames in the series; getFrame returns only the displayed one.
     */
    int getNumFrames();
}
