package com.ge.med.terra.tap.util.dicom;

import java.util.Vector;

/**
 * A composite IOD: its name, SOP class UID and information entities.
 */
public class jdbCIOD {

    public String name;
    public String uid;
    private final Vector<jdbIE> ieList = new Vector<jdbIE>();

    public void addIE(jdbIE ie) {
        ieList.add(ie);
    }

    /**
     * The list returned is live, so adding to it changes the IOD.
     */
    public Vector<jdbIE> getIeList() {
        return ieList;
    }

    @Override
    public String toString() {
        return name + " (" + uid + ")";
    }
}
