package com.ge.med.terra.xpv.base;

/**
 * A control that also needs the control area.
 */
public interface CapableListener {

    /**
     * Hands the control the control area it works with.
     */
    void setControlArea(XPcontrolArea ctrl);
}
