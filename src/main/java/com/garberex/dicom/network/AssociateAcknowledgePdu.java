package com.garberex.dicom.network;

import com.garberex.dicom.IllegalValueException;
import com.garberex.dicom.UIDEntry;
import com.garberex.dicom.UnknownUIDException;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A-ASSOCIATE-AC PDU (PS3.8 9.3.3): the fixed fields of the request, then one application
 * context item, one presentation context item (0x21) per proposed context and one user
 * information item.
 */
class AssociateAcknowledgePdu {

	/**
	 * Written as the first byte and checked on read.
	 */
	private static final int PDU_TYPE = 2;

	private String calledtitle, callingtitle;

	/**
	 * Built PDUs always write this item; read replaces it with the received one.
	 */
	private ApplicationContextItem acitem = new ApplicationContextItem();

	private final List<PresentationContextResponseItem> pcritems = new ArrayList<PresentationContextResponseItem>();

	/**
	 * Replaced on read by the received user information item; if none arrives, fillAcknowledge
	 * reads this one's sub-items.
	 */
	private UserInfoItem uiitem = new UserInfoItem(false);

	private Acknowledge acknowledge;

	AssociateAcknowledgePdu() {
	}

	/**
	 * Builds the PDU for sending. The sub-items follow the order of the request PDU: maximum
	 * length, implementation class UID and version name, roles, extended negotiations,
	 * asynchronous operations window, user identity.
	 */
	AssociateAcknowledgePdu(Acknowledge acknowledge) throws IllegalValueException {
		this.acknowledge = acknowledge;
		calledtitle = acknowledge.getCalledTitle();
		callingtitle = acknowledge.getCallingTitle();
		// One response item per context, in the Acknowledge's order.
		for (int i = 0; i < acknowledge.getPresentationContexts(); i++) {
			pcritems.add(new PresentationContextResponseItem(acknowledge.getID(i), acknowledge.getResult(i),
					new TransferSyntaxItem(acknowledge.getTransferSyntax(i))));
		}
		// Always sent, before the optional sub-items.
		uiitem.addSubItem(new MaximumLengthSubItem(acknowledge.getMaxPduSize()));
		if (acknowledge.getImplementationClassUID() != null)
			uiitem.addSubItem(new ImplementationClassUIDSubItem(acknowledge.getImplementationClassUID()));
		if (acknowledge.getImplementationVersionName() != null)
			uiitem.addSubItem(new ImplementationVersionNameSubItem(acknowledge.getImplementationVersionName()));
		for (int i = 0; i < acknowledge.getRoles(); i++) {
			UIDEntry asentry = acknowledge.getAbstractSyntaxForRole(i);
			// Roles are kept per abstract syntax constant, as fillAcknowledge stores them.
			int scurole = acknowledge.getScuRole(asentry.getConstant());
			int scprole = acknowledge.getScpRole(asentry.getConstant());
			// A context with either role at DEFAULT sends no role sub-item at all.
			if ((scurole != Acknowledge.DEFAULT) && (scprole != Acknowledge.DEFAULT))
				uiitem.addSubItem(new ScuScpRoleSubItem(asentry, scurole, scprole));
		}
		if (acknowledge.getExtendedNegotiations() != null) {
			for (ExtendedNegotiation en : acknowledge.getExtendedNegotiations())
				uiitem.addSubItem(new ExtendedNegotiationSubItem(en.getAbstractSyntax(), en.getData()));
		}
		// 1 invoked and 1 performed is what an absent sub-item means, so it is sent only when
		// either differs.
		if ((acknowledge.getMaxOperationsInvoked() != 1) || (acknowledge.getMaxOperationsPerformed() != 1)) {
			AsynchronousOperationsWindowSubItem asyncitem = new AsynchronousOperationsWindowSubItem();
			asyncitem.setMaxNumberInvoked(acknowledge.getMaxOperationsInvoked());
			asyncitem.setMaxNumberPerformed(acknowledge.getMaxOperationsPerformed());
			uiitem.addSubItem(asyncitem);
		}
		if (acknowledge.getUserIdentityNegotiationResponse() != null)
			uiitem.addSubItem(new UserIdentityNegotiationResponseSubItem(acknowledge.getUserIdentityNegotiationResponse()));
	}

	Acknowledge getAcknowledge() {
		return acknowledge;
	}

	List<PresentationContextResponseItem> getPresentationContextResponseItems() {
		return pcritems;
	}

	/**
	 * Returns the size of the whole PDU: the 6 header bytes, 68 fixed bytes and the items.
	 */
	int getLength() {
		// 68 fixed bytes: version 2, reserved 2, called title 16, calling title 16, reserved 32;
		// 74 bytes precede the items.
		int length = 6 + 68 + acitem.getLength() + uiitem.getLength();
		for (PresentationContextResponseItem pcritem : pcritems)
			length += pcritem.getLength();
		return length;
	}

	/**
	 * Writes the PDU in one call to out.
	 */
	void write(OutputStream out) throws IOException {
		// Built in memory and written in one call, so an encoding failure writes nothing to out.
		ByteArrayOutputStream bout = new ByteArrayOutputStream(getLength());
		DataOutputStream dout = new DataOutputStream(bout);
		dout.write(PDU_TYPE);
		dout.write(0);
		// The length counts what follows this field, so the 6 header bytes are left out.
		dout.writeInt(getLength() - 6);
		dout.writeShort(1); // protocol version
		dout.writeShort(0);
		// The title fields are reserved in the AC; they echo the request's values.
		dout.write(aeTitle(calledtitle));
		dout.write(aeTitle(callingtitle));
		// 32 reserved bytes, sent as zeros.
		dout.write(new byte[32]);
		acitem.write(dout);
		for (PresentationContextResponseItem pcritem : pcritems)
			pcritem.write(dout);
		uiitem.write(dout);
		out.write(bout.toByteArray());
		out.flush();
	}

