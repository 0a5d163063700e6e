/*
 * Parses one DICOM stream into a data set and answers element lookups from it. setFile must run
 * first: it resets all state, records each top-level header's stream offset through a read
 * listener, and keeps the decoded object. fill and getTags share read, while hasMoreTags and
 * readNext walk the cached getTags array with a cursor that clearFile or the next setFile resets.
 */
package com.ge.med.terra.tap.util.dicom;

import com.garberex.dicom.DDict;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.DicomReader;
import com.garberex.dicom.TagReadEvent;
import com.garberex.dicom.TagReadListener;
import com.garberex.dicom.TagValue;
import com.ge.med.terra.tap.dm.DMException;
import com.ge.med.terra.tap.dm.DMTag;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the elements of one DICOM stream at a time (setFile ... clearFile), with the offset of
 * each top-level element in the stream. A sequence's value is the array of its item data sets.
 */
public class dicomParser {

    private DicomObject dcm;
    /**
     * The key packs the group in the high 16 bits and the element in the low 16; for example,
     * (0010,0020) becomes 0x00100020.
     */
    private final Map<Integer, Long> offsets = new HashMap<Integer, Long>();
    private tagValue[] tags;
    private int next;

    /** Reads the stream, which is closed. */
    public void setFile(InputStream in) throws FileNotFoundException {
        if (in == null) {
            throw new FileNotFoundException("No data to parse");
        }
        // Clearing first drops the previous object, cached tags, cursor and offsets, so nothing
        // from an earlier stream mixes into this one.
        clearFile();
        DicomReader reader = new DicomReader();
        reader.addTagReadListener(new TagReadListener() {
            @Override
            public void afterHeader(TagReadEvent e) {
                // Headers inside sequence items have a parent and are skipped, so a nested element
                // cannot overwrite the offset of a top-level element with the same tag.
                if (e.getDicomObject().getParent() == null) {
                    offsets.put((e.getGroup() << 16) | e.getElement(), e.getOffset());
                }
            }
        });
        try (InputStream is = in) {
            dcm = reader.read(is, true);
        } catch (Exception ex) {
            // read declares no exception, so DMException is unchecked; after a failure dcm stays
            // null from the clear above.
            throw new DMException(ex);
        }
    }

    public void clearFile() {
        dcm = null;
        tags = null;
        next = 0;
        offsets.clear();
    }

    /** @return the data set read by setFile */
    public DicomObject getDicomObject() {
        return dcm;
    }

    /** Fills value, VR and offset of each element; an absent one gets null, VR 0 and offset -1. */
    public void fill(tagValue[] elements) {
        for (tagValue tv : elements) {
            read(tv);
        }
    }

    private void read(tagValue tv) {
        tv.value = null;
        tv.vrep = 0;
        Long off = offsets.get((tv.group << 16) | tv.element);
        tv.fileOffset = off != null ? off : -1;
        int n = dcm.getSize_ge(tv.group, tv.element);
        // An element counts as absent only when it has neither a size nor a value; it then keeps
        // null, VR 0 and the offset looked up above.
        if (n <= 0 && dcm.get_ge(tv.group, tv.element) == null) {
            return;
        }
        try {
            tv.vrep = vr.StringVRint(DDict.getTypeName(dcm.getType_ge(tv.group, tv.element)));
        } catch (Exception ex) {
            throw new DMException(ex);
        }
        // For a sequence, n is the item count and each item is fetched by index; a present
        // sequence with no items gives an empty array.
        if (tv.vrep == vr.StringVRint("SQ")) {
            DicomObject[] items = new DicomObject[n];
            for (int i = 0; i < n; i++) {
                items[i] = (DicomObject) dcm.get_ge(tv.group, tv.element, i);
            }
            tv.value = items;
        } else {
            // Going through DicomData means person names and dates come back as DICOM strings.
            tv.value = new DicomData(dcm).getValue(new DMTag(tv.group, tv.element));
        }
    }

    /** @return every top-level element, without group lengths */
    public tagValue[] getTags() {
        // Built once per stream and cached, reading every element as it is listed.
        if (tags == null) {
            List<tagValue> l = new ArrayList<tagValue>();
            for (Enumeration e = dcm.enumerateVRs(false); e.hasMoreElements();) {
                TagValue v = (TagValue) e.nextElement();
                tagValue tv = new tagValue();
                tv.group = v.getGroup();
                tv.element = v.getElement();
                read(tv);
                l.add(tv);
            }
            tags = l.toArray(new tagValue[l.size()]);
        }
        return tags;
    }

    public boolean hasMoreTags() {
        return next < getTags().length;
    }

    public tagValue readNext() {
        // Call only while hasMoreTags is true; past the end the array access throws.
        return getTags()[next++];
    }
}
