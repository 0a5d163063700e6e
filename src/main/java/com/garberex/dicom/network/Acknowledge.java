package com.garberex.dicom.network;

import com.garberex.dicom.IllegalValueException;
import com.garberex.dicom.Jdt;
import com.garberex.dicom.UID;
import com.garberex.dicom.UIDEntry;
import com.garberex.log.JdtLogger;
import com.garberex.tool.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class implements the association request accept service message,
 * subclass of Response.
 */
public class Acknowledge extends Response implements ULServiceMessage {

	/**
	 * Indicates that the acknowledger does not support the SCU role for given
	 * abstract syntax.
	 */
	public static final int NO_SUPPORT_SCU_ROLE = 0;
	/**
	 * Indicates that the acknowledger supports the SCU role for given abstract
	 * syntax.
	 */
	public static final int SUPPORT_SCU_ROLE = 1;

	/**
	 * Indicates that the acknowledger does not support the SCP role for given
	 * abstract syntax.
	 */
	public static final int NO_SUPPORT_SCP_ROLE = 0;

	/**
	 * Indicates that the acknowledger supports the SCP role for given abstract
	 * syntax.
	 */
	public static final int SUPPORT_SCP_ROLE = 1;

	/**
	 * Indicates that the acknowledger uses the default role for given abstract
	 * syntax.
	 */
	public static final int DEFAULT = -1;

	/**
	 * Indicates acceptance of the proposed presentation context.
	 * 
	 * @see #addPresentationContext
	 */
	public static final int ACCEPTANCE = 0;

	/**
	 * Indicates user rejection of the proposed presentation context.
	 * 
	 * @see #addPresentationContext
	 */
	public static final int USER_REJECTION = 1;

	/**
	 * Indicates no reason for rejection of the proposed presentation context.
	 * 
	 * @see #addPresentationContext
	 */
	public static final int NO_REASON = 2;

	/**
	 * Indicates no support for the proposed presentation context's abstract
	 * syntax.
	 * 
	 * @see #addPresentationContext
	 */
	public static final int ABSTRACT_SYNTAX_NOT_SUPPORTED = 3;

	/**
	 * Indicates no support for the proposed presentation context's transfer
	 * syntaxes.
	 * 
	 * @see #addPresentationContext
	 */
	public static final int TRANSFER_SYNTAXES_NOT_SUPPORTED = 4;

	private String calledtitle;

	private String callingtitle;

	/**
	 * Keeps contexts in insertion order for access by index.
	 */
	private List<PresentationContext> pcContexts;

	/**
	 * This map indexes the same contexts by ID. Adding a second context with an ID already present
	 * keeps both in pcContexts but leaves only the last one here.
	 */
	private Map<Integer, PresentationContext> pcContextsMap;

	private String implclassuid;

	private String implversionname;

	private ExtendedNegotiation[] extendedNegotiations;

	/**
	 * This stays 0 until setMaxPduSize is called, because the constructor does not set it.
	 */
	private int maxpdusize;

	private int maxopinvoked;

	private int maxopperformed;

	/**
	 * asroles, scuroles and scproles are parallel lists: index i in each describes the same
	 * abstract syntax, so they must always grow and change together.
	 */
	private List<UIDEntry> asroles;

	private List<Integer> scuroles, scproles;

	private UserIdentityNegotiationResponse userIdentityNegotiationResponse;

	protected JdtLogger log = Jdt.getJdtLoggerFactory().getJdtLogger(Acknowledge.class);

	/**
	 * Constructor generating an association request accept message.
	 */
	public Acknowledge() {
		pcContexts = new ArrayList<PresentationContext>();
		pcContextsMap = new HashMap<Integer, PresentationContext>();
		// Both operation limits default to 1.
		maxopinvoked = 1;
		maxopperformed = 1;
		asroles = new ArrayList<UIDEntry>();
		scuroles = new ArrayList<Integer>();
		scproles = new ArrayList<Integer>();
		setImplementationClassUID(Jdt.getImplementationClassUID());
		setImplementationVersionName(Jdt.getImplementationVersionName());
	}

