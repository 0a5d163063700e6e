package com.garberex.dicom.network;

import com.garberex.dicom.IllegalValueException;
import com.garberex.dicom.Jdt;
import com.garberex.dicom.UID;
import com.garberex.dicom.UIDEntry;
import com.garberex.log.JdtLogger;
import com.garberex.tool.StringTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class will be used for A-ASSOCIATE request PDUs.
 */
public class Request implements Pdu, ULServiceMessage
{

  /**
   * The provider does not support the SCU role negotiation for this abstract
   * syntax.
   */
  public static final int NO_SUPPORT_SCU_ROLE = 0;

  /**
   * The provider supports the SCU role negotiation for this abstract syntax.
   */
  public static final int SUPPORT_SCU_ROLE = 1;

  /**
   * The provider does not support the SCP role negotiation for this abstract
   * syntax.
   */
  public static final int NO_SUPPORT_SCP_ROLE = 0;

  /**
   * The provider supports the SCP role negotiation for this abstract syntax.
   */
  public static final int SUPPORT_SCP_ROLE = 1;

  /**
   * When -1 is returned by getScuRole or getScpRole, it means that there are no
   * role negotiation items for this abstract syntax.
   */
  public static final int DEFAULT = -1;

  private String calledtitle;

  private String callingtitle;
  
  /**
   * Keeps insertion order for index-based access. pcContextsMap holds the same contexts for lookup
   * by ID.
   */
  private List<PresentationContext> pcContexts;
  
  private Map<Integer, PresentationContext> pcContextsMap; // <presentation context ID, PresentationContext>
  
  private String implclassuid;

  private String implversionname;

  /**
   * Parallel to pcContexts: entry i belongs to context i, and null means no data.
   */
  private List<byte[]> extnegdata;

  private int maxpdusize;

  private int maxopinvoked;

  private int maxopperformed;

  /**
   * asroles, scuroles and scproles are parallel lists. The same index gives one role item, and
   * they must grow and change together.
   */
  private List<UIDEntry> asroles;

  private List<Integer> scuroles;

  private List<Integer> scproles;

  /**
   * Separate from extnegdata. Nothing here keeps the two in sync.
   */
  private ExtendedNegotiation[] extendedNegotiations;

  private UserIdentityNegotiationRequest userIdentityNegotiationRequest;
 
  protected JdtLogger log = Jdt.getJdtLoggerFactory().getJdtLogger(Request.class);

  /**
   * Constructs an empty A-ASSOCIATE request PDU.
   */
  public Request()
  {
    pcContexts = new ArrayList<PresentationContext>();
    pcContextsMap = new HashMap<Integer, PresentationContext>();
    extnegdata = new ArrayList<byte[]>();
    // init. MaxOperationsInvoked and MaxOperationsPerformed to the DICOM
    // default
    maxopinvoked = 1;
    maxopperformed = 1;
    asroles = new ArrayList<UIDEntry>();
    scuroles = new ArrayList<Integer>();
    scproles = new ArrayList<Integer>();
    // Defaults come from Jdt and can be replaced through the setters.
    setImplementationClassUID(Jdt.getImplementationClassUID());
    setImplementationVersionName(Jdt.getImplementationVersionName());
  }

  /**
   * Returns 1.
   * 
   * (<i>PDU type</i> for A-ASSOCIATE-RQ)
   */
  public int getType()
  {
    return 1;
  }

  public int getMessageType()
  {
    return 1001;
  }

  public String getMessageTypeName()
  {
    return "A-ASSOCIATE-RQ";
  }

  /**
   * Returns the calling AE Title for this A-ASSOCIATE Request.
   */
  public String getCallingTitle()
  {
    return callingtitle;
  }

  /**
   * Returns the called AE Title for this A-ASSOCIATE Request.
   */
  public String getCalledTitle()
  {
    return calledtitle;
  }

  /**
   * Updates/sets the called AE Title for this A-ASSOCIATE Request.
   * 
   * @param calledtitle
   *          called AE Title.
   */
  public void setCalledTitle(String calledtitle)
  {
    this.calledtitle = calledtitle;
  }

  /**
   * Updates/sets the calling AE Title for this A-ASSOCIATE Request.
   * 
   * @param callingtitle
   *          calling AE Title.
   */
  public void setCallingTitle(String callingtitle)
  {
    this.callingtitle = callingtitle;
  }

  /**
   * Returns the Implementation Class UID field.
   */
  public String getImplementationClassUID()
  {
    return implclassuid;
  }

  /**
   * Returns the Implementation Version Name field.
   */
  public String getImplementationVersionName()
  {
    return implversionname;
  }

  /**
   * sets the Implementation Class UID field.
   */
  public void setImplementationClassUID(String s)
  {
    implclassuid = s;
  }

