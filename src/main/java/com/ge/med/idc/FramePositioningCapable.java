package com.ge.med.idc;

/**
 * Position of the displayed frame in its series.
 */
public interface FramePositioningCapable extends Capable {

    /** @return the 0-based index of the displayed frame */
    int getFrameIndex();
}
