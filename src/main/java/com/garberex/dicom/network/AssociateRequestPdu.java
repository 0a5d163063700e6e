/*
 * Builds, writes and parses the DICOM A-ASSOCIATE-RQ PDU (type 1). The Request constructor turns a
 * Request into an application context item, one presentation context item per context, and a user
 * information item with sub-items; write then emits the fixed header, the titles and those items.
 * read does the reverse from a stream, collecting the items into the same fields, and ends with
 * fillRequest, which rebuilds a Request for getRequest. getLength and write share the same size
 * arithmetic, so the length field matches the bytes written.
 */
package com.garberex.dicom.network;

import com.garberex.dicom.IllegalValueException;
import com.garberex.dicom.Jdt;
import com.garberex.dicom.UIDEntry;
import com.garberex.dicom.UnknownUIDException;
import com.garberex.log.JdtLogger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds state for one PDU, filled either from a Request by the argument constructor or, after the
 * no-argument constructor, by read.
 */
class AssociateRequestPdu {
	/**
	 * Value of the first byte of the PDU; read rejects any other first byte and write emits it as
	 * is.
	 */
	private int pdutype = 1;

	/**
	 * Updated by read from the incoming header; write emits version 1 whatever this field holds.
	 */
	private char protocolversion = 1;

	/**
	 * Application entity titles; write pads each with spaces to 16 bytes and read trims the
	 * padding, so leading or trailing spaces are not kept.
	 */
	@SuppressWarnings("unused")

	private String calledtitle, callingtitle;

	private ApplicationContextItem acitem;

	private List<PresentationContextItem> pcitems;

	private UserInfoItem uiitem;

	Request request;

	protected JdtLogger log = Jdt.getJdtLoggerFactory().getJdtLogger(AssociateRequestPdu.class);

	public AssociateRequestPdu() {
		// The no-argument form starts with an empty list that read appends to; the other items
		// stay unset until read fills them.
		pcitems = new ArrayList<PresentationContextItem>();
	}

