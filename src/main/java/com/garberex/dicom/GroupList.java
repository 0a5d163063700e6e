package com.garberex.dicom;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A list of groups. It is a multi-level hash map. The first level goes from group number to a hash table
 * of VRs. The second level goes from element number to VR.
 * It is a VR container.
 */
public class GroupList implements Serializable {
    
    private static final long serialVersionUID = 1L;

    /**
     * the first level is a hash table of
     * groups,
     * which in turn are a hash tables of VRs.
     */
    private Map<Integer, Map<Integer, VR>> groups = new HashMap<>();


    /** Adds a new VR.
     *
     * @param vr is a VR
     */
    void push(VR vr) {
        if (vr == null) {
            return;
        }
        // Groups are created lazily; a VR with the same group and element replaces the earlier
        // one.
        Map<Integer, VR> ge = groups.get(vr.group);
        if (ge == null) {
            ge = new HashMap<>();
            groups.put(vr.group, ge);
        }
        ge.put(vr.element, vr);
    }

    /** clears all groups.
     */
    public void clear() {
        // Each inner map is emptied before the outer map is dropped, so maps shared with another
        // list through addGroup are emptied too.
        for (Map.Entry<Integer, Map<Integer, VR>> entry : groups.entrySet()) {
            entry.getValue().clear();
        }
        groups.clear();
    }

    /** Retrieves a VR specified id (group, element) or <code>null</code> if the element is not found.
     *
     * @param g group id 
     * @param e element id
     * @return A VR
     */
    VR getVR(int g, int e) {
        Map<Integer, VR> ge = groups.get(g);
        if (ge == null) {
            return null;
        }
        return ge.get(e);
    }

    /** Removes VR specified id (group, element).
     *
     * @param g group id 
     * @param e element id
     * @return A VR
     */
    VR removeVR(int g, int e) {
        // An unknown group yields null instead of a NullPointerException from the inner lookup.
        if (!groups.containsKey(g)) return (null);
    	return groups.get(g).remove(e);
    }
    
    /** Returns <code>true</code> if the list contains no elements.
     * @return <code>true</code> if the list contains no elements
     */
    public boolean isEmpty() {
        // An empty group map still counts as a group, so this can be false while
        // numberOfElements() is 0.
        return groups.isEmpty();
    }

    /** Returns an enumeration of all VR objects contained in this list. The ordering is
     * guaranteed to be the ordering used by the DICOM standard.<br>
     * This returns an enumeration with group length elements updated if grouplensOpt is true.
     *
     * @param grouplensOpt indicates whether group length elements should be updated.
     * @return an enumeration VR objects.
     */
    public Enumeration enumerateVRs(boolean grouplensOpt) {
        // Uses transfer syntax constant 8193 and undefined-length sequences.
        return enumerateVRs(grouplensOpt, 8193, true);
    }

    /** Returns an enumeration of all VR objects contained in this list. The order is
     * guaranteed to be (group, element) , i.e. as the ordering used by the DICOM standard.
     * This returns an enumeration with group length elements updated if grouplensOpt is true.
     *
     * @param grouplensOpt indicates whether group length elements should be updated.
     * @param ts is the transfer syntax constant used to calculate visible length.
     * @param seq_undef indicates whether visible lengths in sequences should be undefined.
     * @return an enumeration VR objects.
     */
    Enumeration enumerateVRs(boolean grouplensOpt, int ts, boolean seq_undef) {
        // Maps the flags to the option constants: sequences 8200 when undefined, otherwise 8201;
        // group lengths 2 (always write) or 1 (remove).
        return enumerateVRs(ts,
                seq_undef ? 8200 : 8201,
                grouplensOpt ? 2 : 1);
    }

    /** Returns an enumeration of all VR objects contained in this list. The order is
     * guaranteed to be (group, element) , i.e. as the ordering used by the DICOM standard.
     * Data and header lengths are recalculated before enumerating.
     *
     * @param ts is the transfer syntax constant used to calculate visible length.
     * @param seqLengthOpt constant which indicates what kind of sequence reencoding is needed.
     * @param groupLengthOpt constant which indicates what kind of group length element reencoding is needed.
     * @return an enumeration VR objects.
     */
    public Enumeration enumerateVRs(int ts, int seqLengthOpt, int groupLengthOpt) {
        List<Integer> groupsList = new ArrayList<>();
        List<VR> vrList = new ArrayList<>();
        
        // Lengths are updated first because group length values depend on the element lengths and
        // the list may gain or lose element 0.
        updateLengths(ts, seqLengthOpt, groupLengthOpt);
        
        for (Integer group : this.groups.keySet()) {
            groupsList.add(group);
        }
        // HashMap keys have no order, so groups and then elements are sorted to give ascending
        // (group, element) order.
        Collections.sort(groupsList);
        
        for (Integer group : groupsList) {
            List<Integer> elementsList = new ArrayList<>();
            for (Integer element : this.groups.get(group).keySet()) {
                elementsList.add(element);
            }
            Collections.sort(elementsList);
            for (Integer element : elementsList) {
                vrList.add(this.groups.get(group).get(element));
            }
        }
        
        return Collections.enumeration(vrList);
    }
    
