package com.ge.med.terra.tap.util.dicom;

import java.util.Vector;

/**
 * A module: its name and tags.
 */
public class module {

    public final String name;
    /**
     * jdbModule fills this list after construction and hands it out through getTagList.
     */
    public final Vector<tag> tags = new Vector<tag>();

    public module(String name) {
        this.name = name;
    }
}
