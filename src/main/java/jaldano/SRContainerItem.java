package jaldano;

/**
 * A CONTAINER content item: Continuity Of Content (0040,A050) and, if given, the Content
 * Template Sequence (0040,A504) with its template.
 */
public class SRContainerItem extends SRContentItem {
    public SRString continuityOfContent;
    public SRContentTemplateSeq contentTemplateSeq;

    /**
     * @param relType Relationship Type to the parent
     * @param obsDateTime Observation DateTime, may be null
     * @param conceptName Concept Name, may be null
     * @param continuity SEPARATE or CONTINUOUS
     * @param template the content template, may be null
     * @param hasContentSeq whether the item has children
     */
    public SRContainerItem(SRRelationshipType relType, SRDateTime obsDateTime, SRCode conceptName, String continuity,
            SRContentTemplateItem template, boolean hasContentSeq) {
        // createContentItem runs first so that relationship, value type and concept name precede
        // Continuity Of Content in the item, and createOptional runs last.
        createContentItem(relType, obsDateTime, SRValueType.VT_CONTAINER, conceptName);
        continuityOfContent = new SRString(0x0040A050, continuity);
        xmlTag.appendChild(continuityOfContent.xmlTag);
        if (template != null) {
            // The sequence is made only when a template is given, so it never appears empty; it
            // allows one item.
            contentTemplateSeq = new SRContentTemplateSeq(1);
            xmlTag.appendChild(contentTemplateSeq.xmlTag);
            contentTemplateSeq.appendChild(template);
        }
        // The Content Sequence is appended after the template, as the last element of the item.
        createOptional(hasContentSeq);
    }
}
