package jaldano;

/**
 * A PNAME content item: Person Name (0040,A123). The caller sets the value on the field personName.
 */
public class SRPNameItem extends SRContentItem {
    public SRPName personName;

    public SRPNameItem(SRRelationshipType relType, SRDateTime obsDateTime, SRCode conceptName, boolean hasContentSeq) {
        createContentItem(relType, obsDateTime, SRValueType.VT_PNAME, conceptName);
        personName = new SRPName(0x0040A123);
        xmlTag.appendChild(personName.xmlTag);
        createOptional(hasContentSeq);
    }
}
