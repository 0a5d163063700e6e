package com.garberex.dicom;

import java.util.Enumeration;

/**
 * Computes where the items of a top-level sequence start in the encoded form of a data set, from
 * the encoded lengths of the elements before them.
 */
class Offsets {
    private final DicomObject dcm;

    Offsets(DicomObject dcm) {
        this.dcm = dcm;
    }

    /**
     * @param seq the dname of a top-level sequence
     * @param item the index of the item
     * @param ts the transfer syntax constant of the encoding
     * @param sequenceUndefined whether sequences and items are written with undefined length
     * @param grouplens whether group length elements are written
     * @param fromFileStart whether the offset counts the preamble, "DICM" and the file meta group,
     *                      as when the data set is read from or written to a file
     * @return the offset of the item's tag; 0 when the data set has no such item
     */
    long calculateOffset(int seq, int item, int ts, boolean sequenceUndefined, boolean grouplens,
            boolean fromFileStart) {
        int seqLengthOpt = sequenceUndefined ? DicomWriter.SEQLEN_UNDEFINED : DicomWriter.SEQLEN_DEFINED;
        int groupLengthOpt = grouplens ? DicomWriter.GRPLEN_ALL : DicomWriter.GRPLEN_NONE;
        long offset = 0;
        if (fromFileStart) {
            // The 128-byte preamble and the 4 bytes "DICM".
            offset = 128 + 4;
            DicomObject meta = dcm.getFileMetaInformation();
            // The file meta group is counted in explicit VR little endian with defined lengths and
            // group lengths, whatever ts is.
            if (meta != null)
                offset += encodedLength(meta, UID.ExplicitVRLittleEndian, DicomWriter.SEQLEN_DEFINED,
                        DicomWriter.GRPLEN_ALL, -1, -1);
        }
        int group = DDict.getGroup(seq);
        int element = DDict.getElement(seq);
        long before = encodedLength(dcm, ts, seqLengthOpt, groupLengthOpt, group, element);
        VR vr = dcm.getVR(group, element);
        // 10 is the SQ code; a missing element, an element that is not a sequence, or an item past
        // the end gives 0.
        if (before < 0 || vr == null || vr.dcm_type != 10 || item >= vr.val.size())
            return 0;
        // Skips the sequence's own header to reach its first item.
        offset += before + LengthUtils.calculateHeaderLength(vr.dcm_type, ts);
        // Adds the full encoded length of every earlier item.
        for (int i = 0; i < item; i++)
            offset += LengthUtils.sequenceItemLength((DicomObject) vr.val.get(i), ts, seqLengthOpt, groupLengthOpt);
        return offset;
    }

    /**
     * @return the encoded length of the elements before (group, element), or of all elements when
     *         group is -1; -1 when the element is not there
     */
    private static long encodedLength(DicomObject d, int ts, int seqLengthOpt, int groupLengthOpt, int group,
            int element) {
        long len = 0;
        for (Enumeration e = d.enumerateVRs(ts, seqLengthOpt, groupLengthOpt); e.hasMoreElements(); ) {
            VR vr = (VR) e.nextElement();
            // Stops at the element's own header, so neither its header nor its value is counted.
            if (vr.group == group && vr.element == element)
                return len;
            len += LengthUtils.calculateHeaderLength(vr.dcm_type, ts)
                    + LengthUtils.calculateDataLength(vr, vr.dcm_type, ts, seqLengthOpt, groupLengthOpt);
        }
        // -1 tells the caller that the element is not among the encoded elements.
        return group == -1 ? len : -1;
    }
}
