package jaldano;

/**
 * A TIME content item: Time (0040,A122). The caller sets the value on the field time.
 */
public class SRTimeItem extends SRContentItem {
    public SRTime time;

    public SRTimeItem(SRRelationshipType relType, SRDateTime obsDateTime, SRCode conceptName, boolean hasContentSeq) {
        createContentItem(relType, obsDateTime, SRValueType.VT_TIME, conceptName);
        // Created empty; the element stays in the item even if the caller never sets time.
        time = new SRTime(0x0040A122);
        xmlTag.appendChild(time.xmlTag);
        createOptional(hasContentSeq);
    }
}
