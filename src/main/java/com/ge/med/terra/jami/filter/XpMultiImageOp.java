package com.ge.med.terra.jami.filter;

import com.ge.med.terra.jami.XpImage;

/**
 * An image operation over several frames, whose results are read frame by frame.
 */
public interface XpMultiImageOp {

    /**
     * Results are read one frame at a time, by frame index.
     */
    XpImage getFrame(int index);
}
