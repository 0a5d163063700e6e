package com.ge.med.terra.jami.capable;

/**
 * Something that is shown or hidden.
 */
public interface Visible {

    /**
     * True while shown, false while hidden.
     */
    boolean isVisible();
}
