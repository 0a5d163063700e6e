package com.ge.med.cse.cvf.roi;

import com.ge.med.terra.jami.RoiActor;
import com.ge.med.terra.jami.capable.Replicable;

/**
 * The image matte: a region of interest that masks the image outside it. An image holds at most
 * one.
 */
public class CvImageMatte implements RoiActor, Replicable {

    private boolean selected = false;

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public Object clone() {
        // The copy is a new matte that keeps only the selection state.
        CvImageMatte copy = new CvImageMatte();
        copy.selected = selected;
        return copy;
    }
}
