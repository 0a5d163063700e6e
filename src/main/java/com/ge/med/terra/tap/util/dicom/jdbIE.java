/*
 * Holds one information entity of an IOD as three lists filled in call order by the add methods:
 * module names, tags and unique tags. The getters return the live vectors, so changes made through
 * them reach the entity.
 */
package com.ge.med.terra.tap.util.dicom;

import java.util.Vector;

/**
 * An information entity of an IOD: its modules, the tags of those modules and its unique tags.
 */
public class jdbIE {

    public String name;
    /**
     * The constructor does not set it; it stays null until assigned.
     */
    public jdbCIOD iod;
    private final Vector<String> modules = new Vector<String>();
    private final Vector<tag> tags = new Vector<tag>();
    private final Vector<tag> uniqueTags = new Vector<tag>();

    public jdbIE(String name) {
        this.name = name;
    }

    public void addModule(String module) {
        modules.add(module);
    }

    public void addTags(tag t) {
        tags.add(t);
    }

    public void addUniqTags(tag t) {
        uniqueTags.add(t);
    }

    public Vector<String> getModules() {
        return modules;
    }

    public Vector<tag> getTagList() {
        return tags;
    }

    public Vector<tag> getUniqueTags() {
        return uniqueTags;
    }

    @Override
    public String toString() {
        return name;
    }
}
