package com.ge.med.terra.tap.dm.peer;

/**
 * Receives the objects of an asynchronous query one at a time.
 */
public interface DMiObjectReceiver {

    /** @return false to stop the delivery */
    boolean gotOne(DMiObject o);
}
