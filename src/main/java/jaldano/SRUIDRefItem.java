/*
 * Builds a UIDREF content item, appending the UID element between the parts from createContentItem
 * and those from createOptional.
 */
package jaldano;

/**
 * A UIDREF content item: UID (0040,A124).
 */
public class SRUIDRefItem extends SRContentItem {
    public SRUID uid;

    public SRUIDRefItem(SRRelationshipType relType, SRDateTime obsDateTime, SRCode conceptName, String uid, boolean hasContentSeq) {
        createContentItem(relType, obsDateTime, SRValueType.VT_UIDREF, conceptName);
        // A null uid leaves the element empty.
        this.uid = new SRUID(0x0040A124, uid);
        xmlTag.appendChild(this.uid.xmlTag);
        createOptional(hasContentSeq);
    }
}