	public AssociateRequestPdu(Request request) throws IllegalValueException {
		this.request = request;
		calledtitle = request.getCalledTitle();
		callingtitle = request.getCallingTitle();
		pcitems = new ArrayList<PresentationContextItem>();
		acitem = new ApplicationContextItem();
		/* add the presentation context items */
		for (int i = 0; i < request.getPresentationContexts(); i++) {
			UIDEntry asentry = request.getAbstractSyntax(i);
			AbstractSyntaxItem absitem = new AbstractSyntaxItem(asentry);
			List<TransferSyntaxItem> traitems = new ArrayList<TransferSyntaxItem>();
			// Transfer syntaxes keep the order in which the request lists them for context i.
			for (int j = 0; j < request.getTransferSyntaxes(i); j++) {
				traitems.add(new TransferSyntaxItem(request.getTransferSyntax(i, j)));
			}
			PresentationContextItem pcitem = new PresentationContextItem(request.getID(i), absitem, traitems);
			pcitems.add(pcitem);
		}
		/* add the user information item */
		uiitem = new UserInfoItem(true);
		// The maximum length, implementation class UID and version name sub-items are added first,
		// in this order, before any optional sub-items.
		MaximumLengthSubItem mlitem = new MaximumLengthSubItem(request.getMaxPduSize());
		ImplementationClassUIDSubItem icitem = new ImplementationClassUIDSubItem(request.getImplementationClassUID());
		ImplementationVersionNameSubItem ivitem = new ImplementationVersionNameSubItem(request
				.getImplementationVersionName());
		uiitem.addSubItem(mlitem);
		uiitem.addSubItem(icitem);
		uiitem.addSubItem(ivitem);
		for (int i = 0; i < request.getRoles(); i++) {
			UIDEntry asentry = request.getAbstractSyntaxForRole(i);
			int scurole = request.getScuRole(asentry.getConstant());
			int scprole = request.getScpRole(asentry.getConstant());
			// A role selection sub-item is added only when both roles are set; -1 from either
			// getter means no selection for that abstract syntax, so it is skipped.
			if ((scurole != -1) && (scprole != -1)) {
				ScuScpRoleSubItem roleitem = new ScuScpRoleSubItem(asentry, scurole, scprole);
				uiitem.addSubItem(roleitem);
			}
		}
		/* check for extended negotiation data per presentation context */
		for (int i = 0; i < request.getPresentationContexts(); i++) {
			// Per-context extended negotiation data is tied to that context's abstract syntax; a
			// null array means none for that context.
			byte[] data = request.getExtendedNegotiationData(i);
			if (data != null) {
				UIDEntry entry = request.getAbstractSyntax(i);
				ExtendedNegotiationSubItem extnegitem = new ExtendedNegotiationSubItem(entry, data);
				uiitem.addSubItem(extnegitem);
			}
		}
		/* check for extended negotiation objects */
		ExtendedNegotiation[] extendedNegotiations = request.getExtendedNegotiations();
		// Explicit ExtendedNegotiation objects are added after the per-context ones, so both
		// sources can contribute sub-items.
		if (extendedNegotiations != null) {
			for (int i = 0; i < extendedNegotiations.length; i++) {
				ExtendedNegotiationSubItem extnegitem = new ExtendedNegotiationSubItem(extendedNegotiations[i]
						.getAbstractSyntax(), extendedNegotiations[i].getData());
				uiitem.addSubItem(extnegitem);
			}
		}
		/* check for async. operations negotiation */
		if ((request.getMaxOperationsInvoked() != 1) || (request.getMaxOperationsPerformed() != 1)) {
			// Sent only when either limit differs from 1: invoked 1 and performed 1 omits it,
			// while invoked 5 and performed 1 includes it.
			AsynchronousOperationsWindowSubItem asyncitem = new AsynchronousOperationsWindowSubItem();
			asyncitem.setMaxNumberInvoked(request.getMaxOperationsInvoked());
			asyncitem.setMaxNumberPerformed(request.getMaxOperationsPerformed());
			uiitem.addSubItem(asyncitem);
		}
		/* add the user identity negotiation sub item(if any) */
		if (request.getUserIdentityNegotiationRequest() != null) {
			// User identity is the last sub-item when present.
			uiitem.addSubItem(new UserIdentityNegotiationRequestSubItem(request.getUserIdentityNegotiationRequest()));
		}
	}

	public Request getRequest() throws IllegalValueException {
		// set by the constructor with params, or built by read()
		return request;
	}

