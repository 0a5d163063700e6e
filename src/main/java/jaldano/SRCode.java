package jaldano;

 /** 
  *
  * The SR class wraps a Code object in DICOM Structured Report Documents
  *
  */
public class SRCode extends SRNode {
    // --------------- Instance Variables ---------------
    /** Code Value CS 1 (0008,0100) A symbol based solely on the Coding Scheme Designatorc and  used without a Code Meaning. The Code Value shall not contain the "^" character. */
    private SRString value = null;
    
    /** Coding Scheme Designator SH 1 (0008,0102) An identifier of the coding scheme that is responsible for the assignment of the code. */
    private SRString schemeDesignator = null;
    
    /** Coding Scheme Version SH 1 (0008,0103) An identifier of the version of the coding scheme used to define the coding scheme unique identifiers. */ 
    private SRString schemeVersion = null;
    
    /** Code Meaning LO 1 (0008,0104) Code Meaning is a human readable text. */
    private SRString meaning = null;
    
    /** 
    * Creates a new instance of SRCode. 
    * @param val value of the "Code Value (0008,0100)" element     
    * @param schDes value of the "Coding Scheme Designator (0008,0102)" element  
    * @param schVer value of the "Coding Scheme Version (0008,0103)" element    
    * @param mean value of the "Code Meaning (0008,0104)" element       
    */
    public SRCode (String val, String schDes, String schVer, String mean) {
        // Code Value, Scheme Designator and Meaning elements are always created, even for null
        // arguments, so their getters never hit a null field.
        super(-73728);
                
        //Code Value (0008,0100)
        value = new SRString(524544);        
        if (val != null) {
            value.setValue(val);
        }
        xmlTag.appendChild(value.xmlTag);
        
        //Coding Scheme Designator (0008,0102)
        schemeDesignator = new SRString(524546);        
        if (schDes != null) {
            schemeDesignator.setValue(schDes);
        }
        xmlTag.appendChild(schemeDesignator.xmlTag);
        
        //Coding Scheme Version (0008,0103)
        if (schVer != null) {
            schemeVersion = new SRString(524547);
            schemeVersion.setValue(schVer);
            xmlTag.appendChild(schemeVersion.xmlTag);
        }
        
        //Code Meaning (0008,0104)
        meaning = new SRString(524548); 
        if (mean != null) {
            meaning.setValue(mean);
        }        
        xmlTag.appendChild(meaning.xmlTag);
    }
    
    public String getValue() {
        return value.getValue();
    }
    
    public String getSchemeDesignator() {
        return schemeDesignator.getValue();
    }
    
    public String getSchemeVersion() {
        //the version element only exists when a version was given
        return schemeVersion == null ? null : schemeVersion.getValue();
    }
    
    public String getMeaning() {
        return meaning.getValue();
    }
    
    /** 
    * Sets the Code  
    * @param val Code Value value
    * @param schDes Coding Scheme Designator value
    * @param schVer Coding Scheme Version value
    * @param mean Code Meaning value
    */
    public void setValue(String val, String schDes, String schVer, String mean) {
        // Null arguments leave the current value unchanged, so this only overwrites the parts that
        // are passed.
        if(val != null) {
            value.setValue(val);
        }
        
        if (schDes != null) {
            schemeDesignator.setValue(schDes);
        }
        
        // Unlike the other parts, the version is written whenever the element exists, so a null
        // schVer is passed through instead of being skipped.
        if(schemeVersion != null) {
            schemeVersion.setValue(schVer);
        }
        
        if(mean != null) {
            meaning.setValue(mean);
        }    
    }
    
    /** 
     * returns a String representation of the DICOM Code object
     * @return "(Code Value, Coding Scheme Designator, Code Meaning)"
     */
    public String toString() {
        return "(" + getValue() + ", " + getSchemeDesignator() + ", " + getMeaning() + ")";
    }
}
