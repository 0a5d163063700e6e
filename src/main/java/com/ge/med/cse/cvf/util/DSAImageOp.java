package com.ge.med.cse.cvf.util;

import com.ge.med.terra.jami.filter.XpImageOp;

/**
 * Digital subtraction: a frame shown with a mask frame subtracted. The annotation marks such a
 * frame "SUB".
 */
public class DSAImageOp implements XpImageOp {

    @Override
    public String getImageOpName() {
        // The op is identified by this name.
        return "DSA";
    }
}
