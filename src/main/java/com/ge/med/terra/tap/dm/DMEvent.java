package com.ge.med.terra.tap.dm;

import java.util.EventObject;

/**
 * An event of a DM session: its type (e.g. {@link #INSTALLED}) and the object it concerns.
 */
public class DMEvent extends EventObject {

    /** An object was installed in the session; the event's object is its composite id. */
    public static final int INSTALLED = 1;

    private final int type;
    private final Object object;

    /**
     * What object holds depends on type; for INSTALLED, MemSession passes the composite id.
     */
    public DMEvent(Object source, int type, Object object) {
        super(source);
        this.type = type;
        this.object = object;
    }

    public int getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }
}
