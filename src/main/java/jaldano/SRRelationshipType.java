package jaldano;

/**
 * Relationship Type (0040,A010) of an SR content item (PS3.3 C.17.3). toString() gives the
 * DICOM term, the name with spaces for underscores.
 */
public enum SRRelationshipType {
    CONTAINS, HAS_PROPERTIES, HAS_CONCEPT_MOD, HAS_OBS_CONTEXT, HAS_ACQ_CONTEXT, INFERRED_FROM, SELECTED_FROM;

    @Override
    public String toString() {
        // HAS_OBS_CONTEXT gives "HAS OBS CONTEXT".
        return name().replace('_', ' ');
    }

    /**
     * @param term the DICOM term
     * @return the relationship type, null for null
     * @throws IllegalArgumentException for an unknown term
     */
    public static SRRelationshipType getRelationshipType(String term) {
        // The inverse of toString: "has obs context" gives HAS_OBS_CONTEXT; an unknown term
        // throws.
        return term == null ? null : valueOf(term.trim().toUpperCase().replace(' ', '_'));
    }
}
