package com.ge.med.terra.jami.capable;

import com.ge.med.idc.Capable;
import com.ge.med.terra.jami.XpImage;

/**
 * Owner of a displayed frame.
 */
public interface FrameOwner extends Capable {

    /** @return the displayed frame, null if there is none */
    XpImage getFrame();
}
