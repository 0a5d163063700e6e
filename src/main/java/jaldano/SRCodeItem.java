package jaldano;

 /** 
  *
  * Wraps a CODE Content Item in DICOM SR documents.
  * A Code Content Item has a concept name code and a concept code value, optionally followed by a sequence  
  * of subordinate content items.
  *
  */
public class SRCodeItem extends SRContentItem {
    // --------------- Instance Variables ---------------
    /** 
     * Concept Code SRCode 1 The value representing a concept. 
     */ 
    public SRCode conceptCode = null;
    
    /**
     * The concept code is kept both as the public field and as the single item of this sequence,
     * which is what goes into the XML.
     */
    SRCodeSeq     conceptCodeSeq = null;     
    
    /**
     * Creates an instance of SRCodeItem.class
     * @param relType is the RelationSHip Type between the newly created Content Item and its parent Content Item in SR
     * @param obsDateTime is the Observation DateTime item
     * @param conceptName - Concept Name Code value
     * @param concCode - Concept Code value
     * @param conTemplItem - Content Template to which this content item is compliant (not used)
     * @param hasContentSeq Indicates whether the New Content Item has or not a Content Sequence
     */
    public SRCodeItem (SRRelationshipType relType, SRDateTime obsDateTime, SRCode conceptName, SRCode concCode, SRContentTemplateItem conTemplItem, boolean hasContentSeq) {
        // The template item argument is ignored; this overload only forwards to the one without
        // it.
        this(relType, obsDateTime, conceptName, concCode, hasContentSeq);
    }
    
    /**
     * Creates an instance of SRCodeItem.class
     * @param relType is the RelationSHip Type between the newly created Content Item and its parent Content Item in SR
     * @param obsDateTime is the Observation DateTime item
     * @param conceptName - Concept Name Code value
     * @param concCode - Concept Code value
     * @param hasContentSeq Indicates whether the New Content Item has or not a Content Sequence
     */
    public SRCodeItem (SRRelationshipType relType, SRDateTime obsDateTime, SRCode conceptName, SRCode concCode, boolean hasContentSeq) {
        // The concept name is checked before createContentItem so no half-built item is created
        // for a missing name.
        if (conceptName == null) {
            throw new IllegalArgumentException("Illegal Concept Name for CODE content item: " + conceptName);
        }
        
        //Create a new content item with value type CODE
        createContentItem(relType, obsDateTime, SRValueType.VT_CODE, conceptName);
        
        //Concept Code Sequence (0040,A168)
        if (concCode == null) {
            // This check comes after createContentItem, so on a null concept code the exception is
            // thrown after the base content already exists.
            throw new IllegalArgumentException("Illegal Concept Code for CODE content item: " + concCode);
        }          
        conceptCode = concCode;        
        // The sequence is created with a maximum of 1 because a CODE item carries exactly one
        // concept code.
        conceptCodeSeq = new SRCodeSeq(4235624, 1);
        xmlTag.appendChild(conceptCodeSeq.xmlTag);
        // The sequence element is attached to this item's XML before the code is added, so the
        // code ends up under the sequence.
        conceptCodeSeq.appendChild(conceptCode);       
        
        //Create all optional content for this new content item
        createOptional(hasContentSeq);
    }
}