	/**
	 * Returns type of message.
	 * 
	 * @return <code>2</code>
	 */
	@Override
	public int getType() {
		return 2;
	}

	/**
	 * Returns message type.
	 * 
	 * @return <code>1002</code>
	 */
	@Override
	public int getMessageType() {
		return 1002;
	}

	/**
	 * Returns name of message type.
	 *
	 * @return message type name (<code>"A-ASSOCIATE-AC"</code>)
	 */
	@Override
	public String getMessageTypeName() {
		return "A-ASSOCIATE-AC";
	}

	/**
	 * Returns the calling AE title.
	 * 
	 * @return calling AE title
	 */
	public String getCallingTitle() {
		return callingtitle;
	}

	/**
	 * Returns the called AE title.
	 * 
	 * @return called AE title
	 */
	public String getCalledTitle() {
		return calledtitle;
	}

	/**
	 * Sets the AETitle of the called application entity.
	 *
	 * @param calledtitle
	 *            the title to set
	 */
	public void setCalledTitle(String calledtitle) {
		this.calledtitle = calledtitle;
	}

	/**
	 * Sets the AETitle of the calling application entity.
	 *
	 * @param callingtitle
	 *            the title to set
	 */
	public void setCallingTitle(String callingtitle) {
		this.callingtitle = callingtitle;
	}

	/**
	 * Returns the implementation class UID.
	 * 
	 * @return the implementation class UID
	 */
	public String getImplementationClassUID() {
		return implclassuid;
	}

	/**
	 * Returns the implementation version name.
	 * 
	 * @return the implementation version name
	 */
	public String getImplementationVersionName() {
		return implversionname;
	}

	/**
	 * Sets the implementation class UID.
	 * 
	 * @param s
	 *            the implementation class UID
	 */
	public void setImplementationClassUID(String s) {
		implclassuid = s;
	}

	/**
	 * Sets the implementation version name.
	 * 
	 * @param s
	 *            the implementation version name
	 */
	public void setImplementationVersionName(String s) {
		implversionname = s;
	}

	/**
	 * Returns the maximum PDU size that can be received.
	 * 
	 * @return max PDU size
	 */
	public int getMaxPduSize() {
		return maxpdusize;
	}

	/**
	 * Sets the maximum PDU size that can be received.
	 * 
	 * @param maxpdusize
	 *            max PDU size
	 */
	public void setMaxPduSize(int maxpdusize) {
		this.maxpdusize = maxpdusize;
	}

	/**
	 * Sets the maximum number of DIMSE-level operations that the acceptor
	 * expects to invoke asynchronously. Default is 1.
	 * 
	 * @param n
	 *            maximum number of DIMSE-level operations that the acceptor
	 *            expects to invoke asynchronously
	 */
	public void setMaxOperationsInvoked(int n) {
		maxopinvoked = n;
	}

	/**
	 * Returns the maximum number of DIMSE-level operations that the acceptor
	 * expects to invoke asynchronously. Default is 1.
	 *
	 * @return maximum number of DIMSE-level operations that the acceptor
	 *         expects to invoke asynchronously
	 */
	public int getMaxOperationsInvoked() {
		return maxopinvoked;
	}

	/**
	 * Sets the maximum number of DIMSE-level operations that the acceptor
	 * expects to perform asynchronously. Default is 1.
	 *
	 * @param n
	 *            maximum number of DIMSE-level operations that the acceptor
	 *            expects to perform asynchronously
	 */
	public void setMaxOperationsPerformed(int n) {
		maxopperformed = n;
	}

	/**
	 * Returns the maximum number of DIMSE-level operations that the acceptor
	 * expects to perform asynchronously. Default is 1.
	 *
	 * @return maximum number of DIMSE-level operations that the acceptor
	 *         expects to perform asynchronously
	 */
	public int getMaxOperationsPerformed() {
		return maxopperformed;
	}

