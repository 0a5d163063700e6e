/*
 * Builds a TEXT content item: the common parts first, then Text Value, then createOptional's
 * elements.
 */
package jaldano;

/**
 * A TEXT content item: Text Value (0040,A160).
 */
public class SRTextItem extends SRContentItem {
    public SRString textValue;

    public SRTextItem(SRRelationshipType relType, SRDateTime obsDateTime, SRCode conceptName, String text, boolean hasContentSeq) {
        createContentItem(relType, obsDateTime, SRValueType.VT_TEXT, conceptName);
        // A null text leaves the element empty, since setValue clears it.
        textValue = new SRString(0x0040A160, text);
        xmlTag.appendChild(textValue.xmlTag);
        createOptional(hasContentSeq);
    }
}
