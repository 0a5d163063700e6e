package com.ge.med.terra.tap.dm;

import com.ge.med.terra.tap.dm.peer.DMiComposite;

import java.io.InputStream;

/**
 * A composite of a DM session: one stored DICOM object.
 */
public class DMComposite implements DMTagValueInterface {

    /**
     * Every call is passed straight to this peer.
     */
    private final DMiComposite peer;

    public DMComposite(DMiComposite peer) {
        this.peer = peer;
    }

    public DMiComposite getPeer() {
        return peer;
    }

    public String getID() {
        return peer.getID();
    }

    /**
     * Shorthand for getValue(DMTag); DMTag keeps only the low 16 bits of group and element.
     */
    public Object getValue(int group, int element) {
        return peer.getValue(new DMTag(group, element));
    }

    @Override
    public Object getValue(DMTag tag) {
        return peer.getValue(tag);
    }

    @Override
    public void getValues(DMElement[] elements) {
        peer.getValues(elements);
    }

    /** @return a new stream of the encoded object, owned by the caller */
    public InputStream getInputStream() {
        return peer.getInputStream();
    }

    @Override
    public String toString() {
        return peer.toString();
    }
}
