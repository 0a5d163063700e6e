package jaldano;

/**
 * A COMPOSITE content item: Referenced SOP Sequence (0008,1199) with one item. SRImageItem and
 * SRWaveformItem add their elements to that item.
 */
public class SRCompositeItem extends SRContentItem {
    public SRSOPRefSeq referencedSOPSeq;
    public SRSOPRefItem referencedSOP;

    public SRCompositeItem(SRRelationshipType relType, SRDateTime obsDateTime, SRCode conceptName, SRSOPRefItem ref, boolean hasContentSeq) {
        // The reference is added before the optional content sequence is created.
        this(relType, obsDateTime, SRValueType.VT_COMPOSITE, conceptName, ref);
        createOptional(hasContentSeq);
    }

    /**
     * Creates the item of the given value type with its reference; the caller adds its own
     * elements to the reference and then calls createOptional.
     */
    protected SRCompositeItem(SRRelationshipType relType, SRDateTime obsDateTime, SRValueType valType, SRCode conceptName, SRSOPRefItem ref) {
        // Checked before anything is built, so a null reference leaves no partly built item.
        if (ref == null) {
            throw new IllegalArgumentException("Illegal Referenced SOP for " + valType + " content item: " + ref);
        }
        createContentItem(relType, obsDateTime, valType, conceptName);
        referencedSOP = ref;
        // Made with 1 for its single referenced SOP item.
        referencedSOPSeq = new SRSOPRefSeq(0x00081199, 1);
        xmlTag.appendChild(referencedSOPSeq.xmlTag);
        referencedSOPSeq.appendChild(ref);
    }
}
