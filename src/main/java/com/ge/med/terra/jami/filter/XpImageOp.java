package com.ge.med.terra.jami.filter;

/**
 * An operation applied to an image before display.
 */
public interface XpImageOp {

    /** @return the name shown in the annotation */
    String getImageOpName();
}
