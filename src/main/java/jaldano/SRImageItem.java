package jaldano;

/**
 * An IMAGE content item (Image SOP Instance Reference Macro): the referenced image with, inside
 * its item, Referenced Frame Number (0008,1160), the referenced presentation state (0008,1199)
 * and the Referenced Real World Value Mapping Instance Sequence (0040,9094), each if given.
 */
public class SRImageItem extends SRCompositeItem {

    /**
     * @param ref the referenced image
     * @param referencedFrameNumbers backslash list of frame numbers, may be null
     * @param presentationState the referenced presentation state, may be null
     * @param realWorldValueMapping the referenced real world value mapping instance, may be null
     */
    public SRImageItem(SRRelationshipType relType, SRDateTime obsDateTime, SRCode conceptName, SRSOPRefItem ref,
            String referencedFrameNumbers, SRSOPRefItem presentationState, SRSOPRefItem realWorldValueMapping, boolean hasContentSeq) {
        super(relType, obsDateTime, SRValueType.VT_IMAGE, conceptName, ref);
        if (referencedFrameNumbers != null) {
            // The frame numbers go into the item of ref itself, not into the content item; ref
            // must not be null here.
            ref.xmlTag.appendChild(new SRString(0x00081160, referencedFrameNumbers).xmlTag);
        }
        // Presentation state (0008,1199) comes before the real world value mapping (0040,9094), in
        // tag order.
        appendReference(0x00081199, presentationState);
        appendReference(0x00409094, realWorldValueMapping);
        createOptional(hasContentSeq);
    }

    private void appendReference(int tag, SRSOPRefItem item) {
        // A null reference adds nothing; a given one gets its own sequence of one item.
        if (item != null) {
            SRSOPRefSeq seq = new SRSOPRefSeq(tag, 1);
            referencedSOP.xmlTag.appendChild(seq.xmlTag);
            seq.appendChild(item);
        }
    }
}
