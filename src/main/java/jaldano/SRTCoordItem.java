package jaldano;

/**
 * A TCOORD content item: Temporal Range Type (0040,A130) and Referenced Time Offsets
 * (0040,A138).
 */
public class SRTCoordItem extends SRContentItem {
    public SRTemporalRangeType temporalRangeType;
    public SRString referencedTimeOffsets;

    /**
     * @param referencedTimeOffsets backslash list of offsets in seconds
     */
    public SRTCoordItem(SRRelationshipType relType, SRDateTime obsDateTime, SRCode conceptName, SRTemporalRangeType rangeType,
            String referencedTimeOffsets, boolean hasContentSeq) {
        // Only the range type is checked; null offsets still give an empty Referenced Time Offsets
        // element. The check comes before createContentItem, so nothing is built.
        if (rangeType == null) {
            throw new IllegalArgumentException("Illegal Temporal Range Type for TCOORD content item: " + rangeType);
        }
        createContentItem(relType, obsDateTime, SRValueType.VT_TCOORD, conceptName);
        temporalRangeType = rangeType;
        // Temporal Range Type goes before Referenced Time Offsets, in tag order.
        xmlTag.appendChild(new SRString(0x0040A130, rangeType.toString()).xmlTag);
        this.referencedTimeOffsets = new SRString(0x0040A138, referencedTimeOffsets);
        xmlTag.appendChild(this.referencedTimeOffsets.xmlTag);
        createOptional(hasContentSeq);
    }
}