  /**
   * sets the Implementation Version Name field.
   */
  public void setImplementationVersionName(String s)
  {
    implversionname = s;
  }

  /**
   * Returns the maximum length received PDU size.
   */
  public int getMaxPduSize()
  {
    return maxpdusize;
  }

  /**
   * Sets the maximum length received PDU size.
   * 
   * @param maxpdusize
   *          the max. PDU size.
   */
  public void setMaxPduSize(int maxpdusize)
  {
    this.maxpdusize = maxpdusize;
  }

  /**
   * sets the Maximum Number of Operations Invoked
   * 
   * @param n
   *          its default value is 1.
   */
  public void setMaxOperationsInvoked(int n)
  {
    this.maxopinvoked = n;
  }

  /**
   * Returns the Maximum Number of Operations Invoked.
   */
  public int getMaxOperationsInvoked()
  {
    return maxopinvoked;
  }

  /**
   * sets the Maximum Number of Operations Performed
   * 
   * @param n
   *          its default value is 1.
   */
  public void setMaxOperationsPerformed(int n)
  {
    this.maxopperformed = n;
  }

  /**
   * Returns the Maximum Number of Operations Performed.
   */
  public int getMaxOperationsPerformed()
  {
    return maxopperformed;
  }

  /**
   * returns the SCU role negotiation support value for the specified abstract
   * syntax.
   * 
   * @param asid
   *          the abstract syntax.
   * 
   * @return SUPPORT_SCU_ROLE, NO_SUPPORT_SCU_ROLE, or DEFAULT (there is no scu
   *         role negotiation item for this abstract syntax)
   */
  public int getScuRole(int asid) throws IllegalValueException
  {
    // Throws IllegalValueException when asid is not a known UID constant, before any lookup.
    int index = asroles.indexOf(UID.getUIDEntry(asid));
    // No role item for this abstract syntax yields DEFAULT rather than an exception.
    if (index == -1) return DEFAULT;
    return (scuroles.get(index)).intValue();
  }

  /**
   * Returns the abstract syntax of the role negotiation item specified by its
   * index number.
   * 
   * @param index
   *          the index number of the role negotiation item. Must be smaller
   *          than getRoles.
   */
  UIDEntry getAbstractSyntaxForRole(int index)
  {
    return asroles.get(index);
  }

  /**
   * returns the number of role negotiation items.
   */
  int getRoles()
  {
    return asroles.size();
  }

  /**
   * returns the SCP role negotiation support value for the specified abstract
   * syntax.
   * 
   * @param asid
   *          the abstract syntax.
   * 
   * @return SUPPORT_SCP_ROLE, NO_SUPPORT_SCP_ROLE, or DEFAULT (if there is no
   *         scp role negotiation item for this abstract syntax).
   */
  public int getScpRole(int asid) throws IllegalValueException
  {
    int index = asroles.indexOf(UID.getUIDEntry(asid));
    if (index == -1) return DEFAULT;
    return (scproles.get(index)).intValue();
  }  
  
  public PresentationContext getPresentationContext(int presentationContextIndex)
  {
    return pcContexts.get(presentationContextIndex);
  }
  
  public PresentationContext findPresentationContext(int presentationContextId)
  {
    // Returns null for an unknown ID.
    return pcContextsMap.get(presentationContextId);
  }

  /**
   * returns the Presentation-context-ID for the specified index-number, as a
   * byte.
   */
  public byte getPresentationContextID(int i)
  {
    // Narrowed to a byte. Valid IDs (odd 1 to 255) turn negative when 128 or above.
    return (byte) getPresentationContext(i).getID();
  }

  /**
   * returns the Presentation-context-ID for the specified context index-number.
   */
  public int getID(int i)
  {
    return getPresentationContext(i).getID();
  }

  /**
   * returns the number of presentation contexts.
   */
  public int getPresentationContexts()
  {
    return pcContexts.size();
  }

  /**
   * returns the abstract-Syntax UID for the specified presentation context
   * index.
   */
  public UIDEntry getAbstractSyntax(int asindex)
  {
    return getPresentationContext(asindex).getAbstractSyntax();
  }

  /**
   * returns the number of proposed transfer syntax UIDs of the presentation
   * context with the specified index.
   */
  public int getTransferSyntaxes(int asindex)
  {
    return getPresentationContext(asindex).getProposedTS().size();
  }

  /**
   * returns the Transfer Syntax UID value for the specified index AND for
   * specified Abstract Syntax index.
   * 
   * @param asindex
   *          index to the Abstract Syntax.
   * @param tsindex
   *          index to the Transfer Syntax. Must be smaller than
   *          getTransferSyntaxes for the corresponding asindex.
   */
  public UIDEntry getTransferSyntax(int asindex, int tsindex)
  {
    return getPresentationContext(asindex).getProposedTS().get(tsindex);
  }

