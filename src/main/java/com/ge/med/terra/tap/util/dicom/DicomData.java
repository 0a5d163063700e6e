/*
 * Wraps one DICOM object behind the tag-value interface. getValue reads an element by group and
 * element, turning person names and dates into their DICOM strings, and getValues fills whole
 * element arrays through it.
 */
package com.ge.med.terra.tap.util.dicom;

import com.garberex.dicom.DDate;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.Person;
import com.garberex.dicom.TagValue;
import com.ge.med.terra.tap.dm.DMElement;
import com.ge.med.terra.tap.dm.DMTag;
import com.ge.med.terra.tap.dm.DMTagValueInterface;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * A data set seen through tags: person names and dates read as their DICOM strings.
 */
public class DicomData implements DMTagValueInterface {

    private final DicomObject dcm;

    /**
     * The object is kept by reference, so writes made through setValue are seen through
     * getDicomObject and by anyone else holding it.
     */
    public DicomData(DicomObject dcm) {
        this.dcm = dcm;
    }

    public DicomObject getDicomObject() {
        return dcm;
    }

    @Override
    public Object getValue(DMTag tag) {
        Object o = dcm.get_ge(tag.getGroup(), tag.getElement());
        // Only Person and DDate values are converted; every other value, null included, is
        // returned just as get_ge gives it.
        if (o instanceof Person) {
            return ((Person) o).toDICOMString();
        } else if (o instanceof DDate) {
            return ((DDate) o).toDICOMString();
        }
        return o;
    }

    @Override
    public void getValues(DMElement[] elements) {
        // Results are written into each element's value field in place; an empty array changes
        // nothing.
        for (DMElement e : elements) {
            e.value = getValue(new DMTag(e.group, e.element));
        }
    }

    public void setValue(int group, int element, Object value) throws Exception {
        dcm.set_ge(group, element, value);
    }

    /** @return the tags of the data set, without group lengths */
    public DMTag[] getTags() {
        List<DMTag> tags = new ArrayList<DMTag>();
        for (Enumeration e = dcm.enumerateVRs(false); e.hasMoreElements();) {
            TagValue tv = (TagValue) e.nextElement();
            tags.add(new DMTag(tv.getGroup(), tv.getElement()));
        }
        return tags.toArray(new DMTag[tags.size()]);
    }
}
