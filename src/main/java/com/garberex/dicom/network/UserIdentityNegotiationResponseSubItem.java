/*
 * Encodes and decodes the user identity sub-item of an acknowledge as a two-byte length followed
 * by the server response bytes, so getValueLength reports 2 plus that length, e.g. 2 + 4 = 6 for a
 * four-byte response.
 */
package com.garberex.dicom.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * User Identity Negotiation Sub-Item of an A-ASSOCIATE-AC (0x59): 16-bit length and server
 * response.
 */
class UserIdentityNegotiationResponseSubItem extends SubItem {

	private UserIdentityNegotiationResponse response;

	UserIdentityNegotiationResponseSubItem() {
	}

	UserIdentityNegotiationResponseSubItem(UserIdentityNegotiationResponse response) {
		this.response = response;
	}

	UserIdentityNegotiationResponse getUserIdentityNegotiationResponse() {
		return response;
	}

	int getType() {
		return 0x59;
	}

	int getValueLength() {
		return 2 + response.getServerResponse().length;
	}

	void writeValue(DataOutputStream out) throws IOException {
		out.writeShort(response.getServerResponse().length);
		out.write(response.getServerResponse());
	}

	void readValue(DataInputStream in, int length) throws IOException {
		// The 16-bit count read here, not the length argument, decides how many bytes are taken;
		// readFully throws if the stream ends first.
		byte[] serverResponse = new byte[in.readUnsignedShort()];
		in.readFully(serverResponse);
		response = new UserIdentityNegotiationResponse(serverResponse);
	}
}