  /**
   * returns byte array with Extended Negotiation Data for the specified
   * presentationcontext.
   * 
   * @param pcindex
   *          index to the presentation-context. Must be smaller than
   *          getPresentationContexts.
   */
  public byte[] getExtendedNegotiationData(int pcindex)
  {
    return extnegdata.get(pcindex);
  }
  
  /**
   * Returns all Extended Negotiations for this A-ASSOCIATE request.
   * (This API is provided as alternative for {@link #getExtendedNegotiationData(int)}  
   * {@link #setExtendedNegotiationData(int, byte[])}.)
   * 
   * @return array with ExtendedNegotiation instances, or null if none
   */
  public ExtendedNegotiation[] getExtendedNegotiations()
  {
    return extendedNegotiations;
  }
  
  /**
   * Sets-up all Extended Negotiations for this A-ASSOCIATE request.
   * @param extendedNegotiations array with ExtendedNegotiation instances; null is ignored
   */
  public void setExtendedNegotiations(ExtendedNegotiation[] extendedNegotiations)
  {
    // Null cannot clear negotiations that were already set.
    if (extendedNegotiations != null)
    {
      this.extendedNegotiations = extendedNegotiations;
    }
  }  

  /**
   * adds a Presentation-Context, using the next odd presentation context ID.
   * 
   * @param asid
   *          The Abstract-Syntax ID (the UID constant for this syntax)
   * @param tsids
   *          The Transfer-Syntax IDs (the UID constants for these syntaxes)
   */
  public void addPresentationContext(int asid, int[] tsids) throws IllegalValueException
  {
    // Auto IDs are odd and assigned by count: 1, 3, 5, and so on. Mixing them with explicit IDs
    // can reuse an ID already taken.
    addPresentationContext(2*pcContexts.size()+1, asid, tsids);
  }

  
  /**
   * Adds a Presentation-Context with the given ID.
   * 
   * @param pcId
   *          The presentation context ID
   * @param asid
   *          The Abstract-Syntax ID (the UID constant for this syntax)
   * @param tsids
   *          The Transfer-Syntax IDs (the UID constants for these syntaxes)
   */
  public void addPresentationContext(int pcId, int asid, int[] tsids) throws IllegalValueException
  {
    // Every UID is resolved before anything is stored, so a bad constant leaves the request
    // unchanged.
    UIDEntry asentry = UID.getUIDEntry(asid);
    
    UIDEntry[] tsentries = new UIDEntry[tsids.length]; 
    for (int i=0;i<tsids.length;i++)
    {
      tsentries[i] = UID.getUIDEntry(tsids[i]);
    }
    
    addPresentationContext(pcId, asentry, tsentries);
  }
  
  /**
   * Adds a Presentation-Context.
   * 
   * @param pcId The presentation context ID
   * @param asentry The Abstract-Syntax UIDEntry (the UIDEntry constant for this syntax)
   * @param tsentries The transfer syntaxes
   */
  public void addPresentationContext(int pcId, UIDEntry asentry, UIDEntry[] tsentries)
  {
    // The transfer syntax list is copied, so later changes to tsentries do not affect the context.
    PresentationContext pcContext = new PresentationContext(pcId, asentry, new ArrayList<UIDEntry>(Arrays.asList(tsentries)));
    pcContexts.add(pcContext);
    // A duplicate ID replaces the map entry, but both contexts stay in the list.
    pcContextsMap.put(pcContext.getID(), pcContext);
    // Keeps extnegdata the same length as pcContexts so indexes line up.
    extnegdata.add(null);
  }

  /**
   * Sets the Extended Negotiation Data field for the specified Presentation
   * Context.
   * 
   * @param pcindex
   *          index to the presentation-context. Must be smaller than
   *          getPresentationContexts.
   */
  public void setExtendedNegotiationData(int pcindex, byte[] data)
  {
    // Only contexts already added can take data, since the slot must exist.
    this.extnegdata.set(pcindex, data);
  }

