package com.ge.med.terra.jami;

/**
 * A region of interest drawn on an image.
 */
public interface RoiActor {

    /**
     * Selection is read from the region itself, not from the viewport's list.
     */
    boolean isSelected();
}
