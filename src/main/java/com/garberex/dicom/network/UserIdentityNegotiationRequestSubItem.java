package com.garberex.dicom.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * User Identity Negotiation Sub-Item of an A-ASSOCIATE-RQ (0x58): identity type, positive
 * response requested, 16-bit length and primary field, 16-bit length and secondary field (the
 * passcode, empty unless the type is username and passcode).
 */
class UserIdentityNegotiationRequestSubItem extends SubItem {

	private UserIdentityNegotiationRequest request;

	UserIdentityNegotiationRequestSubItem() {
	}

	UserIdentityNegotiationRequestSubItem(UserIdentityNegotiationRequest request) {
		this.request = request;
	}

	UserIdentityNegotiationRequest getUserIdentityNegotiationRequest() {
		return request;
	}

	private byte[] getPassCode() {
		// A null passcode is written as a zero-length secondary field.
		return request.getPassCode() == null ? new byte[0] : request.getPassCode();
	}

	int getType() {
		return 0x58;
	}

	int getValueLength() {
		// Type and response bytes, then two 2-byte length fields: a 5-byte user name and a 6-byte
		// passcode give 2 + 2 + 5 + 2 + 6 = 17.
		return 2 + 2 + request.getUserIdentity().length + 2 + getPassCode().length;
	}

	void writeValue(DataOutputStream out) throws IOException {
		out.write(request.getUserIdentityType());
		out.write(request.isPositiveResponseRequested() ? 1 : 0);
		out.writeShort(request.getUserIdentity().length);
		out.write(request.getUserIdentity());
		out.writeShort(getPassCode().length);
		out.write(getPassCode());
	}

	void readValue(DataInputStream in, int length) throws IOException {
		int type = in.readUnsignedByte();
		// Any value other than 1 reads as no positive response requested.
		boolean positive = in.readUnsignedByte() == 1;
		byte[] primary = new byte[in.readUnsignedShort()];
		in.readFully(primary);
		byte[] secondary = new byte[in.readUnsignedShort()];
		in.readFully(secondary);
		// An empty secondary field reads back as null, matching how a null passcode is written.
		request = new UserIdentityNegotiationRequest(type, positive, primary, secondary.length == 0 ? null : secondary);
	}
}
