package jaldano;

/**
 * A DATETIME content item: DateTime (0040,A120). The caller sets the value on the field dateTime.
 */
public class SRDateTimeItem extends SRContentItem {
    public SRDateTime dateTime;

    public SRDateTimeItem(SRRelationshipType relType, SRDateTime obsDateTime, SRCode conceptName, boolean hasContentSeq) {
        createContentItem(relType, obsDateTime, SRValueType.VT_DATETIME, conceptName);
        // Appended after createContentItem and before createOptional; the value stays empty until
        // the caller sets it.
        dateTime = new SRDateTime(0x0040A120);
        xmlTag.appendChild(dateTime.xmlTag);
        createOptional(hasContentSeq);
    }
}
