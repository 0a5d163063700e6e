package jaldano;

import java.util.EnumSet;

/**
 * Base class of the content items of an SR document (PS3.3 C.17.3, Document Content Macro).
 * A subclass constructor calls createContentItem, appends its value elements, then calls
 * createOptional.
 */
public class SRContentItem extends SRItem {
    /** the value types whose concept name is Type 1 */
    private static final EnumSet<SRValueType> NAMED = EnumSet.of(SRValueType.VT_TEXT, SRValueType.VT_NUM, SRValueType.VT_CODE,
            SRValueType.VT_DATE, SRValueType.VT_TIME, SRValueType.VT_DATETIME, SRValueType.VT_UIDREF, SRValueType.VT_PNAME);
    /** Relationship Type (0040,A010) to the parent */
    public SRRelationshipType relationshipType;
    /** Value Type (0040,A040); null for a by-reference relationship */
    public SRValueType valueType;
    /** Concept Name, the single item of conceptNameCodeSeq; may be null where it is Type 1C */
    public SRCode conceptName;
    /**
     * Created only when a concept name is given, with room for its one item.
     */
    SRCodeSeq conceptNameCodeSeq;
    public SRDateTime observationDateTime;
    /** Content Sequence (0040,A730) of the child items; null when the item has no children */
    public SRContentSeq contentSeq;

    /**
     * Subclasses build their elements through createContentItem and createOptional rather than a
     * constructor with arguments.
     */
    protected SRContentItem() {
    }

    /**
     * Appends Relationship Type (0040,A010), Observation DateTime (0040,A032) if given, Value
     * Type (0040,A040) unless it is null (by-reference relationship) and Concept Name Code
     * Sequence (0040,A043) with the concept name if given. The concept name is Type 1 for TEXT,
     * NUM, CODE, DATE, TIME, DATETIME, UIDREF and PNAME items.
     */
    protected void createContentItem(SRRelationshipType relType, SRDateTime obsDateTime, SRValueType valType, SRCode concName) {
        // Every item needs a relationship type, by-reference ones included.
        if (relType == null) {
            throw new IllegalArgumentException("Illegal Relationship Type for " + valType + " content item: " + relType);
        }
        // A null value type is not in NAMED, so a by-reference item passes without a concept name.
        if (concName == null && NAMED.contains(valType)) {
            throw new IllegalArgumentException("Illegal Concept Name for " + valType + " content item: " + concName);
        }
        relationshipType = relType;
        // The DICOM term has spaces, e.g. HAS_PROPERTIES is written as "HAS PROPERTIES".
        xmlTag.appendChild(new SRString(0x0040A010, relType.toString()).xmlTag);
        observationDateTime = obsDateTime;
        if (obsDateTime != null) {
            xmlTag.appendChild(obsDateTime.xmlTag);
        }
        valueType = valType;
        if (valType != null) {
            xmlTag.appendChild(new SRString(0x0040A040, valType.toString()).xmlTag);
        }
        conceptName = concName;
        if (concName != null) {
            // Room for one item: the concept name.
            conceptNameCodeSeq = new SRCodeSeq(0x0040A043, 1);
            xmlTag.appendChild(conceptNameCodeSeq.xmlTag);
            conceptNameCodeSeq.appendChild(concName);
        }
    }

    /**
     * Appends an empty Content Sequence (0040,A730) for the child items if there are any.
     */
    protected void createOptional(boolean hasContentSeq) {
        // With false, contentSeq stays null; SRSAXHandler.readContent reads children only where it
        // is set.
        if (hasContentSeq) {
            contentSeq = new SRContentSeq(0x0040A730);
            xmlTag.appendChild(contentSeq.xmlTag);
        }
    }
}