    private void updateLengths(int ts, int seqLengthOpt, int groupLengthOpt) {
        // Group 2 is encoded with constant 8194 whatever ts says; all other groups use ts.
        int transyn;

        // calculate lengths; group 2 (file meta) is always explicit VR little endian
        for (Map.Entry<Integer, Map<Integer, VR>> groupEntry : groups.entrySet()) {
            Integer gnr = groupEntry.getKey();
            if (gnr == 2) {
                transyn = 8194;
            } else {
                transyn = ts;
            }
            for (Map.Entry<Integer, VR> elementEntry : groupEntry.getValue().entrySet()) {
                VR vr = elementEntry.getValue();
                // Group length elements are skipped here; their value is rebuilt below from the
                // other elements.
                if (vr.element == 0) {
                    continue;
                }
                vr.dataLen = LengthUtils.calculateDataLength(vr, vr.dcm_type, transyn, seqLengthOpt, groupLengthOpt);
                vr.headerLen = LengthUtils.calculateHeaderLength(vr.dcm_type, transyn);
            }
        }

        // group lengths: 1 removes them, 2 always writes them, 3 updates existing ones
        for (Map.Entry<Integer, Map<Integer, VR>> groupEntry : groups.entrySet()) {
            // Read before any removal so option 3 can tell whether the group already had a length
            // element.
            VR glVR = groupEntry.getValue().get(0);
            if (groupLengthOpt == 1) {
                groupEntry.getValue().remove(0);
            } else if (groupLengthOpt == 2
                    || (groupLengthOpt == 3 && glVR != null)) {
                int glen = 0;
                for (Map.Entry<Integer, VR> elementEntry : groupEntry.getValue().entrySet()) {
                    VR vr = elementEntry.getValue();
                    if (vr.element == 0) {
                        continue;
                    }
                    // Example: two elements with 8-byte headers and data of 10 and 4 bytes give
                    // 8+10+8+4 = 30.
                    glen += vr.headerLen + vr.dataLen;
                }
                // A new VR replaces any existing element 0, so a stale group length never survives
                // options 2 or 3.
                groupEntry.getValue().put(0, new VR((DicomObject) this, groupEntry.getKey(), 0, 1, Long.valueOf(glen), 4));
            }
        }
    }

    /** Returns a DicomObject containing a certain group.
     *
     * @param groupnr is a group number
     * @return a DicomObject containing a certain group.
     */
    public DicomObject copyGroup(int groupnr) {
        DicomObject dcmObj = new DicomObject();
        Map<Integer, VR> ght = groups.get(groupnr);
        if (ght == null) {
            // Null, not an empty object, tells the caller that the group is missing.
            return null; // group not found
        }
        
        for (Map.Entry<Integer, VR> entry : ght.entrySet()) {
            // The VR objects are pushed as they are, so both objects share them.
            dcmObj.push(entry.getValue());
        }
        return dcmObj;
    }

    /** Like <code>copyGroup</code>, but after returning the new DicomObject, the group is removed from this list.
     *
     * @param groupnr is a group number
     * @return a DicomObject containing a certain group.
     */
    public DicomObject removeGroup(int groupnr) {
        DicomObject dcmObj = new DicomObject();
        if (groups == null) {
            return null;
        }

        Map<Integer, VR> ght = groups.get(groupnr);
        if (ght == null) {
            return null; // group not found
        }

        for (Map.Entry<Integer, VR> entry : ght.entrySet()) {            
            dcmObj.push(entry.getValue());
        }

        // The group is removed only after its elements have been copied into the result.
        groups.remove(groupnr);
        System.gc();
        return dcmObj;
    }

    /** Checks whether this list contains a certain group
     *
     * @param groupnr is a group number
     * @return true if group was found.
     */
    public boolean containsGroup(int groupnr) {
        return groups.containsKey(groupnr);
    }

    /** Adds the groups of the given object to this list. Groups which already exist in this list are kept.
     *
     * @param o is the DicomObject containing the group.
     */
    void addGroup(DicomObject o) {
        GroupList gl;
        // Needs DicomObject to be a GroupList so its groups map can be read directly.
        gl = o;

        Map<Integer, Map<Integer, VR>> ghto = gl.groups;
        for (Map.Entry<Integer, Map<Integer, VR>> entry : ghto.entrySet()) {
            if (!containsGroup(entry.getKey())) {
                // The inner map is shared by reference, not copied; existing groups win on
                // conflicts.
                groups.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /** Adds copies of new groups to this list. Groups which already exist in this list are kept.<br>
     * e.g
     * <pre>
     * dcmObj2.read("/tmp/test.dcm");
     * d.read("/tmp/test2.dcm");
     * d.addGroups(dcmObj2);
     * </pre>
     *
     * @param o is the DicomObject containing the groups.
     */
    public void addGroups(DicomObject o) {
        GroupList gl;
        gl = o;

        Map<Integer, Map<Integer, VR>> ghto = gl.groups;
        for (Map.Entry<Integer, Map<Integer, VR>> entry : ghto.entrySet()) {
            // Each group is copied into a new DicomObject before adding, so this list gets its own
            // inner maps, while the VR objects inside stay shared.
            DicomObject tmp = o.copyGroup(entry.getKey());
            this.addGroup(tmp);
        }
    }

    /** Returns the number of groups in this list.
     *
     * @return the number of groups in this list.
     */
    public int numberOfGroups() {
        return groups.size();
    }

    /** Returns the number of elements in this list.
     *
     * @return the number of elements in this list.
     */
    public int numberOfElements() {
        int len = 0;
        for (Map.Entry<Integer, Map<Integer, VR>> entry : groups.entrySet()) {
            // Counts group length elements too.
            len += entry.getValue().size();
        }
        return len;
    }
}
