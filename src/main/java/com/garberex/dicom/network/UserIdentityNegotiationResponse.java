package com.garberex.dicom.network;

/**
 * User Identity Negotiation in an A-ASSOCIATE-AC (PS3.7 D.3.3.7): the server response, empty
 * when the identity type needs none.
 */
public class UserIdentityNegotiationResponse {

	private final byte[] serverResponse;

	public UserIdentityNegotiationResponse(byte[] serverResponse) {
		// Stored as given, not copied; an empty array means no server response.
		this.serverResponse = serverResponse;
	}

	public byte[] getServerResponse() {
		return serverResponse;
	}
}
