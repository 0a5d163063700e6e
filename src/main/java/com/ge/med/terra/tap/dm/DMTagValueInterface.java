package com.ge.med.terra.tap.dm;

/**
 * Anything that gives values by tag; DMQuery is evaluated against it.
 */
public interface DMTagValueInterface {

    Object getValue(DMTag tag);

    /**
     * Fills each element's value in place instead of returning values.
     */
    void getValues(DMElement[] elements);
}
