/*
 * Builds an SCOORD content item. It rejects missing data or type, lets createContentItem set the
 * common parts, then appends Graphic Data and Graphic Type before createOptional adds the rest.
 */
package jaldano;

/**
 * An SCOORD content item: Graphic Data (0070,0022) and Graphic Type (0070,0023).
 */
public class SRSCoordItem extends SRContentItem {
    public SRGraphicType graphicType;
    public double[] graphicData;

    public SRSCoordItem(SRRelationshipType relType, SRDateTime obsDateTime, SRCode conceptName, double[] graphicData,
            SRGraphicType graphicType, boolean hasContentSeq) {
        // Both checks run before createContentItem, so nothing is built when either input is null.
        if (graphicData == null || graphicType == null) {
            throw new IllegalArgumentException("Illegal Graphic Data or Type for SCOORD content item: " + graphicType);
        }
        createContentItem(relType, obsDateTime, SRValueType.VT_SCOORD, conceptName);
        this.graphicData = graphicData;
        this.graphicType = graphicType;
        // The elements keep their append order: Graphic Data, then Graphic Type, then whatever
        // createOptional appends.
        xmlTag.appendChild(new SRString(0x00700022, SRCommon.getMultipleValue(graphicData)).xmlTag);
        xmlTag.appendChild(new SRString(0x00700023, graphicType.toString()).xmlTag);
        createOptional(hasContentSeq);
    }
}