	/**
	 * Presentation contexts are added before the sub-items are scanned because extended
	 * negotiation data is matched to contexts through request.getAbstractSyntax.
	 */
	private void fillRequest() {
		// prepare request object
		request = new Request();
		request.setCalledTitle(calledtitle);
		request.setCallingTitle(callingtitle);
		List<SubItem> subitems = uiitem.getSubItems();
		for (int i = 0; i < pcitems.size(); i++) {
			PresentationContextItem pcitem = pcitems.get(i);
			List<TransferSyntaxItem> transfersyntaxes = pcitem.getTransferSyntaxes();
			UIDEntry absentry = pcitem.getAbstractSyntaxItem().getAbstractSyntax();
			UIDEntry[] traentries = new UIDEntry[transfersyntaxes.size()];
			for (int j = 0; j < transfersyntaxes.size(); j++) {
				traentries[j] = transfersyntaxes.get(j).getTransferSyntax();
			}
			request.addPresentationContext(pcitem.getID(), absentry, traentries);
		}
		// Collects every extended negotiation sub-item, whether or not a context matched it.
		List<ExtendedNegotiation> exnegs = new ArrayList<ExtendedNegotiation>();
		for (int i = 0; i < subitems.size(); i++) {
			SubItem subitem = subitems.get(i);
			if (subitem instanceof ImplementationClassUIDSubItem) {
				request
						.setImplementationClassUID(((ImplementationClassUIDSubItem) subitem)
								.getImplementationClassUID());
			}
			else if (subitem instanceof ImplementationVersionNameSubItem) {
				request.setImplementationVersionName(((ImplementationVersionNameSubItem) subitem)
						.getImplementationVersionName());
			}
			else if (subitem instanceof MaximumLengthSubItem) {
				request.setMaxPduSize(((MaximumLengthSubItem) subitem).getMaxPduSize());
			}
			else if (subitem instanceof ScuScpRoleSubItem) {
				ScuScpRoleSubItem roleitem = (ScuScpRoleSubItem) subitem;
				// An invalid role combination is logged and that sub-item dropped, so the
				// remaining sub-items are still applied.
				try {
					request.setScuScpRoleSelection(roleitem.getAbstractSyntax().getConstant(), roleitem.getScuRole(),
							roleitem.getScpRole());
				}
				catch (IllegalValueException ex) {
					log.error("", ex);
				}
			}
			else if (subitem instanceof AsynchronousOperationsWindowSubItem) {
				AsynchronousOperationsWindowSubItem asyncitem = (AsynchronousOperationsWindowSubItem) subitem;
				request.setMaxOperationsInvoked(asyncitem.getMaxNumberInvoked());
				request.setMaxOperationsPerformed(asyncitem.getMaxNumberPerformed());
			}
			else if (subitem instanceof UserIdentityNegotiationRequestSubItem) {
				UserIdentityNegotiationRequestSubItem uidentity = (UserIdentityNegotiationRequestSubItem) subitem;
				request.setUserIdentityNegotiationRequest(uidentity.getUserIdentityNegotiationRequest());
			}
			else if (subitem instanceof ExtendedNegotiationSubItem) {
				ExtendedNegotiationSubItem enitem = (ExtendedNegotiationSubItem) subitem;
				UIDEntry uidentry = enitem.getUIDEntry();
				// Matches by UID string value; every context with that abstract syntax gets the
				// same data, and a sub-item with no matching context sets nothing here.
				for (int j = 0; j < request.getPresentationContexts(); j++) {
					if (request.getAbstractSyntax(j).getValue().equals(uidentry.getValue())) {
						request.setExtendedNegotiationData(j, enitem.getApplicationInfo());
					}
				}
				ExtendedNegotiation en = new ExtendedNegotiation();
				en.setAbstractSyntax(enitem.getUIDEntry());
				en.setData(enitem.getApplicationInfo());
				exnegs.add(en);
			}
		}
		ExtendedNegotiation[] extendedNegotiations = new ExtendedNegotiation[exnegs.size()];
		for (int i = 0; i < exnegs.size(); i++) {
			extendedNegotiations[i] = exnegs.get(i);
		}
		request.setExtendedNegotiations(extendedNegotiations);
	}

	public String getCalledTitle() {
		return calledtitle;
	}

	public String getCallingTitle() {
		return callingtitle;
	}

	/**
	 * Total PDU size in bytes, including the 6-byte prefix of type, reserved byte and length.
	 */
	public int getLength() {
		int length = 0;
		// Type byte, reserved byte and the 4-byte length are not covered by the fixed header sum.
		length += 6;
		// 68 fixed bytes: protocol version 2, reserved 2, called title 16, calling title 16,
		// reserved 32; with no items the total would be 74.
		length += (2 + 2 + 16 + 16 + 32);
		length += acitem.getLength();
		for (int i = 0; i < pcitems.size(); i++) {
			length += pcitems.get(i).getLength();
		}
		length += uiitem.getLength();
		return length;
	}

	public void write(OutputStream out) throws IOException {
		DataOutputStream dout = new DataOutputStream(out);
		// Writes through out and dout interleave; DataOutputStream passes bytes straight to out,
		// so their order is kept.
		out.write(pdutype);
		out.write(0);
		// The length field excludes the 6-byte prefix, so a PDU whose getLength is 300 writes 294.
		dout.writeInt(getLength() - 6);
		// Protocol version, then two reserved bytes, each as a 16-bit big-endian value.
		dout.writeChar(1);
		dout.writeChar(0);
		/* write the address titles */
		// calledtitle
		out.write(calledtitle.getBytes());
		for (int i = 0; i < (16 - calledtitle.length()); i++)
			out.write(' ');
		// callingtitle
		out.write(callingtitle.getBytes());
		for (int i = 0; i < (16 - callingtitle.length()); i++)
			out.write(' ');
		// 32 reserved zero bytes complete the fixed header.
		out.write(new byte[32]);
		/* write the application context item */
		acitem.write(dout);
		/* write the presentation context items */
		for (int i = 0; i < pcitems.size(); i++)
			pcitems.get(i).write(dout);
		/* write the user info item */
		uiitem.write(dout);
	}

