package com.ge.med.terra.tap.dm;

import com.ge.med.terra.tap.dm.peer.DMiSequence;

/**
 * A sequence value of a DM object or composite.
 */
public class DMSequence {

    private final DMiSequence peer;

    public DMSequence(DMiSequence peer) {
        this.peer = peer;
    }

    public DMiSequence getPeer() {
        return peer;
    }

    @Override
    public String toString() {
        // Shows only the item count, not the items themselves.
        return "DMSequence[" + peer.getNumberOfItems() + " items]";
    }
}