	/**
	 * Sets SCP/SCU Role Selection scurole and scprole for abstract syntax
	 * asid. The scurole is allowed to be <code>SUPPORT_SCU_ROLE</code>,
	 * <code>NO_SUPPORT_SCU_ROLE</code> or <code>DEFAULT</code>, the scprole
	 * <code>SUPPORT_SCP_ROLE</code>, <code>NO_SUPPORT_SCP_ROLE</code> or
	 * <code>DEFAULT</code>.
	 *
	 * @param asid abstract syntax id
	 * @param scurole scu role
	 * @param scprole scp role
	 * @exception IllegalValueException
	 *          Unknown abstract syntax id
	 */
	public void setScuScpRoleSelection(int asid, int scurole, int scprole) throws IllegalValueException {
		// Resolving the ID first means an unknown abstract syntax throws before any list is
		// touched. A syntax already present has its roles replaced in place, so each syntax
		// appears only once.
		UIDEntry asentry = UID.getUIDEntry(asid);
		int index = asroles.indexOf(asentry);
		if (index != -1) {
			scuroles.set(index, scurole);
			scproles.set(index, scprole);
		} else {
			asroles.add(asentry);
			scuroles.add(scurole);
			scproles.add(scprole);
		}
	}

	/**
	 * Returns SCU role for an abstract syntax, if the returned value is
	 * <code>SUPPORT_SCU_ROLE</code>, <code>SCU</code> role is supported,
	 * <code>DEFAULT</code> if no role is set for the abstract syntax.
	 * 
	 * @param asid
	 *            the abstract syntax id
	 * @return SCU role for an abstract syntax
	 * @exception IllegalValueException
	 *                Unknown abstract syntax id
	 */
	public int getScuRole(int asid) throws IllegalValueException {
		// DEFAULT is also returned for a syntax with no role entry, so that case cannot be told
		// apart from an explicit DEFAULT.
		int index = asroles.indexOf(UID.getUIDEntry(asid));
		if (index == -1)
			return DEFAULT;
		return scuroles.get(index);
	}

	/**
	 * Returns SCP role for an abstract syntax, if the returned value is
	 * <code>SUPPORT_SCP_ROLE</code>, <code>SCP</code> role is supported,
	 * <code>DEFAULT</code> if no role is set for the abstract syntax.
	 * 
	 * @param asid
	 *            the abstract syntax id
	 * @return SCP role for an abstract syntax
	 * @exception IllegalValueException
	 *                Unknown abstract syntax id
	 */
	public int getScpRole(int asid) throws IllegalValueException {
		int index = asroles.indexOf(UID.getUIDEntry(asid));
		if (index == -1)
			return DEFAULT;
		return scproles.get(index);
	}

	/**
	 * Returns the abstract syntax for a given 'SCU/SCP role set' index.
	 * 
	 * @param index
	 *            SCU/SCP role set index
	 * @return corresponding abstract syntax
	 */
	UIDEntry getAbstractSyntaxForRole(int index) {
		// The index runs from 0 to getRoles() - 1, in the order the syntaxes were first added.
		return asroles.get(index);
	}

	/**
	 * Returns the number of configured 'SCU/SCP role sets'.
	 * 
	 * @return number of configured 'SCU/SCP role sets'
	 */
	int getRoles() {
		return asroles.size();
	}

	/**
	 * Returns the extended negotiation array.
	 * 
	 * @return extended negotiations
	 */
	public ExtendedNegotiation[] getExtendedNegotiations() {
		// This is null until a non-null array is set.
		return extendedNegotiations;
	}

	/**
	 * Sets the extended negotiation array; null is ignored.
	 * 
	 * @param extendedNegotiations
	 *            negotiationArray to set
	 */
	public void setExtendedNegotiations(ExtendedNegotiation[] extendedNegotiations) {
		// Because null is ignored, an array once set cannot be cleared again. The array is stored
		// and returned by reference, so later changes made by the caller show up here.
		if (extendedNegotiations != null)
			this.extendedNegotiations = extendedNegotiations;
	}

