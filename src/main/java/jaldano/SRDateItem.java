package jaldano;

/**
 * A DATE content item: Date (0040,A121). The caller sets the value on the field date.
 */
public class SRDateItem extends SRContentItem {
    public SRDate date;

    public SRDateItem(SRRelationshipType relType, SRDateTime obsDateTime, SRCode conceptName, boolean hasContentSeq) {
        // The value element goes between createContentItem and createOptional; it stays empty
        // until the caller sets it.
        createContentItem(relType, obsDateTime, SRValueType.VT_DATE, conceptName);
        date = new SRDate(0x0040A121);
        xmlTag.appendChild(date.xmlTag);
        createOptional(hasContentSeq);
    }
}
