package jaldano;

/**
 * SR DOCUMENT RequestAttributes wrapper class
 * TID 2010 
 */
public class RequestAttributes extends SRNode {
    
    public SRString requestedProcID = null;
    public SRString accessionNumber = null;
    public SRString requestedProcDesc = null;
    public SRString scheduledProcStepID = null;
    public SRString scheduledProcStepDesc = null;
    public SRCodeSeq scheduledProtocolCodeSeq = null;    

    
    /**
     * Creates a new instance of RequestAttributes in TID 2010
     */
    public RequestAttributes (String reqProcID, String schedProcStepID) {
        // The whole container is built in the constructor; the mandatory elements are always
        // appended, empty, so they appear in the XML even without values.
        super(-73728);
        
        //Accession Number (0008,0050) MANDATORY in TID 2010
        accessionNumber = new SRString(524368);
        xmlTag.appendChild(accessionNumber.xmlTag);
                
        //Requested Procedure Description (0032,1060) MANDATORY in TID 2010
        requestedProcDesc = new SRString(3280992);
        xmlTag.appendChild(requestedProcDesc.xmlTag); 
        
        //Scheduled Procedure Step Description (0040,0007) MANDATORY in TID 2010
        scheduledProcStepDesc = new SRString(4194311);
        xmlTag.appendChild(scheduledProcStepDesc.xmlTag);
        
        //Scheduled Protocol Code Sequence (0040,0008) MANDATORY in TID 2010
        scheduledProtocolCodeSeq = new SRCodeSeq(4194312);
        xmlTag.appendChild(scheduledProtocolCodeSeq.xmlTag);
        
        //Scheduled Procedure Step ID (0040,0009) OPTIONAL in TID 2010
        if (schedProcStepID != null && !schedProcStepID.trim().equalsIgnoreCase("")) {
            scheduledProcStepID = new SRString(4194313, schedProcStepID);
            xmlTag.appendChild(scheduledProcStepID.xmlTag);
        }
        
        //Requested Procedure ID (0040,1001) OPTIONAL in TID 2010
        if (reqProcID != null && !reqProcID.trim().equalsIgnoreCase("")) {
            // Requested Procedure ID is appended after the step ID, so the child order in the XML
            // is fixed by this sequence of statements.
            requestedProcID = new SRString(4198401, reqProcID);
            xmlTag.appendChild(requestedProcID.xmlTag); 
        }
    }
}