	/**
	 * Returns the 16 bytes of an AE title field, space padded; blanks for null.
	 */
	private static byte[] aeTitle(String title) {
		// 16 spaces, the blank field a null or short title leaves.
		byte[] field = "                ".getBytes();
		byte[] value = SubItem.ascii(title);
		// Titles longer than 16 bytes are cut to 16.
		System.arraycopy(value, 0, field, 0, Math.min(value.length, 16));
		return field;
	}

	/**
	 * Reads exactly one PDU, its type byte included, and builds the Acknowledge.
	 */
	void read(InputStream in) throws IOException, IllegalValueException, UnknownUIDException {
		DataInputStream din = new DataInputStream(in);
		int b = din.readUnsignedByte();
		if (b != PDU_TYPE)
			throw new IllegalValueException("PDU-type field of Associate Acknowledge PDU not " + PDU_TYPE + " but " + b);
		din.readUnsignedByte();
		// Counts the bytes after this field; items take length - 68, e.g. 200 leaves 132.
		int length = din.readInt();
		din.readUnsignedShort(); // protocol version
		din.readUnsignedShort();
		// trim drops the space padding written by aeTitle.
		calledtitle = SubItem.readString(din, 16).trim();
		callingtitle = SubItem.readString(din, 16).trim();
		// Reads and discards the 32 reserved bytes.
		din.readFully(new byte[32]);
		// Unknown item types are skipped; a later context or user information item replaces an
		// earlier one, response items accumulate.
		for (SubItem item : SubItem.readSubItems(din, length - 68, false)) {
			if (item instanceof ApplicationContextItem)
				acitem = (ApplicationContextItem) item;
			else if (item instanceof PresentationContextResponseItem)
				pcritems.add((PresentationContextResponseItem) item);
			else if (item instanceof UserInfoItem)
				uiitem = (UserInfoItem) item;
		}
		fillAcknowledge();
	}

	private void fillAcknowledge() throws IllegalValueException {
		acknowledge = new Acknowledge();
		acknowledge.setCalledTitle(calledtitle);
		acknowledge.setCallingTitle(callingtitle);
		for (PresentationContextResponseItem pcritem : pcritems) {
			// A context that is not accepted may carry no transfer syntax; it is then entered as
			// implicit VR little endian, as ResponsePolicy does for rejected contexts.
			UIDEntry ts = pcritem.getTransferSyntax();
			// 8193 is UID.ImplicitVRLittleEndian.
			acknowledge.addPresentationContext(pcritem.getID(), pcritem.getResult(), ts == null ? 8193 : ts.getConstant());
		}
		// Collected here and set only when at least one arrives, so otherwise the Acknowledge
		// keeps its own value.
		List<ExtendedNegotiation> exnegs = new ArrayList<ExtendedNegotiation>();
		for (SubItem subitem : uiitem.getSubItems()) {
			if (subitem instanceof MaximumLengthSubItem) {
				acknowledge.setMaxPduSize(((MaximumLengthSubItem) subitem).getMaxPduSize());
			} else if (subitem instanceof ImplementationClassUIDSubItem) {
				acknowledge.setImplementationClassUID(((ImplementationClassUIDSubItem) subitem).getImplementationClassUID());
			} else if (subitem instanceof ImplementationVersionNameSubItem) {
				acknowledge.setImplementationVersionName(((ImplementationVersionNameSubItem) subitem).getImplementationVersionName());
			} else if (subitem instanceof ScuScpRoleSubItem) {
				ScuScpRoleSubItem roleitem = (ScuScpRoleSubItem) subitem;
				// Keyed by the abstract syntax constant, as the constructor reads roles back.
				acknowledge.setScuScpRoleSelection(roleitem.getAbstractSyntax().getConstant(), roleitem.getScuRole(), roleitem.getScpRole());
			} else if (subitem instanceof ExtendedNegotiationSubItem) {
				ExtendedNegotiationSubItem enitem = (ExtendedNegotiationSubItem) subitem;
				exnegs.add(new ExtendedNegotiation(enitem.getUIDEntry(), enitem.getApplicationInfo()));
			} else if (subitem instanceof AsynchronousOperationsWindowSubItem) {
				AsynchronousOperationsWindowSubItem asyncitem = (AsynchronousOperationsWindowSubItem) subitem;
				acknowledge.setMaxOperationsInvoked(asyncitem.getMaxNumberInvoked());
				acknowledge.setMaxOperationsPerformed(asyncitem.getMaxNumberPerformed());
			} else if (subitem instanceof UserIdentityNegotiationResponseSubItem) {
				acknowledge.setUserIdentityNegotiationResponse(((UserIdentityNegotiationResponseSubItem) subitem).getUserIdentityNegotiationResponse());
			}
		}
		if (!exnegs.isEmpty())
			acknowledge.setExtendedNegotiations(exnegs.toArray(new ExtendedNegotiation[0]));
	}
}
