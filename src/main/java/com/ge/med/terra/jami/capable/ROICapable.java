package com.ge.med.terra.jami.capable;

import com.ge.med.idc.Capable;
import com.ge.med.terra.jami.RoiActor;

import java.util.List;

/**
 * The regions of interest on an image.
 */
public interface ROICapable extends Capable {

    /**
     * Raw List, so callers cast each element themselves.
     */
    List getRois();

    void add(RoiActor roi);

    void remove(RoiActor roi);
}