  /**
   * sets the SCU/SCP role negotiation values for the specified abstract syntax.
   * 
   * @param asid abstract-syntax.
   *          
   * @param scurole
   *          should be SUPPORT_SCU_ROLE, NO_SUPPORT_SCU_ROLE, or DEFAULT.
   * @param scprole
   *          should be SUPPORT_SCP_ROLE, NO_SUPPORT_SCP_ROLE, or DEFAULT.
   */
  public void setScuScpRoleSelection(int asid, int scurole, int scprole) throws IllegalValueException
  {
    // check if asid was already set

    UIDEntry asentry = UID.getUIDEntry(asid); 
    
    int index = asroles.indexOf(asentry);

    // Setting an abstract syntax again overwrites its roles instead of adding a second item.
    if (index != -1)
    {
      scuroles.set(index, Integer.valueOf(scurole));
      scproles.set(index, Integer.valueOf(scprole));
    }
    else
    {
      asroles.add(asentry);
      scuroles.add(Integer.valueOf(scurole));
      scproles.add(Integer.valueOf(scprole));
    }
  }

  /**
   * Returns the User Identity Negotiation Request, or null if no such item
   * is present.
   * 
   * @return User Identity Negotiation Request item
   */
  public UserIdentityNegotiationRequest getUserIdentityNegotiationRequest() {
    return userIdentityNegotiationRequest;
  }

  /**
   * Sets the user identity negotiation request.
   * @param userIdentityNegotiationRequest the user identity negotiation request
   */
  public void setUserIdentityNegotiationRequest(
      UserIdentityNegotiationRequest userIdentityNegotiationRequest) {
    this.userIdentityNegotiationRequest = userIdentityNegotiationRequest;
  }

  // -- Object methods --
  
  public String toString()
  {
    int w = 30;
    
    StringBuilder sb = new StringBuilder();
    
    sb.append("-------------------- " + getMessageTypeName() + " --------------------\n")
      .append(StringTool.fstr("called title:",w) + calledtitle +"\n")
      .append(StringTool.fstr("calling title:",w) + callingtitle +"\n")
      .append(StringTool.fstr("implementation class UID:",w) + implclassuid +"\n")
      .append(StringTool.fstr("implementation version name:",w) + implversionname +"\n");
    
    if (userIdentityNegotiationRequest != null)
      sb.append("User Identity Negotiation\n")
        .append(StringTool.fstr("  user identity type:",w) + userIdentityNegotiationRequest.getUserIdentityType() + " ("+userIdentityNegotiationRequest.getUserIdentityTypeString()+")\n")
        .append(StringTool.fstr("  pos. response requested:",w) + (userIdentityNegotiationRequest.isPositiveResponseRequested() ? "1" : "0")+"\n");

    sb.append(StringTool.fstr("max PDU size:",w) + maxpdusize +"\n")
      .append(StringTool.fstr("max operations invoked:",w) + maxopinvoked +"\n")
      .append(StringTool.fstr("max operations performed:",w) + maxopperformed +"\n")
      .append(StringTool.fstr("# presentation contexts:",w) + pcContexts.size() +"\n");
    
    sb.append("proposed abstract syntaxes:\n");
    for (int i = 0; i < getPresentationContexts(); i++)
    {
      sb.append(getID(i)+"/"+getAbstractSyntax(i).getValue()+"/"+getAbstractSyntax(i).getName()+"\n");
      String t = "";
      sb.append("          "+StringTool.fstr("proposed transfer syntax",32)+"description\n");
      for (int j = 0; j < getTransferSyntaxes(i); j++)
      {
        sb.append("          "+StringTool.fstr(getTransferSyntax(i, j).getValue(),32)+getTransferSyntax(i, j).getName()+"\n");
      }
    }

    sb.append("non-default roles set:\n");
    boolean b = false;
    try
    {
      for (int i = 0; i < getRoles(); i++)
      {
        UIDEntry as = getAbstractSyntaxForRole(i);
        // DEFAULT can also be stored explicitly. Items where both roles are DEFAULT are left out
        // of the listing.
        if (getScpRole(as.getConstant()) != DEFAULT || getScuRole(as.getConstant()) != DEFAULT)
        {
          b = true;
          sb.append(StringTool.fstr(as.getName()+"",65)+" ");
          String t = "";
          if (getScuRole(as.getConstant()) == SUPPORT_SCU_ROLE) t = "SCU";
          else if (getScuRole(as.getConstant()) == NO_SUPPORT_SCU_ROLE) t = "NO-SCU";
          else if (getScuRole(as.getConstant()) == DEFAULT) t = "DEFAULT";
          t += "/";
          if (getScpRole(as.getConstant()) == SUPPORT_SCP_ROLE) t += "SCP";
          else if (getScpRole(as.getConstant()) == NO_SUPPORT_SCP_ROLE) t += "NO-SCP";
          else if (getScpRole(as.getConstant()) == DEFAULT) t += "DEFAULT";
          sb.append(StringTool.fstr(t,30)+"\n");
        }
      }
      if (!b) sb.append("none\n");
    }
    catch (IllegalValueException ex) { log.error("",ex); }
    sb.append("--------------------------------------------------------");
    
    return sb.toString();
  }
  
}
