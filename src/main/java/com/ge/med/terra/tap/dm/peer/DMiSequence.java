package com.ge.med.terra.tap.dm.peer;

import com.ge.med.terra.tap.dm.DMTag;

/**
 * The peer of a sequence value: its items, read by tag.
 */
public interface DMiSequence {

    /**
     * Valid item indexes run from zero to this count minus one.
     */
    int getNumberOfItems();

    /** @return the value of the tag in the item (zero-based), or null */
    Object getValue(int item, DMTag tag);
}