	public void read(InputStream in) throws IOException, IllegalValueException, UnknownUIDException {
		// The pushback stream lets each item's type byte be peeked and put back, so the item's own
		// read method sees its whole encoding starting at the type byte.
		PushbackInputStream pbin = new PushbackInputStream(in);
		DataInputStream din = new DataInputStream(pbin);
		/* read PDU type */
		int b = din.read();
		if (b != pdutype)
			throw new IllegalValueException("PDU-type field of Associate Request PDU not " + pdutype);
		/* read reserved byte and length */
		din.read();
		// Bytes remaining after the prefix; decremented as each part is consumed until the item
		// loop reaches zero.
		int length = din.readInt();
		/* read the protocol version */
		protocolversion = din.readChar();
		// These 2 bytes of protocol version, plus the 66 subtracted below for reserved 2, titles
		// 32 and reserved 32, make up the 68-byte fixed header.
		length -= 2;
		// reserved
		din.readChar();
		/* read the called and calling titles */
		byte[] buf = new byte[16];
		din.readFully(buf);
		calledtitle = new String(buf);
		calledtitle = calledtitle.trim();
		din.readFully(buf);
		callingtitle = new String(buf);
		callingtitle = callingtitle.trim();
		din.readFully(new byte[32]);
		// With a length field of 294, 226 bytes remain for the items after this step.
		length -= 66;
		boolean applicationContextItemRead = false;
		boolean userInfoItemRead = false;
		/* read all the encapsulated items */
		while (length > 0) {
			b = din.read();
			// Only one application context item and one user information item are accepted;
			// presentation context items may repeat and appear in any order among them.
			if (b == APPLICATION_CONTEXT_ITEM_TYPE) {
				if (applicationContextItemRead) {
					throw new IllegalValueException(String.format("Unexpected item type %02X when parsing assocation request, application context item already read",APPLICATION_CONTEXT_ITEM_TYPE));
				}
				pbin.unread(APPLICATION_CONTEXT_ITEM_TYPE);
				ApplicationContextItem acitem = new ApplicationContextItem();
				int r = acitem.read(din);
				length -= r;
				applicationContextItemRead = true;
			}
			else if (b == PRESENTATION_CONTEXT_ITEM_TYPE) {
				pbin.unread(PRESENTATION_CONTEXT_ITEM_TYPE);
				PresentationContextItem pcitem = new PresentationContextItem();
				int r = pcitem.read(din);
				pcitems.add(pcitem);
				length -= r;
			}
			else if (b == USER_INFO_ITEM_TYPE) {
				if (userInfoItemRead) {
					throw new IllegalValueException(String.format("Unexpected item type %02X when parsing assocation request, user info item already read",USER_INFO_ITEM_TYPE));
				}
				pbin.unread(USER_INFO_ITEM_TYPE);
				uiitem = new UserInfoItem(true);
				// The user info item reads from the pushback stream rather than the
				// DataInputStream; neither buffers, so both share the same position.
				int r = uiitem.read(pbin);
				length -= r;
				userInfoItemRead = true;
			}
			else
				throw new IllegalValueException(String.format("Unexpected item type %02X when parsing association request",b));
		}
		// Runs only after the whole item region is consumed, so the Request reflects every parsed
		// item.
		fillRequest();
	}

	// constants
	private static final int APPLICATION_CONTEXT_ITEM_TYPE = 0x10;

	/**
	 * Item type codes matched against the first byte of each variable item; 0x10 above marks the
	 * application context item.
	 */
	private static final int PRESENTATION_CONTEXT_ITEM_TYPE = 0x20;

	private static final int USER_INFO_ITEM_TYPE = 0x50;

};
