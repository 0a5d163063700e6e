package com.ge.med.terra.tap.dm;

import com.ge.med.terra.tap.dm.peer.DMiComposite;
import com.ge.med.terra.tap.dm.peer.DMiObject;

/**
 * An information entity (patient, study, series or image) of a DM session.
 */
public class DMObject implements DMTagValueInterface {

    private final DMiObject peer;

    public DMObject(DMiObject peer) {
        this.peer = peer;
    }

    /**
     * Null stays null rather than becoming an empty array; otherwise there is one wrapper per
     * peer, in the same order.
     */
    static DMObject[] wrap(DMiObject[] peers) {
        if (peers == null) {
            return null;
        }
        DMObject[] objs = new DMObject[peers.length];
        for (int i = 0; i < peers.length; i++) {
            objs[i] = new DMObject(peers[i]);
        }
        return objs;
    }

    public DMiObject getPeer() {
        return peer;
    }

    public String getType() {
        return peer.getType();
    }

    public String getID() {
        return peer.getID();
    }

    @Override
    public Object getValue(DMTag tag) {
        return peer.getValue(tag);
    }

    @Override
    public void getValues(DMElement[] elements) {
        peer.getValues(elements);
    }

    /** @return the related objects of IE type ieType that match q (itself for its own type) */
    public DMObject[] getRelated(String ieType, DMQuery q) {
        // A null result from the peer is returned as null.
        return wrap(peer.getRelated(ieType, q));
    }

    /** @return every composite of this object */
    public DMComposite[] getComposites() {
        DMiComposite[] peers = peer.getComposites(null);
        DMComposite[] comps = new DMComposite[peers.length];
        for (int i = 0; i < peers.length; i++) {
            comps[i] = new DMComposite(peers[i]);
        }
        return comps;
    }

    @Override
    public String toString() {
        return peer.toString();
    }
}
