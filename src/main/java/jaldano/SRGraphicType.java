package jaldano;

/**
 * Graphic Type (0070,0023) of an SCOORD content item (PS3.3 C.18.6).
 */
public enum SRGraphicType {
    POINT, MULTIPOINT, POLYLINE, CIRCLE, ELLIPSE;

    /**
     * @param term the DICOM term
     * @return the graphic type, null for null
     * @throws IllegalArgumentException for an unknown term
     */
    public static SRGraphicType getGraphicType(String term) {
        // Trimmed and upper-cased, so " polyline " gives POLYLINE; an unknown term throws from
        // valueOf.
        return term == null ? null : valueOf(term.trim().toUpperCase());
    }
}