	/**
	 * Returns the presentation context, an object, from this association
	 * request accept message. <BR>
	 * The result of the presentation context determines whether this
	 * presentation context is supported by this service acceptor or not.
	 * Possible values for the result are defined in class Acknowledge.
	 * 
	 * @param index
	 *            index of the presentation context to be returned
	 * @return presentation context
	 */
	public PresentationContext getPresentationContext(int index) {
		// The index follows insertion order, and an index out of range throws
		// IndexOutOfBoundsException.
		return pcContexts.get(index);
	}

	/**
	 * Returns the presentation context for a given id (<code>pcID</code>).
	 *
	 * @param pcid presentation context ID
	 * @return presentation context
	 */
	public PresentationContext findPresentationContext(int pcid) {
		// Returns null when no context has this ID.
		return pcContextsMap.get(pcid);
	}

	/**
	 * Returns the presentation context id, a byte, from the presentation
	 * context. This is the id as negotiated between the service requestor and
	 * the service acceptor.<BR>
	 * Attention: This method can produce erroneous results if the value of the
	 * id is greater than can be contained by a byte.
	 * 
	 * @param index
	 *            index of the presentation context
	 * @return id of the presentation context as a byte
	 */
	public byte getPresentationContextID(int index) {
		// The cast keeps only the low 8 bits, so ID 200 comes back as -56.
		return (byte) (getPresentationContext(index).getID());
	}

	/**
	 * Returns the presentation context id, an int, from the presentation
	 * context. This is the id as negotiated between the service requestor and
	 * the service acceptor.
	 * 
	 * @param index
	 *            index of the presentation context
	 * @return id of the presentation context as an int
	 */
	public int getID(int index) {
		return getPresentationContext(index).getID();
	}

	/**
	 * Returns the result, an integer, from the presentation context. The
	 * presentation context result (value <code>ACCEPTANCE</code> when
	 * supported) determines whether this presentation context is supported by
	 * this service acceptor or not. Possible values are ACCEPTANCE,
	 * ABSTRACT_SYNTAX_NOT_SUPPORTED, TRANSFER_SYNTAXES_NOT_SUPPORTED,
	 * USER_REJECTION and NO_REASON.
	 * 
	 * @param index
	 *            index of the presentation context
	 * @return result of the presentation context
	 */
	public int getResult(int index) {
		return getPresentationContext(index).getResult();
	}

	/**
	 * Returns the number of presentation contexts included in this instance of
	 * the association request accept service message.
	 * 
	 * @return the number of presentation contexts present in this object
	 */
	public int getPresentationContexts() {
		return pcContexts.size();
	}

	/**
	 * Returns the transfer syntax that will be used within this association.
	 * 
	 * @param index
	 *            the index of the presentation context in question
	 * @return the transfer syntax that will be used within this association
	 */
	public UIDEntry getTransferSyntax(int index) {
		return getPresentationContext(index).getAcceptedTS();
	}

	/**
	 * Adds a presentation context.
	 * 
	 * @param id
	 *            presentation context id
	 * @param result
	 *            result of the presentation context
	 * @param tsid
	 *            accepted transfer syntax id
	 *
	 * @exception IllegalValueException
	 *                indicates that the specified transfer syntax UID is unknown
	 */
	public void addPresentationContext(byte id, int result, int tsid) throws IllegalValueException {
		// The byte is sign-extended, so an ID above 127 passed as a byte arrives negative: (byte)
		// 0x81 becomes -127.
		addPresentationContext((int) id, result, tsid);
	}

	/**
	 * Adds a presentation context.
	 * 
	 * @param id
	 *            presentation context id
	 * @param result
	 *            result of the presentation context
	 * @param tsid
	 *            accepted transfer syntax id
	 *
	 * @exception IllegalValueException
	 *                indicates that the specified transfer syntax UID is unknown
	 */
	public void addPresentationContext(int id, int result, int tsid) throws IllegalValueException {
		// An unknown transfer syntax throws here, before the context is added to either
		// collection.
		UIDEntry tsentry = UID.getUIDEntry(tsid);
		PresentationContext pc = new PresentationContext(id, result, tsentry);
		pcContexts.add(pc);
		pcContextsMap.put(pc.getID(), pc);
	}

