package jaldano;

/**
 * A by-reference relationship: Relationship Type (0040,A010) and Referenced Content Item
 * Identifier (0040,DB73), with no value type, concept name or children.
 */
public class SRReferencedItem extends SRContentItem {
    public long[] referencedContentItemIds;

    /**
     * @param refItemIds the position of the referenced item, one number per level from the root
     */
    public SRReferencedItem(SRRelationshipType relType, long[] refItemIds) {
        // Refused before any element is appended.
        if (refItemIds == null) {
            throw new IllegalArgumentException("Illegal Referenced Content Item Identifier: " + refItemIds);
        }
        // No observation time, value type or concept name; NAMED does not hold null, so this
        // passes.
        createContentItem(relType, null, null, null);
        referencedContentItemIds = refItemIds;
        // One multi-valued element; SRSAXHandler.longs reads it back by splitting on backslashes.
        xmlTag.appendChild(new SRString(0x0040DB73, SRCommon.getMultipleValue(refItemIds)).xmlTag);
    }
}
