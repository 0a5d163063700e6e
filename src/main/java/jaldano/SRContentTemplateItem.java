package jaldano;

/**
 * An item of the Content Template Sequence (0040,A504): Mapping Resource (0008,0105) and
 * Template Identifier (0040,DB00), e.g. "DCMR" and "2000".
 */
public class SRContentTemplateItem extends SRItem {
    public SRString mappingResource;
    public SRString templateIdentifier;

    public SRContentTemplateItem(String mappingRes, String templateId) {
        // Appended in ascending tag order, (0008,0105) before (0040,DB00).
        mappingResource = new SRString(0x00080105, mappingRes);
        xmlTag.appendChild(mappingResource.xmlTag);
        templateIdentifier = new SRString(0x0040DB00, templateId);
        xmlTag.appendChild(templateIdentifier.xmlTag);
    }
}
