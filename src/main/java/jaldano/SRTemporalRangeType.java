package jaldano;

/**
 * Temporal Range Type (0040,A130) of a TCOORD content item (PS3.3 C.18.7).
 */
public enum SRTemporalRangeType {
    POINT, MULTIPOINT, SEGMENT, MULTISEGMENT, BEGIN, END;

    /**
     * @param term the DICOM term
     * @return the temporal range type, null for null
     * @throws IllegalArgumentException for an unknown term
     */
    public static SRTemporalRangeType getTemporalRangeType(String term) {
        // Example: " segment " gives SEGMENT; any other text makes valueOf throw
        // IllegalArgumentException.
        return term == null ? null : valueOf(term.trim().toUpperCase());
    }
}