	/**
	 * Returns the user identity negotiation response.
	 * 
	 * @return user identity negotiation response
	 */
	public UserIdentityNegotiationResponse getUserIdentityNegotiationResponse() {
		return userIdentityNegotiationResponse;
	}

	/**
	 * Sets the user identity negotiation response.
	 * 
	 * @param userIdentityNegotiationResponse
	 *            user identity negotiation response to set
	 */
	public void setUserIdentityNegotiationResponse(UserIdentityNegotiationResponse userIdentityNegotiationResponse) {
		this.userIdentityNegotiationResponse = userIdentityNegotiationResponse;
	}

	/**
	 * Returns the contents of this object as a String.
	 *
	 * @return the contents of this object as a String
	 */
	@Override
	public String toString() {
		// w is the label column width passed to StringTool.fstr.
		int w = 30;
		String s = "-------------------- " + getMessageTypeName() + " --------------------\n";
		s += StringTool.fstr("implementation class UID:", w) + implclassuid + "\n";
		s += StringTool.fstr("implementation version name:", w) + implversionname + "\n";

		if (userIdentityNegotiationResponse != null) {
			s += "User Identity Negotiation\n";
			s += StringTool.fstr("  server reponse length:", w) + userIdentityNegotiationResponse.getServerResponse().length + "\n";
		}
		s += StringTool.fstr("max PDU size:", w) + maxpdusize + "\n";

		s += StringTool.fstr("max operations invoked:", w) + maxopinvoked + "\n";
		s += StringTool.fstr("max operations performed:", w) + maxopperformed + "\n";

		s += StringTool.fstr("# presentation contexts:", w) + pcContexts.size() + "\n";
		s += StringTool.fstr("pcid", 6) + "result\n";
		for (int i = 0; i < getPresentationContexts(); i++) {
			s += StringTool.fstr("" + getID(i), 6);
			// A result outside these five constants prints nothing after the ID column.
			if (getResult(i) == ACCEPTANCE)
				s += "accepted " + getTransferSyntax(i).getName() + "(" + getTransferSyntax(i).getValue() + ")\n";
			else if (getResult(i) == ABSTRACT_SYNTAX_NOT_SUPPORTED)
				s += "unsupported abstract syntax\n";
			else if (getResult(i) == TRANSFER_SYNTAXES_NOT_SUPPORTED)
				s += "unsupported transfer syntaxes\n";
			else if (getResult(i) == USER_REJECTION)
				s += "user rejection\n";
			else if (getResult(i) == NO_REASON)
				s += "no reason\n";
		}
		s += "non-default roles set:\n";
		boolean b = false;
		// The role getters declare IllegalValueException. If one is thrown, it is logged and the
		// remaining roles are skipped, but the text is still finished and returned.
		try {
			for (int i = 0; i < getRoles(); i++) {
				UIDEntry as = getAbstractSyntaxForRole(i);
				// Only syntaxes with at least one non-DEFAULT role are listed. b records whether
				// any was listed, so "none" is printed when none was.
				if (getScpRole(as.getConstant()) != DEFAULT || getScuRole(as.getConstant()) != DEFAULT) {
					b = true;
					s += StringTool.fstr(as.getName() + "", 65) + " ";
					String t = "";
					if (getScuRole(as.getConstant()) == SUPPORT_SCU_ROLE) {
						t = "SCU";
					} else if (getScuRole(as.getConstant()) == NO_SUPPORT_SCU_ROLE)
						t = "NO-SCU";
					else if (getScuRole(as.getConstant()) == DEFAULT)
						t = "DEFAULT";
					t += "/";

					if (getScpRole(as.getConstant()) == SUPPORT_SCP_ROLE)
						t += "SCP";
					else if (getScpRole(as.getConstant()) == NO_SUPPORT_SCP_ROLE)
						t += "NO-SCP";
					else if (getScpRole(as.getConstant()) == DEFAULT)
						t += "DEFAULT";
					s += StringTool.fstr(t, 30) + "\n";
				}
			}
			if (!b)
				s += "none\n";

		} catch (IllegalValueException ex) {
			log.error("", ex);
		}

		s += "--------------------------------------------------------";
		return s;
	}
}
