package jaldano;

/**
 * Value Type (0040,A040) of an SR content item (PS3.3 C.17.3). toString() gives the DICOM term,
 * the name without "VT_".
 */
public enum SRValueType {
    VT_CONTAINER, VT_TEXT, VT_CODE, VT_NUM, VT_DATE, VT_TIME, VT_DATETIME, VT_PNAME, VT_UIDREF, VT_COMPOSITE,
    VT_IMAGE, VT_WAVEFORM, VT_SCOORD, VT_TCOORD;

    @Override
    public String toString() {
        // Drops the 3-character "VT_" prefix, so VT_SCOORD gives "SCOORD"; a new constant must
        // keep that prefix.
        return name().substring(3);
    }
}
